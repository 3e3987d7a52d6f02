/*
 * App event carrying a permission and its PackageManager grant code; isOk is true only for
 * PERMISSION_GRANTED.
 */
package org.obverix.edgescreenapps.android

import android.content.pm.PackageManager

class PermissionResult(val permission: Permission, val granted: Int) : AppEvent() {
    fun isOk(): Boolean {
        return granted == PackageManager.PERMISSION_GRANTED
    }
}
