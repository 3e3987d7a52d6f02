/*
 * Open base result type for this screen, extending the architecture's Result.
 */
package org.obverix.edgescreenapps.setItems

import com.example.architecture.Result

open class SetItemsResult : Result()
