/*
 * Fine-location permission object, taking request code 2 from the PermissionRequest enum.
 */
package org.obverix.edgescreenapps.android

object LocationPermission : Permission(Permission.PermissionRequest.LOCATION.code,
    Permission.PermissionRequest.LOCATION.string) {
}
