/*
 * Runs one of several click actions from a single View.OnClickListener. The integer handler, fixed
 * at construction, picks the action, and listener is the object that action works on. Each branch
 * casts listener to the type it expects, so a wrong pairing of handler and listener fails with a
 * ClassCastException on click, not at construction. Any handler outside 0 through 7 falls to the
 * DeviceAuthDialog branch.
 */
package app.braze.dispatch

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.datepicker.o_2
import com.google.android.material.textfield.b_2
import com.google.android.material.textfield.e_2
import com.google.android.material.textfield.k_2
import jj.r0_2

/**
 * Click listener that runs the action selected by [handler] on [listener].
 */
class ClickDispatcher(
    @JvmField val listener: Any?,
    @JvmField val handler: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (handler) {
            0 -> DefaultInAppMessageViewWrapper.s(listener as DefaultInAppMessageViewWrapper, v)
            1 -> DefaultInAppMessageModalViewFactory.b(listener as DefaultInAppMessageModalViewFactory, v)
            2 -> {
                (listener as o_2).s()
                // s() is not expected to return.
                throw NullPointerException()
            }
            3 -> InAppMessageModalView.h(listener as InAppMessageModalView, v)
            4 -> (listener as r0_2).cancel()
            // When i is null the branch does nothing. Otherwise the text is cleared in place if
            // present, and p() runs even when the text was null.
            5 -> (listener as b_2).let { layout ->
                layout.i?.let { editText ->
                    editText.text?.clear()
                    layout.p()
                }
            }
            6 -> (listener as e_2).t()
            7 -> (listener as k_2).let { layout ->
                val selection = layout.f?.selectionEnd
                layout.f?.run {
                    // Toggles masking: a PasswordTransformationMethod is removed, and anything
                    // else, including null, is replaced by the shared password instance.
                    transformationMethod = if (transformationMethod is PasswordTransformationMethod)
                        null
                    else
                        PasswordTransformationMethod.getInstance()
                    selection?.let { if (it >= 0) setSelection(it) }
                    layout.p()
                }
            }
            else -> (listener as DeviceAuthDialog).u()
        }
    }
}
