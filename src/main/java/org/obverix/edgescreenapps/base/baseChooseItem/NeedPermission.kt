/*
 * Data-free event object, so checks can match on its one instance.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

object NeedPermission: BaseChooseItemEvent()
