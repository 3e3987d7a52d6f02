/*
 * Supplies a Realm by calling the module's realm method on every get(), with no provider inputs.
 * If the module returns null, checkNotNullFromProvides throws.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;

public final class NewServiceModule_RealmFactory implements Factory<Realm> {
  private final NewServiceModule module;

  public NewServiceModule_RealmFactory(NewServiceModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return realm(module);
  }

  public static NewServiceModule_RealmFactory create(NewServiceModule module) {
    return new NewServiceModule_RealmFactory(module);
  }

  /**
   * Any scoping or reuse of the Realm has to come from outside this factory.
   */
  public static Realm realm(NewServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.realm());
  }
}
