/*
 * Event carrying a directory String; equal strings make equal events.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetBackupToFolder(val directory: String) : MoreSettingEvent()
