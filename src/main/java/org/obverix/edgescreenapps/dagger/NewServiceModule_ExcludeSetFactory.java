/*
 * Yields the RealmList of Item returned by the module's excludeSet method, using a Realm taken
 * from its provider on each get call.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;

import io.realm.Realm;
import io.realm.RealmList;

import javax.inject.Provider;

import org.obverix.edgescreenapps.model.Item;

public final class NewServiceModule_ExcludeSetFactory implements Factory<RealmList<Item>> {
  private final NewServiceModule module;

  private final Provider<Realm> realmProvider;

  public NewServiceModule_ExcludeSetFactory(NewServiceModule module,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public RealmList<Item> get() {
    // A fresh call to the Realm provider and to excludeSet happens on every get.
    return excludeSet(module, realmProvider.get());
  }

  public static NewServiceModule_ExcludeSetFactory create(NewServiceModule module,
      Provider<Realm> realmProvider) {
    return new NewServiceModule_ExcludeSetFactory(module, realmProvider);
  }

  /**
   * No Preconditions check wraps this call, unlike the view, edge and params factories here. A
   * null list from the module therefore reaches the injection site unchanged.
   */
  public static RealmList<Item> excludeSet(NewServiceModule instance, Realm realm) {
    return instance.excludeSet(realm);
  }
}
