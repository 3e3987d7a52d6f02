/*
 * Singleton result with no payload, reusable by reference everywhere.
 */
package org.obverix.edgescreenapps.main.moreSetting

import com.example.architecture.Result

object ImportFileSuccess : Result()
