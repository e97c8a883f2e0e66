package app.checkout.contactinfo

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import app.support.FieldError
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Checkout's edit-contact-info sheet (guest contact info), the passing side of "Update
 * info" on the first commit's ContactInfoViewModel: an 11-digit number with a leading 1 passes the
 * phone check, and the edited contact info is published (a ValidState entry) for the sheet to hand
 * back to checkout. The failing side through the sheet itself: ContactInfoScreenTest.
 */
// The manifest's Application is not in the build yet: the view model needs none.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ContactInfoUpdateTest {

    @Test
    fun aNumberWithTheLeadingOneIsPublishedWithTheEditedContactInfo() {
        val guest = ContactInfo("Pat", "Lee", "", "pat@example.com")
        val viewModel = ContactInfoViewModel(
            SingleEventLiveData(), SavedStateHandle(mapOf("CONTACT_INFO" to guest)), FeatureHelper()
        )

        viewModel.onPhoneNumberChanged(TextFieldValue("15559876543"))
        viewModel.onUpdateInfo()

        assertEquals(FieldError.VALID, viewModel.textFieldState.value.error)
        assertEquals(listOf(ValidState(guest.copy(phoneNumber = "15559876543"))), viewModel.errors.value)
    }
}
