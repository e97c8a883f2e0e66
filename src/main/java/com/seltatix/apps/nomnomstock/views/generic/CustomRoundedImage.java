/*
 * Rounded image view whose height can be locked to its width through an aspect ratio read from the
 * layout attributes at construction; with no ratio given it measures exactly like its parent
 * class.
 */
package com.seltatix.apps.nomnomstock.views.generic;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.NomNomUISDK.R;

public class CustomRoundedImage extends RoundedImageView {
    public Float aspectRatio = null;

    public CustomRoundedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 2.0 with a 300 px width spec yields an exact 150 px height spec; the width
        // spec passes through unchanged and the division result is truncated to an int.
        if (aspectRatio == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Height is derived from the width and the aspect ratio
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int)(View.MeasureSpec.getSize(widthMeasureSpec) / this.aspectRatio), View.MeasureSpec.EXACTLY));
        }

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.layout, 0, 0);

        try {
            this.aspectRatio = attributes.getFloat(0, -9.0F);
            // -9 marks a missing attribute
            if (this.aspectRatio == -9.0F) {
                this.aspectRatio = null;
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading the value throws.
            attributes.recycle();
        }

    }
}
