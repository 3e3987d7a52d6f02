/*
 * Supplies an Edge by taking a Realm from its provider and passing it to the module's edge1
 * method. This repeats on every get call, because the factory keeps no result between calls.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.obverix.edgescreenapps.model.Edge;

public final class NewServiceModule_Edge1Factory implements Factory<Edge> {
  private final NewServiceModule module;

  private final Provider<Realm> realmProvider;

  public NewServiceModule_Edge1Factory(NewServiceModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public Edge get() {
    // A Realm is requested from the provider before each module call. Whether that Realm is shared
    // depends on how the provider is bound.
    return edge1(module, realmProvider.get());
  }

  public static NewServiceModule_Edge1Factory create(NewServiceModule module,
      Provider<Realm> realmProvider) {
    return new NewServiceModule_Edge1Factory(module, realmProvider);
  }

  /**
   * A null Edge from the module raises NullPointerException here, so callers never receive null.
   */
  public static Edge edge1(NewServiceModule instance, Realm realm) {
    return Preconditions.checkNotNullFromProvides(instance.edge1(realm));
  }
}
