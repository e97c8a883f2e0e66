/*
 * Connects OnBoardingActivity's annotated fields to the views in a given view tree and routes
 * clicks on its four clickable views to the activity's handler methods; unbind undoes both. The
 * constructor looks up each id, failing if a view is missing or of the wrong type, and keeps its
 * own references to the clickable views so their listeners can still be removed after the
 * activity's fields have been cleared. Only the first call to unbind succeeds; a second one
 * throws.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.NomNomUISDK.Views.viewpagerindicator.CirclePageIndicator;
import com.seltatix.apps.nomnomstock.R;

public class OnBoardingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so null also marks that the bindings are gone.
     */
    private OnBoardingActivity target;

    private View doneButtonView;

    private View nextButtonView;

    private View previousButtonView;

    private View buttonView;

    public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
        this.target = target;

        View view;
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parentContainer, "field 'parentContainer'", RelativeLayout.class);
        target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
        // The untyped lookup is used here because the raw view is also needed to attach the click
        // listener and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'doneClicked'");
        target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", NomNomTextView.class);
        doneButtonView = view;
        // A debouncing listener, so rapid repeated taps do not each run doneClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'nextClicked'");
        target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", NomNomTextView.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.previousButton, "field 'previousButton' and method 'previousClicked'");
        target.previousButton = Utils.castView(view, R.id.previousButton, "field 'previousButton'", NomNomTextView.class);
        previousButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.previousClicked();
            }
        });
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'descriptionText'", NomNomTextView.class);
        target.headingText = Utils.findRequiredViewAsType(source, R.id.headingText, "field 'headingText'", NomNomTextView.class);
        target.disclaimerText = Utils.findRequiredViewAsType(source, R.id.disclaimerText, "field 'disclaimerText'", NomNomTextView.class);
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through to the activity's onClick(View).
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OnBoardingActivity target = this.target;
        // A second unbind would otherwise clear fields on an activity that may already have new
        // bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.parentContainer = null;
        target.circlePageIndicator = null;
        target.doneButton = null;
        target.nextButton = null;
        target.previousButton = null;
        target.descriptionText = null;
        target.headingText = null;
        target.disclaimerText = null;
        target.button = null;

        // Listeners are removed through the stored references because the activity's fields were
        // nulled above.
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        previousButtonView.setOnClickListener(null);
        previousButtonView = null;
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
