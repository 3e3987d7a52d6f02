/*
 * Event composer for About events; it keeps the view state but returns an empty action list, so no
 * AboutEvent starts any use case.
 */
package com.example.presentation.main.about

import com.example.architecture.BaseEventComposer
import com.example.architecture.UseCase

import io.reactivex.Observable

import java.util.ArrayList

class AboutEventComposer(
    val viewState: AboutViewState
): BaseEventComposer<AboutEvent>() {

    override fun toActionObservable(events: Observable<AboutEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf()
    }
}
