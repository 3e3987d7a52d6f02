/*
 * Supplies the second Edge by handing a Realm from its provider to the module's edge2 method. A
 * new module call is made for each get, because nothing is cached here.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.obverix.edgescreenapps.model.Edge;

public final class NewServiceModule_Edge2Factory implements Factory<Edge> {
  private final NewServiceModule module;

  private final Provider<Realm> realmProvider;

  public NewServiceModule_Edge2Factory(NewServiceModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public Edge get() {
    // The Realm is fetched before edge2 runs. Each get asks the provider again.
    return edge2(module, realmProvider.get());
  }

  public static NewServiceModule_Edge2Factory create(NewServiceModule module,
      Provider<Realm> realmProvider) {
    return new NewServiceModule_Edge2Factory(module, realmProvider);
  }

  /**
   * Wrapping the call in Preconditions turns a null Edge into an immediate NullPointerException.
   */
  public static Edge edge2(NewServiceModule instance, Realm realm) {
    return Preconditions.checkNotNullFromProvides(instance.edge2(realm));
  }
}
