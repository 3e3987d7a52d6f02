/*
 * Open base type for this screen's results.
 */
package org.obverix.edgescreenapps.setItemIcon

import com.example.architecture.Result

open class SetItemIconResult : Result()
