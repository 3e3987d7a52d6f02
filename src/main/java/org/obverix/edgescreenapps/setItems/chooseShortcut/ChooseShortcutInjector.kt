/*
 * Dagger component in ActivityScope, built from AppModule and ChooseShortcutModuleCoordinator,
 * that injects ChooseShortcutFragmentViewControll and supplies its coordinator.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut

import com.example.architecture.Injector

import dagger.Component

import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@ActivityScope
@Component(modules = arrayOf(AppModule::class, ChooseShortcutModuleCoordinator::class))
interface ChooseShortcutInjector: Injector<ChooseShortcutFragmentViewControll, ChooseShortcutCoordinator>
