/*
 * Holds one relay for the whole process: fire pushes events in, and onEvent and onEventOf read
 * them out. A subscriber sees only events fired after it subscribes.
 */
package org.obverix.edgescreenapps.android

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

object EventBusMain {

    private val eventRL = PublishRelay.create<DomainEvent>()

    fun onEvent(): Observable<DomainEvent> {
        return eventRL
    }

    fun <EventType> onEventOf(clazz: Class<EventType>) : Observable<EventType> {
        return eventRL.ofType(clazz)
    }

    fun fire(event: DomainEvent) {
        eventRL.accept(event)
    }

    fun asRelay() = eventRL
}
