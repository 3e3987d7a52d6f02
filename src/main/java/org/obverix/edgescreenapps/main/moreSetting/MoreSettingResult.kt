package org.obverix.edgescreenapps.main.moreSetting

import com.example.architecture.Result

/**
 * More Setting Result
 */
open class MoreSettingResult : Result()
