/*
 * Dagger component, scoped per activity, that builds the ChooseApp fragment's dependencies from
 * AppModule and ChooseAppModuleCoordinator through the Injector contract.
 */
package org.obverix.edgescreenapps.setItems.chooseApp

import com.example.architecture.Injector

import dagger.Component

import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@ActivityScope
@Component(modules = [(AppModule::class), (ChooseAppModuleCoordinator::class)])
interface ChooseAppInjector : Injector<ChooseAppFragmentViewControll, ChooseAppCoordinator>
