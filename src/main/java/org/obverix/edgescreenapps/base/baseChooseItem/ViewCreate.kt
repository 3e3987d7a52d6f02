/*
 * Payload-free event object; like the other objects, it has one instance.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

object ViewCreate: BaseChooseItemEvent()
