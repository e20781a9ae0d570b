/*
 * Checks how MessageView presents itself by reading its inner views. set and setType pick the text
 * colour, icon tint and framed background for each MessageType. setText parses HTML and ignores
 * blank input, setIcon hides or restores the icon, and the messageType XML attribute takes effect
 * once inflation finishes. JUnit builds a new instance for each test, so every test gets a fresh
 * view and fresh child lookups.
 */
package com.dranelix.android.base.ui.view

import android.graphics.BlendModeColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dranelix.android.base.R
import com.obrario.configuration.pojo.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MessageViewTest {

    private val context = RuntimeEnvironment.getApplication()
    private val view = MessageView(context)
    private val text: TextView = view.findViewById(R.id.message_text)!!
    private val icon: ImageView = view.findViewById(R.id.message_icon)!!
    private val wrapper: View = view.findViewById(R.id.message_wrapper)!!

    /**
     * Resolves a colour resource through the same context as the view, so expectations follow the
     * resource values.
     */
    private fun colour(id: Int) = ContextCompat.getColor(context, id)

    /** The colour a drawable is tinted with; the platform offers no getter for it. */
    private fun tint(drawable: Drawable) = ReflectionHelpers.getField<BlendModeColorFilter?>(drawable, "mBlendModeColorFilter")?.color

    @Test
    fun typeChoosesFrameAndTextColour() {
        // WARNING colours both the text and the icon tint with the error border colour.
        view.set("Sold out", MessageType.WARNING)
        assertEquals(colour(R.color.error_border), text.currentTextColor)
        assertEquals(colour(R.color.error_border), tint(icon.drawable))
        assertNotNull(wrapper.background)

        // setType alone recolours the view without touching its text.
        view.setType(MessageType.INFO)
        assertEquals(colour(R.color.information_border), text.currentTextColor)

        view.setType(MessageType.PREORDER)
        assertEquals(colour(R.color.brand_dark), text.currentTextColor)
        assertNotNull(wrapper.background)

        // Only the basic kind has no frame.
        view.setType(MessageType.BASIC)
        assertEquals(colour(R.color.brand_dark), text.currentTextColor)
        assertNull(wrapper.background)
    }

    @Test
    fun textIsReadAsHtmlAndBlankTextKeepsThePreviousOne() {
        // The HTML parse drops the bold tags, leaving the plain text "Free delivery".
        view.setText("<b>Free</b> delivery")
        assertEquals("Free delivery", view.getText())

        // Neither blank nor null input replaces the earlier text.
        view.setText("  ")
        view.setText(null as String?)
        assertEquals("Free delivery", view.getText())
    }

    @Test
    fun noIconHidesItAndTheDefaultIconShowsItAgain() {
        view.setIcon(null)
        assertEquals(View.GONE, icon.visibility)

        // With no argument, setIcon falls back to a default drawable and makes the icon visible
        // again.
        view.setIcon()
        assertEquals(View.VISIBLE, icon.visibility)
        assertNotNull(icon.drawable)
    }

    @Test
    fun iconOfAWarningInflatedFromXmlIsTinted() {
        // "warning" is the string form the view parses from XML for this attribute.
        val xmlView = MessageView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.messageType, "warning").build())
        // The view is built directly rather than inflated, so onFinishInflate is called by
        // reflection; the tint checked below depends on it having run.
        ReflectionHelpers.callInstanceMethod<Unit>(xmlView, "onFinishInflate")
        assertEquals(colour(R.color.error_border), tint(xmlView.findViewById<ImageView>(R.id.message_icon)!!.drawable))
    }
}
