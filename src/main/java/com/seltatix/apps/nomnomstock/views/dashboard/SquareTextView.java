/*
 * Measures as a square whose side is the larger of the width and height from the normal text-view
 * measurement; for example, a measured 120 by 40 becomes 120 by 120.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.content.Context;
import android.util.AttributeSet;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;

public class SquareTextView extends NomNomTextView {

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSize = getMeasuredWidth();
        int hSize = getMeasuredHeight();
        int sideLength = Math.max(wSize, hSize);

        // set the dimensions
        setMeasuredDimension(sideLength, sideLength);
    }
}
