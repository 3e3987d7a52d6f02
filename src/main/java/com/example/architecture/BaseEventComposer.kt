package com.example.architecture

import com.example.entensionFunction.publishMerge

import io.reactivex.Observable

import java.util.ArrayList

abstract class BaseEventComposer<E : Event> {

    /**
     * One observable per event type, each mapping its events to use cases.
     */
    abstract fun toActionObservable(events: Observable<E>): ArrayList<Observable<out UseCase>>

    fun toUseCases(events: Observable<E>): Observable<UseCase> = events.publishMerge(::toActionObservable)
}
