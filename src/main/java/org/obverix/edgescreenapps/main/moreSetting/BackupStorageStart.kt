/*
 * Singleton more-settings event carrying no data, matched by identity alone.
 */
package org.obverix.edgescreenapps.main.moreSetting

object BackupStorageStart : MoreSettingEvent()
