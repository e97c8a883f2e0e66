/*
 * Connects SignUpThirdActivity's seven view fields to the inflated layout and sends taps on the
 * sign-up button to createAccount. unbind undoes both: it detaches the listener and nulls every
 * field, and it can be called only once.
 */
package com.seltatix.apps.nomnomstock.views.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.login.CustomTextInputLayout;

public class SignUpThirdActivity_ViewBinding implements Unbinder {
    private SignUpThirdActivity target;

    /**
     * Holds the sign-up button so that unbind can remove its click listener.
     */
    private View view;

    public SignUpThirdActivity_ViewBinding(final SignUpThirdActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.referralCodeLabel = Utils.findRequiredViewAsType(source, R.id.referralCodeLabel, "field 'referralCodeLabel'", CustomTextInputLayout.class);
        target.referralCode = Utils.findRequiredViewAsType(source, R.id.referralCode, "field 'referralCode'", MaterialEditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.successImage = Utils.findRequiredViewAsType(source, R.id.successImage, "field 'successImage'", ImageView.class);
        target.errorImage = Utils.findRequiredViewAsType(source, R.id.errorImage, "field 'errorImage'", ImageView.class);
        target.signUpButtonText = Utils.findRequiredViewAsType(source, R.id.signUpButtonText, "field 'signUpButtonText'", TextView.class);
        // The button is found once, then used both for the signUpButton field and for the click
        // handler.
        view = Utils.findRequiredView(source, R.id.signUpButton, "field 'signUpButton' and method 'createAccount'");
        target.signUpButton = Utils.castView(view, R.id.signUpButton, "field 'signUpButton'", RelativeLayout.class);
        // ButterKnife's debouncing listener drops taps that arrive before the previous one has
        // been handled, so a quick double tap starts one sign-up, not two.
        this.view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.createAccount();
            }
        });

    }

    @Override
    public void unbind() {
        SignUpThirdActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.referralCodeLabel = null;
        target.referralCode = null;
        target.progressBar = null;
        target.successImage = null;
        target.errorImage = null;
        target.signUpButtonText = null;
        target.signUpButton = null;

        // Removing the listener releases the listener's hold on the activity.
        this.view.setOnClickListener(null);
        this.view = null;
    }
}
