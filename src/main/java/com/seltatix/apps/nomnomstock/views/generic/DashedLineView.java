/*
 * View that forces its width to the largest whole multiple of 2 dp that fits the offered width,
 * leaving the height spec untouched.
 */
package com.seltatix.apps.nomnomstock.views.generic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.seltatix.NomNomUISDK.Utils.DisplayUtils;

public class DashedLineView extends View {

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //Trim trailing pixels so the width is a multiple of the dash unit
        int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // For example, at a density where 2 dp is 4 px, an offered 303 px leaves a remainder of 3
        // and the width becomes an exact 300 px.
        int remainder = availableWidth % DisplayUtils.dpToPx(2);
        int newWidth = availableWidth - remainder;
        logging.core.Logger.debug("Old :" + availableWidth +", New" + newWidth);
        int newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY);
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec);
    }
}
