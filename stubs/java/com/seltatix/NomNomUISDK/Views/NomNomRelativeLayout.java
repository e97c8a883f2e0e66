// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Views;

import android.content.Context;
import android.util.AttributeSet;

/** A view of the design kit. */
public class NomNomRelativeLayout extends android.widget.RelativeLayout {
    public NomNomRelativeLayout(Context context) {
        super(context);
    }

    public NomNomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NomNomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
