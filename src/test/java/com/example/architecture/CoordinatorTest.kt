package com.example.architecture

import android.os.Looper
import com.example.presentation.main.about.AboutCoordinator
import com.example.presentation.main.about.AboutEvent
import com.example.presentation.main.about.AboutEventComposer
import com.example.presentation.main.about.AboutResultComposer
import com.example.presentation.main.about.AboutViewState
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules every MVI screen rests on, through the About screen's coordinator as its module builds it. */
@RunWith(RobolectricTestRunner::class)
class CoordinatorTest {
    private object Done : SuccessResult()

    private val viewState = AboutViewState()
    private val coordinator = AboutCoordinator(viewState, AboutEventComposer(viewState), AboutResultComposer(viewState))
    private val rendered = mutableListOf<Pair<Boolean, Thread>>()

    private fun bind() = coordinator.bindViewController(Observable.never<AboutEvent>()) { states ->
        states.subscribe { rendered += it.handleError to Thread.currentThread() }
    }

    @Test
    fun statesComeOnTheMainThreadAfterTheResultAndErrorsAreResetByTheNextResult() {
        bind()
        val error = IllegalStateException("x")
        coordinator.fireResult(ErrorResult(error))
        assertTrue(rendered.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true to Looper.getMainLooper().thread), rendered)
        assertSame(error, viewState.error)

        coordinator.fireResult(Done)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(rendered.last().first)
        assertEquals(null, viewState.error)
    }

    @Test
    fun aViewThatBindsAgainGetsNoStateFromBefore() {
        bind()
        coordinator.fireResult(ErrorResult(RuntimeException()))
        shadowOf(Looper.getMainLooper()).idle()
        coordinator.unbindViewController()
        rendered.clear()
        bind()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rendered.isEmpty())
        coordinator.destroy()
    }
}
