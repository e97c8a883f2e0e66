package com.google.android.material.button

import android.content.Context
import android.util.AttributeSet
import com.selnonex.dairyqueen.production.R
import com.seltatix.NomNomUISDK.Utils.FontManager

class NomNomMaterialButton : MaterialButton {

    //<editor-folder name="Constructors">
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.materialButtonStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Every button built through either constructor gets the app's bold font, replacing any
        // typeface set by the style or XML attributes.
        typeface = FontManager.getInstance().getTypeface(context, context.getString(R.string.fontAppBold))
    }
    //</editor-folder>

    /**
     * Method to apply corner radius.
     *
     * @param topLeft [Float] top left corner radius.
     * @param topRight [Float] top right corner radius.
     * @param bottomRight [Float] bottom right corner radius.
     * @param bottomLeft [Float] bottom left corner radius.
     */
    fun applyCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        /* Explicitly setting the corner radius before the shape of the helper is replaced */
        super.setCornerRadius(cornerRadius)

        /* Accessing the helper member inside MaterialButton using reflection */
        val helperField = MaterialButton::class.java.getDeclaredField("e")
        // The field is private to MaterialButton, so access has to be opened before it is read;
        // getDeclaredField throws NoSuchFieldException if no field of that name exists.
        helperField.isAccessible = true
        // The cast throws ClassCastException if the field holds any other type.
        val helper = helperField.get(this) as MaterialButtonHelper

        helper.a(shapeAppearanceModel
            .n()
            .a(0, topLeft)
            .b(0, topRight)
            .d(0, bottomRight)
            .c(0, bottomLeft)
            .a())
    }

}
