package com.example.architecture

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.ObservableTransformer

/**
 * Holds back what passes through [deferUntilStart] while stopped, and lets it through, in order,
 * once started. It starts stopped.
 */
class EmissionDeferer<T> {
    private val started = BehaviorRelay.createDefault(false)

    fun startEmission() = started.accept(true)

    fun stopEmission() = started.accept(false)

    fun deferUntilStart(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.concatMap { item -> started.filter { it }.take(1).map { item } }
    }
}
