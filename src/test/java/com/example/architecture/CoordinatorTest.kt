/*
 * Checks, through the About screen's coordinator, how results become rendered states. States reach
 * the view only once the main looper runs, and an error flag set by one result is cleared by the
 * next. An error that arrives after the view's weak reference is cleared is dropped without
 * reaching RxJava's global handler, and a rebound view gets no earlier state. Each test fires
 * results straight into the coordinator; none sends view events.
 */
package com.example.architecture

import android.os.Looper
import com.example.presentation.main.about.AboutCoordinator
import com.example.presentation.main.about.AboutEvent
import com.example.presentation.main.about.AboutEventComposer
import com.example.presentation.main.about.AboutResultComposer
import com.example.presentation.main.about.AboutViewState
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import java.lang.ref.WeakReference
import org.obverix.edgescreenapps.base.viewControll.ViewControllerHelper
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
    /**
     * A result with no data, used to show that any success clears the stored error.
     */
    private object Done : SuccessResult()

    private val viewState = AboutViewState()
    private val coordinator = AboutCoordinator(viewState, AboutEventComposer(viewState), AboutResultComposer(viewState))
    private val rendered = mutableListOf<Pair<Boolean, Thread>>()

    /**
     * Binds with an event stream that never emits, and records each state's error flag with the
     * thread it was rendered on.
     */
    private fun bind() = coordinator.bindViewController(Observable.never<AboutEvent>()) { states ->
        states.subscribe { rendered += it.handleError to Thread.currentThread() }
    }

    @Test
    fun statesComeOnTheMainThreadAfterTheResultAndErrorsAreResetByTheNextResult() {
        bind()
        val error = IllegalStateException("x")
        coordinator.fireResult(ErrorResult(error))
        // Nothing is rendered yet, because delivery is posted to the main looper rather than made
        // inline.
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
    fun anErrorThatComesAfterTheViewIsGoneIsSkipped() {
        val crashes = mutableListOf<Throwable>()
        // Errors no subscriber takes go to this global handler; collecting them turns a crash into
        // a list entry the test can check.
        RxJavaPlugins.setErrorHandler { crashes += it }
        val handled = mutableListOf<Throwable>()
        val view = WeakReference<ViewController<AboutViewState, AboutEvent, ViewsProvider>>(
            object : ViewController<AboutViewState, AboutEvent, ViewsProvider> {
                override fun setupViews() {}
                override fun render(state: AboutViewState) {}
                override fun handleError(error: Throwable) { handled += error }
                override fun mapViewEventsToObservables() = arrayListOf<Observable<out AboutEvent>>()
                override fun bindView(viewsProvider: ViewsProvider) {}
                override fun unbindView() {}
                override fun viewVisible() {}
                override fun viewInvisible() {}
                override fun handleBackPress() = false
                override fun showProgress() {}
                override fun hideProgress() {}
            })
        ViewControllerHelper(view, WeakReference(coordinator)).bindView(object : ViewsProvider {})
        // From here the weak reference yields null, as it would for a view that was collected.
        view.clear()
        coordinator.fireResult(ErrorResult(RuntimeException()))
        shadowOf(Looper.getMainLooper()).idle()
        // Reset before the asserts, so a failing assert does not leave the handler set for later
        // tests.
        RxJavaPlugins.reset()
        assertTrue(crashes.isEmpty())
        assertTrue(handled.isEmpty())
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
        // The earlier error state is not replayed to the new binding.
        assertTrue(rendered.isEmpty())
        coordinator.destroy()
    }
}
