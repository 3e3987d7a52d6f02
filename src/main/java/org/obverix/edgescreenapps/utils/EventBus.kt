/*
 * Broadcasts action strings app-wide: each fireEvent call reaches every current observeEvent
 * subscriber; earlier events are not replayed.
 */
package org.obverix.edgescreenapps.utils

import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor

object EventBus {
    /**
     * PublishProcessor holds no past values, so late subscribers miss them.
     */
    private val eventRelay = PublishProcessor.create<String>()

    fun fireEvent(action: String){
        eventRelay.onNext(action)
    }

    fun observeEvent(): Observable<String> {
        return eventRelay.toObservable()
    }
}
