package com.example.entensionFunction

import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableDefer

import java.util.concurrent.TimeUnit

/**
 * Shares this observable and merges the observables that [func] builds from the shared source.
 */
fun <R, T> Observable<R>.publishMerge(func: (Observable<R>) -> Iterable<Observable<out T>>) = publish { sharedObs ->
    Observable.merge(func(sharedObs))
}

/**
 * Shares this single as an observable, merges the observables that [func] builds from it
 * and returns the first emitted item.
 */
fun <R, T> Single<R>.publishMerge(
    func: (Observable<R>) -> Iterable<Observable<out T>>
) = toObservable().publishMerge(func).firstOrError()

/**
 * Fast function to get a mapped Result representing success or failure based on how the Completable finishes
 */
fun Completable.toSuccessOrError(success: Result, toError: (Throwable) -> ErrorResult): Observable<Result> =
    toSingleDefault(success).onErrorReturn { toError(it) }.toObservable()

fun <T> Observable<T>.debounceMillis(timeMillis: Long): Observable<T> =
    debounce(timeMillis, TimeUnit.MILLISECONDS)

/**
 * Converts to an observable that either has the mapped result or a ErrorResult
 * @param toResult mapping function. Takes the result & returns the Result.
 */
// This is a mirror image of the above extension on Completable
fun <T> Single<T>.toSuccessOrError(toResult: (T) -> Result, toError: (Throwable) -> ErrorResult): Observable<Result> = map {
    toResult(it)
}.onErrorReturn {
    // This also catches exceptions thrown by toResult, so subscribers get an ErrorResult value
    // instead of an error signal.
    toError(it)
}.toObservable()

/**
 * Times out after [seconds] on [scheduler] and then fails with [exception].
 */
fun Completable.timeout(seconds: Long, exception: Throwable, scheduler: Scheduler): Completable {
    // The error source is built now but is subscribed only when the timeout fires, so callers see
    // exception rather than TimeoutException.
    val timeoutError = Completable.error(exception)
    return timeout(seconds, TimeUnit.SECONDS, scheduler, timeoutError)
}

/**
 * Times out after [seconds] on [scheduler] and then fails with [exception].
 */
fun <T : Any> Maybe<T>.timeout(seconds: Long, exception: Throwable, scheduler: Scheduler): Maybe<T> {
    val timeoutError = Maybe.error<T>(exception)
    return timeout(seconds, TimeUnit.SECONDS, scheduler, timeoutError)
}

/**
 * Times out after [seconds] on [scheduler] and then fails with [exception].
 */
fun <T : Any> Single<T>.timeout(seconds: Long, exception: Throwable, scheduler: Scheduler): Single<T> {
    val timeoutError = Single.error<T>(exception)
    return timeout(seconds, TimeUnit.SECONDS, scheduler, timeoutError)
}

/**
 * Converts to an observable that either has the mapped result or a ErrorResult
 */
fun <T> Observable<T>.toSuccessOrError(toSuccess: (T) -> SuccessResult, toError: (Throwable) -> ErrorResult): Observable<Result> = map<Result> {
    toSuccess(it)
}.onErrorReturn {
    // Once an error is mapped, the stream completes, and no later source items follow.
    toError(it)
}

fun <T> Iterable<T>.toIterableObservable(): Observable<T> = Observable.fromIterable(this)

/**
 * Intended to convert a Maybe into a Single so it won't cause NoSuchElementException.
 * To do this we need to first be wrapped in a nullable container.
 */
fun <T : Any> Maybe<T>.toOptionalSingle(): Single<Optional<T>> {
    // An empty Maybe becomes None, so toSingle never meets an empty source and never throws
    // NoSuchElementException. Errors still pass through.
    return this.map { it.toOptional() }
        .switchIfEmpty(MaybeSource<Optional<T>> { it.onSuccess(None) })
        .toSingle()
}

fun Completable.andThenDefer(toCompletable: () -> Completable): Completable {
    // toCompletable runs only after this Completable completes, and again for each new
    // subscription. It does not run when the Completable is built.
    return andThen(CompletableDefer { toCompletable() })
}

fun Completable.andThenDefer(completable: Completable): Completable {
    return andThen(CompletableDefer { completable })
}
