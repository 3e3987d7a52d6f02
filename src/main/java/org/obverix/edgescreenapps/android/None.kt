/*
 * Permission subtype with request code 0, which is outside the PermissionRequest codes.
 */
package org.obverix.edgescreenapps.android

class None : Permission(0, "")
