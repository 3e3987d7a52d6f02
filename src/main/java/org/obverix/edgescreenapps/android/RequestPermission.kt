package org.obverix.edgescreenapps.android

/**
 * Asks the resumed activity to request [permission]; the answer comes back as PermissionResult.
 */
class RequestPermission(val permission: Permission) : AppEvent()
