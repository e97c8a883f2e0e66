// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Views;

import android.content.Context;
import android.util.AttributeSet;

/** A view of the design kit. */
public class NomNomImageView extends androidx.appcompat.widget.AppCompatImageView {
    public NomNomImageView(Context context) {
        super(context);
    }

    public NomNomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NomNomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
