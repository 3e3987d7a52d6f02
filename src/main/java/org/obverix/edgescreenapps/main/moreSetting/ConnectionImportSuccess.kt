/*
 * Result holding a possibly null Google API client; equal when clients match.
 */
package org.obverix.edgescreenapps.main.moreSetting

import com.example.architecture.Result
import com.google.android.gms.common.api.GoogleApiClient

data class ConnectionImportSuccess(val googleApiClient: GoogleApiClient?) : Result()
