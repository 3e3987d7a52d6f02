/*
 * Supplies the FAQ screen's presentation objects to Dagger. Within one activity scope, the single
 * FaqsViewState instance goes to both the coordinator and its FaqsResultComposer, so the two share
 * one state object.
 */
package org.obverix.edgescreenapps.faqs

import com.example.presentation.faqs.FaqsCoordinator
import com.example.presentation.faqs.FaqsEventComposer
import com.example.presentation.faqs.FaqsResultComposer
import com.example.presentation.faqs.FaqsViewState

import dagger.Module
import dagger.Provides

import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@Module
class FaqsModule {

    @ActivityScope
    @Provides
    fun coordinator(
        viewState: FaqsViewState
    ) : FaqsCoordinator = FaqsCoordinator(
        viewState = viewState,
        eventComposer = FaqsEventComposer(),
        resultComposer = FaqsResultComposer(viewState)
    )

    @ActivityScope
    @Provides
    fun viewState() : FaqsViewState = FaqsViewState()
}
