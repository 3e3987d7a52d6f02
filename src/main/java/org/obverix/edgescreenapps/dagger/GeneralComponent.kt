/*
 * Dagger component scoped to an activity that injects a GeneralView using GeneralModule and
 * AppModule.
 */
package org.obverix.edgescreenapps.dagger

import dagger.Component
import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.dagger.scope.ActivityScope
import org.obverix.edgescreenapps.main.general.GeneralView

@ActivityScope
@Component(modules = arrayOf(GeneralModule::class, AppModule::class))
interface GeneralComponent {
    fun inject(view: GeneralView)
}
