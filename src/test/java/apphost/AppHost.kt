package apphost

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import stubserver.StubServer

/**
 * The program's host runner (the README's start command): Robolectric creates the manifest's
 * Application; this starts the manifest's launcher activity, or hands `-Dapp.uri` to the app's
 * own deep-link handling as an ACTION_VIEW intent, idles the main looper, prints the texts on
 * screen and writes a PNG of the window (`-Dapp.png`, default target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            println("Application: ${app.javaClass.name}; back end at ${server.baseUrl()}")
            val uri = System.getProperty("app.uri")
            val intent = if (uri.isNullOrEmpty()) {
                app.packageManager.getLaunchIntentForPackage(app.packageName)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName)
            }
            val target = intent?.let { app.packageManager.resolveActivity(it, 0) }?.activityInfo
            if (target == null) {
                println("No activity of the manifest answers ${uri ?: "MAIN/LAUNCHER"}")
                return
            }
            intent.setClassName(app, target.name)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(target.name) as Class<Activity>
            var activity: Activity = Robolectric.buildActivity(type, intent).setup().get()
            idle()
            // Follow the activities the program starts, as Android would.
            for (step in 0 until 5) {
                val next = shadowOf(activity).nextStartedActivity ?: break
                val name = next.component?.className ?: app.packageManager.resolveActivity(next, 0)?.activityInfo?.name ?: break
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, next).setup().get()
                idle()
            }
            println("Activity: ${activity.javaClass.name}")
            val root = activity.window.decorView
            val texts = mutableListOf<String>()
            collectTexts(root, texts)
            println("Texts on screen:")
            texts.forEach { println("  $it") }
            writePng(root, File(System.getProperty("app.png", "target/screen.png")))
        } finally {
            server.stop()
        }
    }

    private fun idle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is ViewRootForTest) collectSemantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    private fun collectSemantics(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out += it.text }
        node.children.forEach { collectSemantics(it, out) }
    }

    private fun writePng(root: View, file: File) {
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.path}")
    }
}
