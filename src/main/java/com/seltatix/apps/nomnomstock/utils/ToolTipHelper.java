package com.seltatix.apps.nomnomstock.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.R;

/**
 * One-time hints. A hint over a toolbar action sits at the top of the screen until the member
 * taps it; a hint over a code image points at the image inside the screen's tooltip layout.
 */
public final class ToolTipHelper {

    /** Told when the hint is gone; clickedTarget is true when the member tapped it. */
    public interface DismissCallback {
        void onDismiss(boolean clickedTarget);
    }

    /** Told which hint is showing, so the screen can take it down later. */
    public interface ShowCallback {
        void onShown(com.fenchtose.tooltip.b_2 tooltip);
    }

    private ToolTipHelper() {
    }

    public static void showTooltip(Fragment fragment, int anchorId, int textRes, DismissCallback onDismiss, ShowCallback onShown) {
        showTooltip(fragment, anchorId, textRes, onDismiss, onShown, Gravity.END);
    }

    /** The hint for the toolbar action anchorId, placed at the top of the screen on the given side. */
    public static void showTooltip(Fragment fragment, int anchorId, int textRes, DismissCallback onDismiss, ShowCallback onShown, int gravity) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        final com.fenchtose.tooltip.b_2 tooltip = new com.fenchtose.tooltip.b_2(activity);
        TextView text = new TextView(activity);
        int padding = DisplayUtils.dpToPx(12);
        text.setPadding(padding, padding, padding, padding);
        text.setText(textRes);
        text.setTextColor(ContextCompat.getColor(activity, R.color.white));
        text.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_red));
        tooltip.addView(text);
        View anchor = activity.findViewById(anchorId);
        if (anchor != null) {
            tooltip.setContentDescription(activity.getString(textRes));
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | (gravity == 0 ? Gravity.END : gravity));
        tooltip.setOnClickListener(v -> {
            tooltip.dismiss();
            if (onDismiss != null) {
                onDismiss.onDismiss(true);
            }
        });
        content.addView(tooltip, params);
        if (onShown != null) {
            onShown.onShown(tooltip);
        }
    }

    /** Points a hint at a code image; the hint's text is the image's description. */
    public static void showTooltip(ToolTipRelativeLayout layout, ImageView view) {
        if (layout == null || view == null || TextUtils.isEmpty(view.getContentDescription())) {
            return;
        }
        ToolTip toolTip = new ToolTip()
                .withText(view.getContentDescription())
                .withColor(ContextCompat.getColor(view.getContext(), R.color.white))
                .withShadow();
        layout.showToolTipForView(toolTip, view);
    }

    public static void showToolTip(ToolTipRelativeLayout layout, ImageView view) {
        showTooltip(layout, view);
    }
}
