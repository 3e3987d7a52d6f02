/*
 * More-settings event carrying a nullable Google API client; equality compares it.
 */
package org.obverix.edgescreenapps.main.moreSetting

import com.google.android.gms.common.api.GoogleApiClient

data class ConnectClientExport(val googleApiClient: GoogleApiClient?) : MoreSettingEvent()
