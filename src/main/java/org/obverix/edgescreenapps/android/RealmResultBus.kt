/*
 * Domain event that wraps RealmResults of Item for delivery over the event bus.
 */
package org.obverix.edgescreenapps.android

import io.realm.RealmResults
import org.obverix.edgescreenapps.model.Item

data class RealmResultBus(
    val result: RealmResults<Item>
) : DomainEvent()
