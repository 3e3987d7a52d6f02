/*
 * Two-outcome permission answer; success is true only for Granted, false for Denied.
 */
package com.example.component

sealed class PermissionRequestResult(val success: Boolean) {
    object Granted : PermissionRequestResult(true)
    object Denied : PermissionRequestResult(false)
}
