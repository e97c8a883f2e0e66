/*
 * Shows a title and a body text passed in the launch extras under the keys "title" and "text". The
 * layout is bound first, then the extras are read once in onCreate; without extras the toolbar
 * title and the text view keep their defaults.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.TextDisplayUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

public class FullScreenTextActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_fullscreen);
        ButterKnife.bind(this);

        showTextFromBundle();
    }

    private void showTextFromBundle() {
        Bundle bundle = ActivityNavigator.getExtras(this);
        // A missing key makes getString return null, and that null is passed on to setToolbarTitle
        // and TextDisplayUtils unchanged.
        if (bundle != null) {
            String title = bundle.getString("title");
            String text = bundle.getString("text");

            setToolbarTitle(title);
            TextDisplayUtils.setText(textView, text);
        }
    }
}
