/*
 * Contacts-reading permission object, with request code 3 from PermissionRequest.
 */
package org.obverix.edgescreenapps.android

object ReadContacts : Permission(Permission.PermissionRequest.READCONTACTS.code,
    Permission.PermissionRequest.READCONTACTS.string) {
}
