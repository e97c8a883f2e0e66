package com.seltatix.apps.nomnomstock.utils

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.rengwuxian.materialedittext.MaterialEditText
import com.seltatix.apps.nomnomstock.R

/**
 * [NomNomMaterialEditText] editText class derived from [MaterialEditText],
 * where contentDescription is set in the overridden setError method
 * and an AccessibilityDelegate overrides the onInitializeAccessibilityNodeInfo method
 * so that "Invalid" is read out before the hint while an error is shown.
 */
class NomNomMaterialEditText : MaterialEditText {

    /*  constructor for inflation */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.editTextStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        /* Reads out "Invalid" before the hint if there is an error */
        accessibilityDelegate = object : AccessibilityDelegate() {
            // The text is set after super runs, so this value replaces whatever default text the
            // node received.
            override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(v, info)
                // For example, with hint "Email" this reads "Invalid Email" while an error is set,
                // and " Email" when the error is null or empty.
                info.text = ((if (!TextUtils.isEmpty(error)) "Invalid" else "") + ' ' + hint)
            }
        }
    }


    override fun setError(error: CharSequence?) {
        super.setError(error)

        // Keeps the spoken description in step with the error, e.g. hint "Email" and error
        // "Required" give "Email Required".
        contentDescription = if (TextUtils.isEmpty(error)) hint else "$hint $error"
        // Schedules a redraw so the new error state is drawn.
        postInvalidate()
    }

}
