/*
 * Result with no data; a single object instance stands for all.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

import com.example.architecture.Result

object LoadNewAction: Result()
