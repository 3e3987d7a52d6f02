/*
 * Dagger module that provides the about screen's view state and the coordinator built around it,
 * both scoped to the activity.
 */
package org.obverix.edgescreenapps.main.about

import com.example.presentation.main.about.AboutCoordinator
import com.example.presentation.main.about.AboutEventComposer
import com.example.presentation.main.about.AboutResultComposer
import com.example.presentation.main.about.AboutViewState
import dagger.Module
import dagger.Provides
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@Module
class AboutModule {

    @Provides
    @ActivityScope
    fun viewState(): AboutViewState =
        AboutViewState()

    /**
     * Dagger passes in the scoped AboutViewState, so the coordinator and both composers share one
     * instance for each component.
     */
    @Provides
    @ActivityScope
    fun coordinator(
            viewState: AboutViewState
    ) = AboutCoordinator(
            viewState,
            AboutEventComposer(viewState),
            AboutResultComposer(viewState)
    )
}
