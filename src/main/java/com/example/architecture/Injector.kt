package com.example.architecture

/**
 * The Dagger component of a screen: it injects the view [V] and holds its coordinator [P].
 */
interface Injector<V, P : BaseCoordinator<*, *, *>> {
    val coordinator: P

    fun inject(view: V)
}
