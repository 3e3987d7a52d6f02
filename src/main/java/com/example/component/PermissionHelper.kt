/*
 * Checks and requests four runtime permissions: location, storage, reading contacts and phone
 * calls. Each request returns a Single of PermissionRequestResult.
 */
package com.example.component

import io.reactivex.Single

interface PermissionHelper {
    fun hasLocationPermission(): Boolean

    fun hasStoragePermission(): Boolean

    fun hasReadContactsPermission(): Boolean

    fun hasCallPhonePermission(): Boolean

    fun requestLocation(): Single<PermissionRequestResult>

    fun requestStorage(): Single<PermissionRequestResult>

    fun requestReadContacts(): Single<PermissionRequestResult>

    fun requestCallPhone(): Single<PermissionRequestResult>
}
