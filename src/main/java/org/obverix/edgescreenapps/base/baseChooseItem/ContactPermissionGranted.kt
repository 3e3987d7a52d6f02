/*
 * Payload-free event declared as an object, so one instance is shared.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

object ContactPermissionGranted: BaseChooseItemEvent()
