/*
 * Supplies the app's RxJava schedulers: the io pool, the Android main thread, a single thread for
 * sync work that runs tasks in order, and a computation pool created only on first access.
 */
package org.obverix.edgescreenapps.android

import com.example.component.Schedulers
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class MySchedulers : Schedulers {
    override val ios: Scheduler = io.reactivex.schedulers.Schedulers.io()
    override val main: Scheduler = AndroidSchedulers.mainThread()
    override val computation: Scheduler by lazy { io.reactivex.schedulers.Schedulers.computation() }
    override val sync: Scheduler = io.reactivex.schedulers.Schedulers.single()
}
