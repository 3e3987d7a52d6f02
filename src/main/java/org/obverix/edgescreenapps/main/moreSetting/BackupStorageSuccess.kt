/*
 * Stateless more-settings event; a single shared object serves every emission.
 */
package org.obverix.edgescreenapps.main.moreSetting

object BackupStorageSuccess : MoreSettingEvent()
