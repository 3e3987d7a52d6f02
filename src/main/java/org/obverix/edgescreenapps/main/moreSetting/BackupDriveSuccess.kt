/*
 * Singleton more-settings event with no payload, so every instance is identical.
 */
package org.obverix.edgescreenapps.main.moreSetting

object BackupDriveSuccess : MoreSettingEvent()
