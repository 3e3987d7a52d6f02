/*
 * Dagger component that injects the action-choosing view and coordinator, built from the app
 * module and this screen's module.
 */
package org.obverix.edgescreenapps.setItems.chooseAction

import com.example.architecture.Injector

import dagger.Component

import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

/**
 * Activity scope lets the scoped providers in both modules return one shared instance per
 * component.
 */
@ActivityScope
@Component(modules = [
    AppModule::class,
    ChooseActionModuleCoordinator::class
])
interface ChooseActionInjector: Injector<ChooseActionFragmentViewControll, ChooseActionCoordinator>
