// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Views;

import android.view.ViewGroup;

/** A dialog of the design kit sized by its subclass. */
public class BaseDialog extends androidx.fragment.app.DialogFragment {
    /** Width of the dialog window in pixels (or a LayoutParams constant). */
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /** Height of the dialog window in pixels (or a LayoutParams constant). */
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(getDialogWidth(), getDialogHeight());
        }
    }
}
