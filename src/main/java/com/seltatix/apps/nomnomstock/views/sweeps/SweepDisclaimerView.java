/*
 * Text view showing the sweeps disclaimer, with the official-rules phrase in a different typeface.
 * A tap anywhere on it asks the attached SweepsActivity to open the rules. Fragments call
 * setActivity after inflation; until they do, taps do nothing.
 */
package com.seltatix.apps.nomnomstock.views.sweeps;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.seltatix.NomNomUISDK.Utils.FontManager;
import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;

public class SweepDisclaimerView extends NomNomTextView implements View.OnClickListener {

    private SweepsActivity activity;

    public SweepDisclaimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Layout editor previews stop here, before the application singleton and the font manager
        // are used.
        if (isInEditMode())
            return;

        NomNomApplication nomNomApplication = NomNomApplication.getInstance();
        Typeface lightUScope = FontManager.getInstance().getTypeface(nomNomApplication, nomNomApplication.getString(R.string.plutoLight));
        Typeface regularArial = FontManager.getInstance().getTypeface(nomNomApplication, getContext().getString(R.string.plutoRegular));
        String disclaimer = nomNomApplication.getString(R.string.sweep_pref_disclaimer);
        String officialRulesSubstring = nomNomApplication.getString(R.string.official_rules);
        // The disclaimer string is drawn in the light typeface, and the official-rules substring
        // inside it in the regular typeface.
        TextViewUtils.setTextWithTypefaces(this, disclaimer, lightUScope,
                officialRulesSubstring, regularArial);
        setOnClickListener(this);
    }

    public void setActivity(SweepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity stays null until setActivity is called, so a tap before that is ignored.
        if (activity != null) {
            activity.openOfficialRules();
        }
    }
}
