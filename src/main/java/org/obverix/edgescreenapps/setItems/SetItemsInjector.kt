/*
 * Activity-scoped Dagger component that combines AppModule and SetItemsModuleCoordinator, typed on
 * SetItemsViewControll and SetItemsCoordinator.
 */
package org.obverix.edgescreenapps.setItems

import com.example.architecture.Injector

import dagger.Component

import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@Component(modules = [AppModule::class, SetItemsModuleCoordinator::class])
@ActivityScope
interface SetItemsInjector : Injector<SetItemsViewControll, SetItemsCoordinator>
