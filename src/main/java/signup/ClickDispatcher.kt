package signup

import j5.z_2

/** Forwards a text field change to the callback selected by [index]. */
class ClickDispatcher(
    private val callbacks: TextFieldActions,
    private val index: Int,
) : (z_2) -> Unit {
    override fun invoke(value: z_2) {
        // Any index outside 0..4, including negatives, reaches the phone number callback.
        when(index){
            0 -> callbacks.onPasswordChange(value)
            1 -> callbacks.onEmailChange(value)
            2 -> callbacks.onFirstNameChange(value)
            3 -> callbacks.onLastNameChange(value)
            4 -> callbacks.onBirthdayChange(value)
            else -> callbacks.onPhoneNumberChange(value)
        }
    }
}
