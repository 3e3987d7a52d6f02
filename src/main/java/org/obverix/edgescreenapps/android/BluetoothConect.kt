/*
 * Singleton permission built from the BLUETOOTHCONECT entry's code and string.
 */
package org.obverix.edgescreenapps.android

object BluetoothConect : Permission(
    PermissionRequest.BLUETOOTHCONECT.code,
    PermissionRequest.BLUETOOTHCONECT.string
)
