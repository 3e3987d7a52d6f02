/*
 * Wraps a prebuilt Result as a use case that emits it once, then completes, on the UI scheduler
 * type.
 */
package com.example.component

import com.example.architecture.Result
import com.example.architecture.UseCase

import io.reactivex.Observable

class JustResult(val result: Result) : UseCase() {

    override val schedulerType: SchedulerType = SchedulerType.UI

    override fun execute(): Observable<Result> = Observable.just(result)
}
