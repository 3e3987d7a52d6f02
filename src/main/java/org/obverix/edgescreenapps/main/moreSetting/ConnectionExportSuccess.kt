/*
 * Result wrapping a nullable Google API client; data-class equality compares that client.
 */
package org.obverix.edgescreenapps.main.moreSetting

import com.example.architecture.Result
import com.google.android.gms.common.api.GoogleApiClient

data class ConnectionExportSuccess(val googleApiClient: GoogleApiClient?) : Result()
