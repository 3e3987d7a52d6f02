/*
 * The four schedulers shared code picks from; BaseCoordinator uses ios and main.
 */
package com.example.component

import io.reactivex.Scheduler

interface Schedulers {
    val ios: Scheduler
    val main: Scheduler
    val computation: Scheduler
    val sync: Scheduler
}
