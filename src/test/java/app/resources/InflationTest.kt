/*
 * Inflates a legacy login layout under an app theme and checks, through the same lookup
 * ButterKnife's binders use, that its email and password fields are MaterialEditText views that
 * keep the text set on them.
 */
package app.resources

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import butterknife.internal.Utils
import com.rengwuxian.materialedittext.MaterialEditText
import com.selnonex.dairyqueen.production.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A real legacy activity layout inflates from the resource APK, and ButterKnife looks up its MaterialEditText fields.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): inflation needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InflationTest {

    /**
     * Wrapping the application in the given theme lets the layout's themed attributes resolve
     * against that style.
     */
    private fun inflater(theme: Int) =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme))

    @Test
    fun legacyLogInLayoutHasItsMaterialEditTexts() {
        val root = inflater(R.style.Theme_NomNom).inflate(R.layout.activity_log_in, null, false)

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so reaching the next line proves both; the description string only feeds that
        // error message.
        val email = Utils.findRequiredViewAsType(root, R.id.emailAddress, "field 'emailAddress'", MaterialEditText::class.java)
        val password = Utils.findRequiredViewAsType(root, R.id.password, "field 'password'", MaterialEditText::class.java)
        // The MaterialEditText field must also be an AppCompatEditText, which is what the text
        // calls below go through.
        assertTrue(email is AppCompatEditText)
        email.setText("fan@example.com")
        password.setText("Password1!")
        assertEquals("fan@example.com", email.text.toString())
        assertEquals("Password1!", password.text.toString())
    }
}
