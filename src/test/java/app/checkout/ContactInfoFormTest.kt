/*
 * Builds CheckoutContactInfoView under Robolectric and checks the error text on its field layouts
 * and the values its change listener receives. Each test binds the four contact values through
 * form(). It then either calls the view's show…Error methods or edits a field. The result is read
 * back from the view's binding.
 */
package app.checkout

import android.view.ContextThemeWrapper
import com.selnonex.dairyqueen.common.ui.checkout.CheckoutContactInfoView
import com.selnonex.dairyqueen.production.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The guest's contact form at checkout (M23): an empty or malformed field takes the form's own
 * error path, with the field's error text on its layout; a filled field clears it.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the view needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactInfoFormTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own themed context.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    /**
     * Every form is bound with the same trailing true, so the tests differ only in the four field
     * values.
     */
    private fun form(first: String?, last: String?, phone: String?, email: String?) =
        CheckoutContactInfoView(context).apply { bindContact(first, last, phone, email, true) }

    @Test
    fun anEmptyFirstNameShowsItsError() {
        val form = form("", "Guest", "5551234567", "pat@example.com")
        // Both error methods are called, but only the empty first name gets an error; the last
        // name "Guest" is filled, so its layout's error stays null.
        form.showFirstNameError()
        form.showLastNameError()

        assertEquals(context.getString(R.string.sign_up_empty_first_name), form.binding.firstNameFieldLayout.error)
        assertNull(form.binding.lastNameFieldLayout.error)
    }

    @Test
    fun aShortPhoneAndABadEmailShowTheirErrors() {
        // "555123" has six digits and "pat-at-example" has no @, so both fields are expected to
        // get their invalid-input text.
        val form = form("Pat", "Guest", "555123", "pat-at-example")
        form.showPhoneError()
        form.showEmailError()

        assertEquals(context.getString(R.string.sign_up_invalid_phone), form.binding.phoneNumberNameFieldLayout.error)
        assertEquals(context.getString(R.string.sign_up_invalid_email), form.binding.emailFieldLayout.error)
    }

    @Test
    fun typingIntoAFieldTellsTheListenerAllFourValues() {
        val form = form("Pat", "Guest", "", "pat@example.com")
        var seen: List<String?> = emptyList()
        // The listener is attached after bindContact, so anything the binding itself fires cannot
        // reach it.
        form.contactChangedListener = object : CheckoutContactInfoView.ContactChangedListener {
            override fun onContactChanged(firstName: String?, lastName: String?, phone: String?, email: String?) {
                seen = listOf(firstName, lastName, phone, email)
            }
        }
        // Editing one field reports all four current values; the bound empty phone comes through
        // as "" and not as null.
        form.binding.lastNameField.setText("Diner")

        assertEquals(listOf("Pat", "Diner", "", "pat@example.com"), seen)
        // Typing alone does not switch live validation on.
        assertFalse(form.liveValidationEnabled)
    }
}
