/*
 * Builds the points information screen from cached app content. The points info text is split at
 * line-break tags into pieces, and each piece is inflated as a row, filled as HTML and added to
 * the bound vertical container. onCreate binds the views before populating, because the rows are
 * attached to that container.
 */
package com.seltatix.apps.nomnomstock.views.points;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.data.DataSource;
import com.seltatix.NomNomCoreSDK.managers.ContentManager;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import timber.log.Timber;

public class PointsInfoActivity extends BaseActivity {

    @BindView(R.id.infoContainer)
    LinearLayout infoContainer;

    // Splits on a "<br/" tag (optionally closed by ">") that is followed by a line break
    String splitPattern = "\\<br/\\>?\\r?\\n";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_points_info);
        ButterKnife.bind(this);

        populateInfoRows();
        setupToolbar();
        setupStatusBar();
    }

    @OnClick(com.selnonex.dairyqueen.production.R.id.closeButton)
    void closeButton() {
        onBackPressed();
    }

    @Override
    protected boolean showsCloseButton() {
        return true;
    }

    private void populateInfoRows() {
        try {

            String points_info = ContentManager.getInstance().getAppContent(DataSource.CachedData).getPointsInfo();
            // For example, "Earn<br/>\nRedeem" gives two rows, "Earn" and "Redeem". Text with no
            // such break gives a single row, and split drops trailing empty pieces.
            String[] string = points_info.split(splitPattern);

            for (int i = 0; i < string.length; i++) {

                // The row is inflated with attachToRoot false, so it gets the container's layout
                // params but is attached only by the addView below.
                TextView infoTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.row_points_info, infoContainer, false);
                AppUtils.setHtmlText(this, infoTextView, string[i]);
                // Rows in the highlight colour act as section headings
                if (string[i].contains("#EF3E43")) {
                    // setAccessibilityHeading exists only from API 28, so older devices get the
                    // row without the heading flag.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
                        infoTextView.setAccessibilityHeading(true);
                }
                // Checks the rendered text rather than the raw piece, so a piece that holds only
                // markup is hidden from screen readers.
                if (infoTextView.getText().toString().isEmpty()) {
                    infoTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }
                infoContainer.addView(infoTextView);
            }

        } catch (Exception exception) {
            // Any failure, such as missing cached content, is logged and ends the loop, and rows
            // added before it stay on screen.
            Timber.e(exception);
        }
    }

}
