/*
 * Models each runtime permission as a Permission subtype that holds a request code and a manifest
 * string. The PermissionRequest enum is the one table those subtypes read their code and string
 * from, using codes 1 through 6.
 */
package org.obverix.edgescreenapps.android

import android.Manifest

sealed class Permission(val requestCode: Int, val permissionString: String) {
    enum class PermissionRequest(val code: Int, val string: String) {
        STORAGE(1, Manifest.permission.WRITE_EXTERNAL_STORAGE),
        LOCATION(2, Manifest.permission.ACCESS_FINE_LOCATION),
        READCONTACTS(3, Manifest.permission.READ_CONTACTS),
        CALLPHONE(4, Manifest.permission.CALL_PHONE),
        LOCATIONBACGROUND(5, Manifest.permission.ACCESS_BACKGROUND_LOCATION),
        BLUETOOTHCONECT(6, Manifest.permission.BLUETOOTH_CONNECT);
    }

    companion object {
        /**
         * Maps a manifest string back to its singleton. For example, ACCESS_FINE_LOCATION gives
         * LocationPermission, whose requestCode is 2. Any string not listed here throws
         * IllegalArgumentException.
         */
        fun fromString(permissionString: String): Permission {
            return when(permissionString) {
                Manifest.permission.ACCESS_FINE_LOCATION -> LocationPermission
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> StoragePermission
                Manifest.permission.READ_CONTACTS -> ReadContacts
                Manifest.permission.CALL_PHONE -> CallPhone
                Manifest.permission.BLUETOOTH_CONNECT -> BluetoothConect
                Manifest.permission.ACCESS_BACKGROUND_LOCATION -> LocationPermissionBacground
                else -> throw IllegalArgumentException("get permission from string: $permissionString")
            }
        }
    }
}
