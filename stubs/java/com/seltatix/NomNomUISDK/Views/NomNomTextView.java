// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Views;

import android.content.Context;
import android.util.AttributeSet;

/** A view of the design kit. */
public class NomNomTextView extends androidx.appcompat.widget.AppCompatTextView {
    public NomNomTextView(Context context) {
        super(context);
    }

    public NomNomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NomNomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
