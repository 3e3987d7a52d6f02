/*
 * Supplies the device's id string to shared code.
 */
package com.example.component

interface Environment {
    val deviceId: String
}
