package apphost

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.animation.RenderNodeAnimator
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AbsSpinner
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.textfield.TextInputLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNativeRenderNodeAnimator
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.File
import stubserver.StubServer

/**
 * The program's host runner (the README's start command): Robolectric creates the manifest's
 * Application; this starts the manifest's launcher activity, or hands `-Dapp.uri` to the app's
 * own deep-link handling as an ACTION_VIEW intent, follows the activities the program starts,
 * makes the taps given in `-Dapp.taps`, idles the main looper, prints the texts on screen and
 * writes a PNG of the window, a dialog in front drawn over it (`-Dapp.png`, default target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RenderThreadAnimatorEnd::class])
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
            start(intent)
            // A user's taps, in order: a visible text (or a view's id name) is clicked where it
            // stands; "select:<text>" picks that entry in the spinner that lists it; "type:<field>=<text>"
            // types into a field; "enter" presses the keyboard's action key; "back" the device's back key;
            // "scroll:<text>" swipes the list or page up until that text shows.
            System.getProperty("app.taps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { tap ->
                val done = when {
                    tap.startsWith("select:") -> select(tap.removePrefix("select:"))
                    tap.startsWith("type:") -> tap.removePrefix("type:").split('=', limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
                    tap == "enter" -> enter()
                    tap == "back" -> back()
                    tap.startsWith("scroll:") -> scroll(tap.removePrefix("scroll:"))
                    else -> click(tap)
                }
                println("Tap \"$tap\": ${if (done) "done" else "nothing on screen answers it"}")
                idle()
                follow()
            }
            val activity = stack.last().get()
            println("Activity: ${activity.javaClass.name}")
            val root = activity.window.decorView
            val texts = mutableListOf<String>()
            roots().forEach { collectTexts(it, texts) }
            println("Texts on screen:")
            texts.forEach { println("  $it") }
            writePng(root, File(System.getProperty("app.png", "target/screen.png")))
        } finally {
            server.stop()
        }
    }

    /** The activities alive, as Android's back stack holds them; the last one is in front. */
    private val stack = mutableListOf<ActivityController<Activity>>()

    private fun start(intent: Intent) {
        stack.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        stack += Robolectric.buildActivity(type, intent).setup()
        idle()
        follow()
    }

    /**
     * Follows the program as Android would: an activity started by the one in front comes up
     * over it; one that finished goes, handing its result back, and the one below resumes.
     */
    private fun follow() {
        repeat(10) {
            val front = stack.last().get()
            val next = shadowOf(front).peekNextStartedActivityForResult()
            if (next != null && !front.isDestroyed) {
                shadowOf(front).nextStartedActivityForResult
                val app = front.application
                val name = next.intent.component?.className
                    ?: app.packageManager.resolveActivity(next.intent, 0)?.activityInfo?.name ?: return
                requests[name] = next
                if (front.isFinishing) stack.removeAt(stack.size - 1).pause().stop().destroy()
                start(Intent(next.intent).setClassName(app, name))
                return
            }
            if (!front.isFinishing || stack.size < 2) return
            val gone = stack.removeAt(stack.size - 1)
            gone.pause().stop().destroy()
            val below = stack.last()
            // As on a device, the result comes after onStart and before onResume.
            below.restart()
            requests.remove(front.javaClass.name)?.takeIf { it.requestCode >= 0 }?.let {
                shadowOf(below.get()).receiveResult(it.intent, shadowOf(front).resultCode, shadowOf(front).resultIntent)
            }
            below.resume()
            idle()
        }
    }

    /** The start (intent and request code) of each activity alive, by class, to hand its result back against. */
    private val requests = mutableMapOf<String, org.robolectric.shadows.ShadowActivity.IntentForResult>()

    private fun click(label: String): Boolean {
        // A text as written ("SALE" on a tab) goes before one that differs only in case ("Sale" on a product).
        val view = roots().firstNotNullOfOrNull { root -> find(root) { v -> v is TextView && v.text?.toString() == label } }
            ?: roots().firstNotNullOfOrNull { root -> find(root) { v ->
            (v is TextView && v.text?.toString().equals(label, true)) ||
                v.contentDescription?.toString().equals(label, true) ||
                (v.id > 0 && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == label)
        } } ?: return roots().any { clickSemantics(it, label) }
        // A tap lands on the clickable view the named one holds where it stands (a button's inner wrapper);
        // a disabled view takes no tap, nor hands it on to a clickable parent.
        var target: View? = view.takeIf { it is ViewGroup && !it.isClickable }?.let { g -> find(g) { it !== g && it.isClickable } } ?: view
        while (target != null && target.isEnabled && !target.isClickable) target = target.parent as? View
        return (target ?: view).let { it.isEnabled && (it.performClick() || it is android.widget.CompoundButton) }
    }

    /** Types [text] into the field whose hint, id name or TextInputLayout's hint is [field] (replacing its text). */
    private fun type(field: String, text: String): Boolean {
        val view = roots().firstNotNullOfOrNull { root -> find(root) { v ->
            v is EditText && (v.hint?.toString().equals(field, true) ||
                (v.id > 0 && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == field) ||
                generateSequence(v.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()?.hint?.toString().equals(field, true))
        } } as? EditText ?: return false
        if (!view.isEnabled || !view.requestFocus()) return false
        view.setText(text)
        view.setSelection(view.length())
        return true
    }

    /** The soft keyboard's action key (enter, search, go...) in the field that has focus, as the keyboard sends it. */
    private fun enter(): Boolean {
        val field = roots().firstNotNullOfOrNull { it.findFocus() } as? TextView ?: return false
        val info = EditorInfo()
        val connection = field.onCreateInputConnection(info) ?: return false
        return connection.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
    }

    /** A user's swipes up the list or page in front, half its height each, until [label] shows on screen. */
    private fun scroll(label: String): Boolean {
        repeat(30) {
            if (roots().any { root -> find(root) { it is TextView && it.text?.toString().equals(label, true) && it.getGlobalVisibleRect(Rect()) } != null }) return true
            val list = roots().firstNotNullOfOrNull { root -> find(root) { it.canScrollVertically(1) } } ?: return false
            list.scrollBy(0, list.height / 2)
            idle()
        }
        return false
    }

    /** The device's back key: the dialog that shows takes it, or else the activity in front. */
    private fun back(): Boolean {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed() ?: stack.last().get().onBackPressed()
        return true
    }

    private fun clickSemantics(root: View, label: String): Boolean {
        var found = false
        fun visit(node: SemanticsNode) {
            if (found) return
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            val onClick = node.config.getOrNull(SemanticsActions.OnClick)
            if (onClick != null && texts.any { it.equals(label, true) } && !node.config.contains(SemanticsProperties.Disabled)) {
                found = onClick.action?.invoke() ?: false
                return
            }
            node.children.forEach { visit(it) }
        }
        fun walk(view: View) {
            if (found) return
            if (view is ViewRootForTest) visit(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    private fun select(label: String): Boolean {
        var done = false
        roots().firstNotNullOfOrNull { root -> find(root) { v ->
            if (done || v !is AdapterView<*> || v.adapter == null || !v.isEnabled) return@find false
            for (i in 0 until v.adapter.count) {
                val shown = v.adapter.getView(i, null, v)
                if (find(shown) { it is TextView && it.text?.toString().equals(label, true) } != null) {
                    // As the spinner's list hands a pick over: selected and laid out at once, so its
                    // listener gets the selected view (Robolectric's setSelection(int) hands it null).
                    if (v is AbsSpinner) v.setSelection(i, false) else v.setSelection(i)
                    done = true
                    break
                }
            }
            done
        } }
        return done
    }

    /** The windows in front: a dialog that shows, then the front activity's. */
    private fun roots(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, stack.last().get().window.decorView)

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) find(view.getChildAt(i), test)?.let { return it }
        return view.takeIf(test)
    }

    /** Lets the main looper run as time passes on a device (half a second a step), delayed posts included. */
    private fun idle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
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
        val canvas = Canvas(bitmap)
        // A device draws frame after frame: a first one starts what changes as time passes (an image's
        // cross-fade), and the frame written is drawn after that time.
        repeat(2) { frame ->
            if (frame > 0) idle()
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            root.draw(canvas)
            // A dialog in front is drawn over the activity where its window stands, centred as a dialog's
            // window is, with what is behind it dimmed as its window asks.
            roots().filter { it !== root && it.width > 0 }.forEach { dialog ->
                (dialog.layoutParams as? WindowManager.LayoutParams)?.takeIf { it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }
                    ?.let { canvas.drawColor(Color.argb((it.dimAmount * 255).toInt(), 0, 0, 0)) }
                canvas.save()
                canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
                dialog.draw(canvas)
                canvas.restore()
            }
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.path}")
    }
}

/**
 * On a device the render thread runs a RenderNodeAnimator (a circular reveal) and hands its end back to the
 * main thread when its time is up; Robolectric's native graphics have no render thread, so here the main
 * looper ends it once its delay and duration have passed.
 */
@Implements(value = RenderNodeAnimator::class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
class RenderThreadAnimatorEnd : ShadowNativeRenderNodeAnimator() {
    @RealObject
    private lateinit var animator: RenderNodeAnimator

    @Implementation
    protected fun start() {
        val real = reflector(Real::class.java, animator)
        real.start()
        Handler(Looper.getMainLooper()).postDelayed({ if (animator.isRunning) real.onFinished() }, animator.startDelay + animator.duration)
    }

    @ForType(RenderNodeAnimator::class)
    interface Real {
        @Direct
        fun start()

        fun onFinished()
    }
}
