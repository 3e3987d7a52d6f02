/*
 * Request codes identified by enum ordinal and looked up again with fromInt.
 */
package org.obverix.edgescreenapps.android

enum class RequestCode {
    REQUEST_CODE_PICK_FOLDER,
    REQUEST_CODE_PICK_DRIVE_FILE,
    REQUEST_CODE_PICK_STORAGE_FILE,
    REQUEST_DIRECTORY,
    SHORTCUT_CLICK,
    REQUEST_BACKUP_FOLDER;

    companion object {
        /**
         * Keys are ordinals, so reordering the entries changes every code. fromInt(0) gives
         * REQUEST_CODE_PICK_FOLDER, and fromInt(6) gives null.
         */
        private val map = values().associateBy { it.ordinal }
        fun fromInt(ordinal: Int): RequestCode? = map[ordinal]
    }
}
