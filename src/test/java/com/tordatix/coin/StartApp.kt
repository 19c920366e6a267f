package com.tordatix.coin

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (mvn test -Dtest=StartApp; left out of the plain test run): starts
 * the backend stand-in (music included), launches the activity the manifest names as launcher,
 * agrees to the privacy consent of a first launch as its user would, runs the main looper until the
 * next screens show, prints them and saves a screenshot of each under target/, on a phone-sized
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        TestSupport.startBackend()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        show(launcher)
        ShadowDialog.getLatestDialog()?.let {
            println("first launch: privacy consent shown, agreed")
            it.findViewById<View>(com.rainy.base.R.id.tv_dialog_privacy_agree).performClick()
        }
        TestSupport.idle()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        started.forEach { show(it) }
        println("on screen: " + (started.lastOrNull() ?: launcher).component!!.shortClassName)
    }

    private fun show(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        TestSupport.idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screen-${cls.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("started ${cls.simpleName}, screenshot ${file.path}")
        return activity
    }
}
