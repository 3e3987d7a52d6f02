/*
 * Supplies the launcher package name String from the module's no-argument launcherPackageName
 * method on each get call.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewServiceModule_LauncherPackageNameFactory implements Factory<String> {
  private final NewServiceModule module;

  public NewServiceModule_LauncherPackageNameFactory(NewServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return launcherPackageName(module);
  }

  public static NewServiceModule_LauncherPackageNameFactory create(NewServiceModule module) {
    return new NewServiceModule_LauncherPackageNameFactory(module);
  }

  public static String launcherPackageName(NewServiceModule instance) {
    // A null String from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.launcherPackageName());
  }
}
