/*
 * Binds the createAccount button of CompleteMigrationActivity after the inherited SignUpActivity
 * bindings, stores it in the activity's field and routes its clicks to createAccount().
 */
package com.seltatix.apps.nomnomstock.views.signup;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class CompleteMigrationActivity_ViewBinding extends SignUpActivity_ViewBinding {
    private CompleteMigrationActivity target;
    private View createAccountView2;

    public CompleteMigrationActivity_ViewBinding(final CompleteMigrationActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.createAccount, "field 'createAccount' and method 'createAccount'");
        target.createAccount = Utils.castView(view, R.id.createAccount, "field 'createAccount'", Button.class);
        createAccountView2 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap does not start two registrations.
        createAccountView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.createAccount();
            }
        });
    }
}
