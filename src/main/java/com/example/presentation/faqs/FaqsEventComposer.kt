/*
 * Event composer for FAQs events that maps the event stream to an empty action list, so no
 * FaqsEvent starts any use case.
 */
package com.example.presentation.faqs

import com.example.architecture.BaseEventComposer
import com.example.architecture.UseCase

import io.reactivex.Observable

import java.util.ArrayList

class FaqsEventComposer(): BaseEventComposer<FaqsEvent>() {

    override fun toActionObservable(events: Observable<FaqsEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf()
    }
}
