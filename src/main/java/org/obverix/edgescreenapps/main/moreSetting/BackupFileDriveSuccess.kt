/*
 * Singleton result with no payload; every use shares one instance.
 */
package org.obverix.edgescreenapps.main.moreSetting

import com.example.architecture.Result

object BackupFileDriveSuccess : Result()
