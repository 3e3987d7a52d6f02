package com.example.component

/**
 * Where a use case's observable is subscribed: UI on DI.schedulers.main, IO on DI.schedulers.ios.
 */
enum class SchedulerType {
    UI,
    IO
}
