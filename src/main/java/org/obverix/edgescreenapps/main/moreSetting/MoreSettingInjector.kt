/*
 * Dagger component that injects the more-settings view controller and its coordinator, drawing
 * bindings from the app module and the screen's own module.
 */
package org.obverix.edgescreenapps.main.moreSetting

import com.example.architecture.Injector

import dagger.Component

import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

/**
 * Dagger generates the implementation; activity scope must match the module's scoped bindings.
 */
@ActivityScope
@Component(modules = [AppModule::class, MoreSettingModuleCoordinator::class])
interface MoreSettingInjector : Injector<MoreSettingViewController, MoreSettingCoordinator>
