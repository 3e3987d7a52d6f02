/*
 * Open base type for every event that the event composer splits by subclass.
 */
package org.obverix.edgescreenapps.setItems

import com.example.architecture.Event

open class SetItemsEvent : Event()
