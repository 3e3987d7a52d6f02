package com.example.architecture

import com.example.component.SchedulerType

import io.reactivex.Observable

/**
 * execute() is called on the main thread when its event arrives; the observable it returns is
 * subscribed on the scheduler of [schedulerType].
 */
abstract class UseCase {

    open val schedulerType: SchedulerType = SchedulerType.IO

    abstract fun execute(): Observable<Result>
}
