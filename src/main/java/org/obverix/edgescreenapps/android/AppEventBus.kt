/*
 * Process-wide event bus over a PublishRelay: subscribers see only events fired after subscribing,
 * nothing is replayed, and onEventOf filters by class.
 */
package org.obverix.edgescreenapps.android

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

object AppEventBus {

    private val eventRL: PublishRelay<AppEvent> = PublishRelay.create()

    fun onEvent(): Observable<AppEvent> {
        return eventRL
    }

    fun <T> onEventOf(clazz: Class<T>): Observable<T> {
        return eventRL.ofType(clazz)
    }

    fun fire(event: AppEvent) {
        eventRL.accept(event)
    }

    fun asRelay(): PublishRelay<AppEvent> {
        return eventRL
    }
}
