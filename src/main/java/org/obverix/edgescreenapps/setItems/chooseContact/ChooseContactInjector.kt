/*
 * Dagger component that injects the contact chooser fragment by combining AppModule with the
 * contact module. Its ActivityScope providers give one instance per component.
 */
package org.obverix.edgescreenapps.setItems.chooseContact

import com.example.architecture.Injector
import dagger.Component
import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@ActivityScope
@Component(modules = arrayOf(
        AppModule::class,
        ChooseContactModuleCoordinator::class
))
interface ChooseContactInjector : Injector<ChooseContactFragmentViewControll, ChooseContactCoordinator>
