/*
 * Connects SurveyQuestionActivity's four annotated fields to views in the inflated layout and
 * routes submit taps to submitPressed; unbind reverses this. Each required id must exist under
 * source, or the lookup throws with the quoted description.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class SurveyQuestionActivity_ViewBinding implements Unbinder {
    private SurveyQuestionActivity target;

    /**
     * Held so that unbind can remove the submit listener.
     */
    private View submitButtonView;

    public SurveyQuestionActivity_ViewBinding(final SurveyQuestionActivity target, View source) {
        this.target = target;

        View view;
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.answerOptionsContainer = Utils.findRequiredViewAsType(source, R.id.answerOptionsContainer, "field 'answerOptionsContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'submitPressed'");
        target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
        submitButtonView = view;
        // Debouncing ignores a tap that follows another immediately, so one double tap does not
        // enter submitPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitPressed();
            }
        });
        target.checkView = Utils.findRequiredViewAsType(source, R.id.checkView, "field 'checkView'", TickMarkView.class);
    }

    @Override
    public void unbind() {
        SurveyQuestionActivity target = this.target;
        // Only one unbind is allowed, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hint = null;
        target.answerOptionsContainer = null;
        target.submitButton = null;
        target.checkView = null;

        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
