/*
 * Gives app-wide access to string, array and color resources, display density and the notification
 * service through one application context read when the object is first initialized. Because that
 * context is held in a val, it never changes afterwards. The resource and density methods
 * force-unwrap it and throw if it was null, while the notification methods silently do nothing in
 * that case.
 */
package org.obverix.edgescreenapps.base.viewControll

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import com.example.component.Environment
import com.example.entensionFunction.lazyFast

import org.obverix.edgescreenapps.MyApplication

object Android : Environment {
    override val deviceId: String
        get() = TODO("not implemented")

    /**
     * Evaluated once, during object initialization. If getContextApp returns null at that moment,
     * every later force-unwrapping call fails.
     */
    private val appContext: MyApplication? = getAppContext()

    private val deviceName: String by lazyFast {
        "${android.os.Build.MANUFACTURER} - ${android.os.Build.MODEL} - ${android.os.Build.DEVICE}"
    }

    fun getAppContext(): MyApplication? = MyApplication.getContextApp()

    fun getString(@StringRes id: Int): String = appContext!!.getString(id)

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = appContext!!.getString(id, *formatArgs)

    fun getStringArray(@ArrayRes id: Int): Array<String> = appContext?.resources!!.getStringArray(id)

    fun getColor(@ColorRes id: Int): Int {
        return ResourcesCompat.getColor(appContext!!.resources, id, null)
    }

    /**
     * Uses the caller's context rather than appContext and passes a null theme, so no theme
     * attributes are applied to the drawable.
     */
    fun getDrawableNoTheme(context: Context, @DrawableRes id: Int): Drawable {
        return context.resources.getDrawable(id, null)
    }

    fun dpToPixel(dp: Int): Int {
        // The product is truncated, not rounded. For example, 10 dp at density 2.75 gives 27.5,
        // which becomes 27.
        return (dp * appContext!!.resources.displayMetrics.density).toInt()
    }

    fun scale(): Float = appContext!!.resources.displayMetrics.density

    fun notify(id: Int, notification: Notification) {
        // With no context the notification is dropped without any error.
        appContext?.let {
            val notificationManager =
                it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(id, notification)
        }
    }

    fun clearNotification(id: Int) {
        appContext?.let {
            val notificationManager =
                it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(id)
        }
    }
}
