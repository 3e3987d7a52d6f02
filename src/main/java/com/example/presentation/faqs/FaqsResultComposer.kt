/*
 * Result composer for the FAQs view state whose updateState only delegates to the base class,
 * adding no FAQs-specific cases.
 */
package com.example.presentation.faqs

import com.example.architecture.BaseResultComposer
import com.example.architecture.Result

class FaqsResultComposer(
    viewState: FaqsViewState
): BaseResultComposer<FaqsViewState>(viewState) {

    override fun updateState(result: Result, state: FaqsViewState): FaqsViewState {
        return super.updateState(result, state)
    }
}
