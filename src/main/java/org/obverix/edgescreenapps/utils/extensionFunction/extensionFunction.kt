/*
 * Kotlin shortcuts for views and contexts: a click listener from a lambda, a short toast, and a
 * check whether a Permission's string is granted.
 */
package org.obverix.edgescreenapps.utils.extensionFunction

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast

import org.obverix.edgescreenapps.android.Permission

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.hasPermission(permission: Permission): Boolean =
    checkSelfPermission(permission.permissionString) == PackageManager.PERMISSION_GRANTED
