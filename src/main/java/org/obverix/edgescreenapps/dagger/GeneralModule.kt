/*
 * Dagger module that supplies an activity-scoped GeneralPresenter, built with a null argument.
 */
package org.obverix.edgescreenapps.dagger

import dagger.Module
import dagger.Provides
import org.obverix.edgescreenapps.dagger.scope.ActivityScope
import org.obverix.edgescreenapps.main.general.GeneralPresenter
import org.obverix.edgescreenapps.main.general.GeneralView

@Module
class GeneralModule(val view: GeneralView) {

    @Provides
    @ActivityScope
    fun presenter() = GeneralPresenter(null)

}
