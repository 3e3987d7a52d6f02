/*
 * Result with no payload, declared as a single shared object instance.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

import com.example.architecture.Result

object NeedPermissionResult: Result()
