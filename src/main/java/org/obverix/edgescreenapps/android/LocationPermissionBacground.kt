/*
 * Background-location permission object, taking request code 5 from the matching PermissionRequest
 * entry.
 */
package org.obverix.edgescreenapps.android

object LocationPermissionBacground : Permission(Permission.PermissionRequest.LOCATIONBACGROUND.code,
    Permission.PermissionRequest.LOCATIONBACGROUND.string) {
}
