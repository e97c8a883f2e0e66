// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Clears the field's error when its text changes. */
public class FieldTextWatcher implements TextWatcher {
    private final EditText field;

    public FieldTextWatcher(EditText field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        field.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
