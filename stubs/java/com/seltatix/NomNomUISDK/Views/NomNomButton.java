// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Views;

import android.content.Context;
import android.util.AttributeSet;

/** A view of the design kit. */
public class NomNomButton extends androidx.appcompat.widget.AppCompatButton {
    public NomNomButton(Context context) {
        super(context);
    }

    public NomNomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NomNomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
