/*
 * Singleton event with no data, so every firing delivers the same instance.
 */
package org.obverix.edgescreenapps.android

object LoadNewListAction : DomainEvent()
