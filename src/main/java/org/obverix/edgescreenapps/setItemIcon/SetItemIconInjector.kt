/*
 * Dagger component, scoped to the activity, that draws its bindings for this screen from AppModule
 * and SetItemIconModuleCoordinator.
 */
package org.obverix.edgescreenapps.setItemIcon

import com.example.architecture.Injector
import dagger.Component
import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@ActivityScope
@Component(modules = [AppModule::class, SetItemIconModuleCoordinator::class])
interface SetItemIconInjector : Injector<SetItemIconViewControll, SetItemIconCoordinator>
