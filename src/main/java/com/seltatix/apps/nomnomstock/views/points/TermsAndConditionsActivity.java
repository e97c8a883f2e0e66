/*
 * Shows a titled terms text whose title, body and isUrl flag are passed as extras by start.
 * onCreate either renders the body as HTML in the text view or, when the flag is set, treats the
 * body as a web address, opens it in the web view activity and closes itself.
 */
package com.seltatix.apps.nomnomstock.views.points;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.TextFormatter;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.webview.WebViewActivity;

public class TermsAndConditionsActivity extends BaseActivity {

    /**
     * The keys written here are the ones read back through getArguments, so both sides must change
     * together.
     */
    public static void start(Activity activity, String title, String html, boolean isUrl) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("body", html);
        args.putBoolean("isUrl", isUrl);
        ActivityNavigator.start(activity, TermsAndConditionsActivity.class, args);
    }

    private String getTitleArg() {
        return getArguments().getString("title");
    }

    private String getBodyArg() {
        return getArguments().getString("body");
    }

    private Bundle getArguments() {
        return ActivityNavigator.getExtras(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        showContent();
    }

    @Override
    protected boolean showsBackButton() {
        return true;
    }

    private void showContent() {
        setScreenTitle(getTitleArg());
        // A missing isUrl extra reads as false, so the body is then shown as HTML text.
        if (getArguments().getBoolean("isUrl")) {
            // The body is a web address: its page loads in the in-app browser, under the same title.
            Bundle args = new Bundle();
            args.putString("title", getTitleArg());
            args.putString("url", getBodyArg());
            ActivityNavigator.start(this, WebViewActivity.class, args);
            // Finishing right after starting the web view removes this screen from the back stack,
            // so pressing back from the page does not return here.
            finish();
            return;
        }
        TextFormatter.setHtml((TextView) findViewById(R.id.text), getBodyArg());
    }
}
