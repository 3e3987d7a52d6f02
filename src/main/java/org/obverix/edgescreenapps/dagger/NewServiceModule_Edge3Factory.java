/*
 * Supplies the third Edge by passing a Realm from its provider to the module's edge3 method. It
 * calls the module again on each get and holds no result.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.obverix.edgescreenapps.model.Edge;

public final class NewServiceModule_Edge3Factory implements Factory<Edge> {
  private final NewServiceModule module;

  private final Provider<Realm> realmProvider;

  public NewServiceModule_Edge3Factory(NewServiceModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public Edge get() {
    // The Realm is obtained first, then edge3 runs with it.
    return edge3(module, realmProvider.get());
  }

  public static NewServiceModule_Edge3Factory create(NewServiceModule module,
      Provider<Realm> realmProvider) {
    return new NewServiceModule_Edge3Factory(module, realmProvider);
  }

  /**
   * A null Edge from edge3 raises NullPointerException instead of reaching callers.
   */
  public static Edge edge3(NewServiceModule instance, Realm realm) {
    return Preconditions.checkNotNullFromProvides(instance.edge3(realm));
  }
}
