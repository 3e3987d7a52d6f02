/*
 * Open base type for every event carried by the EventBusMain relay.
 */
package org.obverix.edgescreenapps.android

open class DomainEvent
