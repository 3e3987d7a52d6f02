package org.obverix.edgescreenapps.android

/**
 * Shared instance for STORAGE, request code 1.
 */
object StoragePermission : Permission(Permission.PermissionRequest.STORAGE.code,
    Permission.PermissionRequest.STORAGE.string) {
}
