/*
 * Exercises FormEditText as a form field tied to a TextInputLayout and to a callback that receives
 * FormEvent values. setUp puts both views in an activity, calls init with the wrapper and an
 * event-recording lambda, then attaches the text-change listener. Each test drives the field and
 * inspects what was recorded. Typing produces OnTextChanged, explicit or focus-loss validation
 * produces OnValidateEditText, and validator checks appear as the wrapper's error text.
 */
package com.dranelix.android.base.ui.view

import android.app.Activity
import android.widget.LinearLayout
import com.dranelix.android.apps.R
import com.dranelix.android.base.core.validation.factory.CreditCardValidatorFactory
import com.dranelix.android.base.core.validation.factory.CreditCardValidatorFactory.CreditCardValidationType
import com.dranelix.android.base.core.validation.factory.ValidatorFactory
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormEditTextTest {

    private lateinit var activity: Activity
    private lateinit var wrapper: TextInputLayout
    private lateinit var editText: FormEditText
    /**
     * Collects every event the field emits; tests filter it by type or clear it between steps.
     */
    private val events = mutableListOf<FormEvent>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set before the TextInputLayout is created, because that view takes its styling from the
        // activity's theme.
        activity.setTheme(R.style.AppTheme)
        wrapper = TextInputLayout(activity)
        editText = FormEditText(activity)
        val root = LinearLayout(activity)
        root.addView(wrapper)
        root.addView(editText)
        activity.setContentView(root)
        editText.init(textInputLayout = wrapper) { events.add(it) }
        editText.addTextChangeListener()
    }

    @Test
    fun typingReportsTheTextAndWhetherTheWrapperShowsAnError() {
        // The first change is reported with no error showing; the error is set before the second
        // change, so that change reports isShowingError as true.
        editText.setText("abc")
        wrapper.error = "Too short"
        editText.setText("abcd")
        // Setting the same text again is not a change.
        editText.setText("abcd")

        val changes = events.filterIsInstance<OnTextChanged>()
        assertEquals(listOf("abc", "abcd"), changes.map { it.text })
        assertEquals(listOf(false, true), changes.map { it.isShowingError })
        // TextWatcher's before and count: all three characters new, then three replaced by four.
        assertEquals(listOf(0 to 3, 3 to 4), changes.map { it.lengthBefore to it.lengthAfter })
    }

    @Test
    fun updateTextIsSilentUnlessAskedToValidate() {
        // Without validate, updateText changes the text and emits nothing.
        editText.updateText("first")
        assertTrue(events.isEmpty())

        editText.updateText("second", validate = true)
        // single() also fails the test unless exactly one event was emitted.
        val validation = events.single() as OnValidateEditText
        assertEquals("second", validation.text)
        // Not a button press, so the field is validated without showing an error.
        assertTrue(validation.validateWithoutError)

        // A button press validates showing the error.
        events.clear()
        editText.validate(onButtonClick = true)
        assertFalse((events.single() as OnValidateEditText).validateWithoutError)
    }

    @Test
    fun losingFocusTrimsTheTextThenValidatesIt() {
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        // The field is padded with spaces here, and the cleared events ensure the validation
        // checked below can only come from clearFocus.
        editText.updateText("  name  ")
        events.clear()

        // Losing focus trims "  name  " to "name", both in the field and in the text of the
        // validation event.
        editText.clearFocus()

        assertEquals("name", editText.text.toString())
        val validation = events.filterIsInstance<OnValidateEditText>().single()
        assertEquals("name", validation.text)
    }

    @Test
    fun validatorShowsItsMessageWhileTheTextFailsAndEmitsEachOutcome() {
        val cvv = CreditCardValidatorFactory.getValidator(CreditCardValidationType.CVV)
        val outcomes = mutableListOf<Boolean>()
        // The first lambda is the validity check, true when the CVV validator reports no error;
        // the second lambda gives the message the wrapper shows while the check fails.
        editText.validityOnTextChanged({ ValidatorFactory.validateFieldByErrorType(it, cvv) == null }, { "Enter the CVV" })
            .subscribe { outcomes.add(it) }

        // "12" fails and sets the message, and "123" passes and clears it. validateIfNotEmpty then
        // emits the outcome for "123" again, giving false, true, true.
        editText.setText("12")
        assertEquals("Enter the CVV", wrapper.error?.toString())
        editText.setText("123")
        assertNull(wrapper.error)
        // The field's text is checked again on request.
        editText.validateIfNotEmpty()
        assertEquals(listOf(false, true, true), outcomes)
    }
}
