/*
 * Singleton permission built from the CALLPHONE entry's code and string.
 */
package org.obverix.edgescreenapps.android

object CallPhone : Permission(
    PermissionRequest.CALLPHONE.code,
    PermissionRequest.CALLPHONE.string
)
