package com.norlefen.wgt

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README: `mvn -B test -Dtest=Start`): boots the real app under Robolectric (the
 * Application and MainActivity from the manifest), prints what the main window shows and saves a
 * screenshot to target/start.png. Not a test: surefire runs it only when it is named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        // maxDepth Int.MAX_VALUE prints the whole semantics tree and not just its top levels.
        println(rule.onRoot().printToString(maxDepth = Int.MAX_VALUE))
        val view = rule.activity.window.decorView
        // The bitmap is sized to the laid-out window. Drawing real pixels needs the NATIVE
        // graphics mode set on the class.
        val screenshot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(screenshot)) }
        // PNG is lossless, so the quality of 100 has no effect.
        File("target/start.png").outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }
}
