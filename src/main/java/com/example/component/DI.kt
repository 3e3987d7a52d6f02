/*
 * Global service holder; assign each lateinit field before reading it, or access throws.
 */
package com.example.component

import com.example.architecture.Logger

object DI {
    lateinit var stringResource: StringResource
    lateinit var schedulers: Schedulers
    lateinit var environment: Environment
    lateinit var logger: Logger
}
