package app.resources

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import butterknife.internal.Utils
import com.google.android.material.textfield.TextInputLayout
import com.rengwuxian.materialedittext.MaterialEditText
import com.selnonex.dairyqueen.production.R
import databinding.FragmentSignUpEnhancementStepThreeBinding
import databinding.ToolbarBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Real layouts of both programs inflate from the resource APK: a main-app fragment layout through its view bindings
 * (its own and its included sign-up toolbar's),
 * and a legacy activity layout whose MaterialEditText fields ButterKnife looks up.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): inflation needs none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InflationTest {

    private fun inflater(theme: Int) =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme))

    @Test
    fun signUpStepThreeLayoutBindsItsViews() {
        val binding = FragmentSignUpEnhancementStepThreeBinding.inflate(inflater(R.style.Theme_DairyQueen))

        assertTrue(binding.root is CoordinatorLayout)
        assertTrue(binding.birthdayFieldLayout is TextInputLayout)
        assertTrue(binding.termsCheckbox is CheckBox)
        assertTrue(binding.continueSignupButton is Button)
        assertSame(binding.termsCheckbox, binding.root.findViewById(R.id.termsCheckbox))
        val toolbar = ToolbarBinding.bind(binding.root)
        assertSame(toolbar.toolbarStep, binding.root.findViewById(R.id.toolbarStep))
        binding.birthdayField.setText("01/02")
        assertEquals("01/02", binding.birthdayField.text.toString())
    }

    @Test
    fun legacyLogInLayoutHasItsMaterialEditTexts() {
        val root = inflater(R.style.Theme_NomNom).inflate(R.layout.activity_log_in, null, false)

        val email = Utils.findRequiredViewAsType(root, R.id.emailAddress, "field 'emailAddress'", MaterialEditText::class.java)
        val password = Utils.findRequiredViewAsType(root, R.id.password, "field 'password'", MaterialEditText::class.java)
        assertTrue(email is AppCompatEditText)
        email.setText("fan@example.com")
        password.setText("Password1!")
        assertEquals("fan@example.com", email.text.toString())
        assertEquals("Password1!", password.text.toString())
    }
}
