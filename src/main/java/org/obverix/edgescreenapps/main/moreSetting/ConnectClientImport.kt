/*
 * Data-class event holding a possibly null Google API client reference.
 */
package org.obverix.edgescreenapps.main.moreSetting

import com.google.android.gms.common.api.GoogleApiClient

data class ConnectClientImport(val googleApiClient: GoogleApiClient?) : MoreSettingEvent()
