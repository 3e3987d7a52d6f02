/*
 * Payload-free result singleton, so receivers can compare it by reference.
 */
package org.obverix.edgescreenapps.main.moreSetting

import com.example.architecture.Result

object BackupSuccess : Result()
