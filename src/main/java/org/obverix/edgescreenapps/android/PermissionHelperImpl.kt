/*
 * Answers permission checks through the context and turns permission requests into Singles that
 * talk to the rest of the app over the shared appEventRL relay. Each request method checks first
 * and succeeds at once when the permission is already held. Otherwise it listens for a matching
 * PermissionResult, then publishes a RequestPermission event for another component to handle. The
 * Singles are cold, so every subscription repeats the check and, when needed, the request.
 */
package org.obverix.edgescreenapps.android

import android.annotation.SuppressLint
import android.content.Context
import com.example.component.PermissionHelper
import com.example.component.PermissionRequestResult
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import org.obverix.edgescreenapps.utils.extensionFunction.hasPermission

class PermissionHelperImpl(private val context: Context,
                           private val appEventRL: PublishRelay<AppEvent>) : PermissionHelper {
    /**
     * Each has-check hands the matching Permission object to the hasPermission extension on the
     * context.
     */
    override fun hasLocationPermission(): Boolean {
        return context.hasPermission(LocationPermission)
    }

    override fun hasStoragePermission(): Boolean {
        return context.hasPermission(StoragePermission)
    }

    override fun hasReadContactsPermission(): Boolean {
        return context.hasPermission(ReadContacts)
    }

    override fun hasCallPhonePermission(): Boolean {
        return context.hasPermission(CallPhone)
    }

    @SuppressLint("CheckResult")
    override fun requestLocation(): Single<PermissionRequestResult> {
        // Nothing runs until subscription, so a Single that is built but never subscribed asks for
        // nothing.
        return Single.create<PermissionRequestResult> { resultEmitter ->
            if (hasLocationPermission()) resultEmitter.onSuccess(PermissionRequestResult.Granted)
            else {
                // Only the first PermissionResult for LocationPermission counts; results for other
                // permissions pass by. isOk decides the outcome, so any grant code other than
                // PERMISSION_GRANTED maps to Denied.
                appEventRL.ofType(PermissionResult::class.java)
                    .filter { it.permission is LocationPermission }
                    .firstOrError()
                    .subscribe { result ->
                        resultEmitter.onSuccess(if (result.isOk()) PermissionRequestResult.Granted else PermissionRequestResult.Denied)
                    }
                // The event is published only after the listener is in place. appEventRL is a
                // PublishRelay with no replay, so a result delivered during this accept call would
                // be lost if the subscription came second.
                appEventRL.accept(RequestPermission(LocationPermission))
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun requestStorage(): Single<PermissionRequestResult> {
        return Single.create<PermissionRequestResult> { emitter ->
            if (hasStoragePermission()) emitter.onSuccess(PermissionRequestResult.Granted)
            else {
                // Uses the same check, listen, then publish order as requestLocation, keyed to
                // StoragePermission.
                appEventRL.ofType(PermissionResult::class.java)
                    .filter { it.permission is StoragePermission }
                    .firstOrError()
                    .subscribe { result ->
                        emitter.onSuccess(if (result.isOk()) PermissionRequestResult.Granted else PermissionRequestResult.Denied)
                    }
                appEventRL.accept(RequestPermission(StoragePermission))
            }
        }
    }

    override fun requestReadContacts(): Single<PermissionRequestResult> {
        // Follows the same flow as requestLocation, matching ReadContacts results and publishing
        // RequestPermission(ReadContacts).
        return Single.create<PermissionRequestResult> { emitter ->
            if (hasReadContactsPermission()) emitter.onSuccess(PermissionRequestResult.Granted)
            else {
                appEventRL.ofType(PermissionResult::class.java)
                    .filter { it.permission is ReadContacts }
                    .firstOrError()
                    .subscribe { result ->
                        emitter.onSuccess(if (result.isOk()) PermissionRequestResult.Granted else PermissionRequestResult.Denied)
                    }
                appEventRL.accept(RequestPermission(ReadContacts))
            }
        }
    }

    override fun requestCallPhone(): Single<PermissionRequestResult> {
        // Repeats the flow for CallPhone; each request method listens only for its own permission
        // type.
        return Single.create<PermissionRequestResult> { emitter ->
            if (hasCallPhonePermission()) emitter.onSuccess(PermissionRequestResult.Granted)
            else {
                appEventRL.ofType(PermissionResult::class.java)
                    .filter { it.permission is CallPhone }
                    .firstOrError()
                    .subscribe { result ->
                        emitter.onSuccess(if (result.isOk()) PermissionRequestResult.Granted else PermissionRequestResult.Denied)
                    }
                appEventRL.accept(RequestPermission(CallPhone))
            }
        }
    }
}
