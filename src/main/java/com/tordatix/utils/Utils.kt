package com.tordatix.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * The application context for code that has none at hand, and the activity on screen.
 */
object Utils {

    @get:JvmName("application")
    lateinit var app: Application
        private set

    private var top = WeakReference<FragmentActivity>(null)

    /** The resumed activity, for helpers that open a dialog without being handed one. */
    val topActivity: FragmentActivity?
        get() = top.get()

    fun getApp(): Application = app

    fun init(application: Application) {
        app = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                if (activity is FragmentActivity) {
                    top = WeakReference(activity)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
