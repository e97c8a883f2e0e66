/*
 * Draws a rating bar from bitmaps in place of the default stars. Stars below the current whole
 * rating use one image set, the star at that rating uses a larger highlighted image, and the
 * remaining stars use a background set. Sizes and positions are recomputed on every draw from the
 * view's width, height and star count.
 */
package com.seltatix.apps.nomnomstock.views.feedback;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.seltatix.apps.nomnomstock.R;

public class CutomRatingBar extends AppCompatRatingBar {

    /**
     * Each array is indexed by star position, index 0 for the leftmost star, and holds five
     * drawables.
     */
    private int[] starIds = {R.drawable.star1, R.drawable.star2, R.drawable.star3, R.drawable.star4, R.drawable.star5};
    private int[] selectedStarIds = {
            R.drawable.select_star1,
            R.drawable.select_star2,
            R.drawable.select_star3,
            R.drawable.select_star4,
            R.drawable.select_star5};

    private int[] backgroundStarIds = {
            R.drawable.back_star1,
            R.drawable.back_star2,
            R.drawable.back_star3,
            R.drawable.back_star4,
            R.drawable.back_star5};

    public CutomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * super.onDraw is not called, so only the bitmaps drawn here appear.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int paddingHeight = 10;
        int numberOfStars = getNumStars();
        float rating = getRating();
        Resources res = getResources();
        Paint paint = new Paint();

        int width = getWidth();
        int height = getHeight();

        // Example: width 500, height 100, five stars. 500/5-32 gives 68, which stays 68 because
        // the cap of 100-16 is 84. top is 16, step is 100 and margin is (500-468)/2 = 16, so the
        // stars start at x 16, 116, 216, 316 and 416.
        int drawableHeight = (width / numberOfStars) - 32;

        int drawableWidth = height - 16;
        if (drawableHeight > drawableWidth) {
            drawableHeight = drawableWidth;
        }
        // A view too narrow for its stars draws nothing: for example, 150 wide with five stars
        // gives 30-32 = -2.
        if (drawableHeight <= 0) {
            return;
        }
        int top = (height / 2) - (drawableHeight / 2);

        int step = height;
        if (height <= width) {
            step = width;
        }
        step = step / numberOfStars;
        int margin = (width - ((step * (numberOfStars - 1)) + drawableHeight)) / 2;

        for (int i = 0; i < numberOfStars; i++) {
            // The rating is truncated, so 3.7 behaves like 3: stars 0 and 1 use starIds, star 2
            // uses the selected image, and stars 3 and 4 use the background set.
            if ((int) rating - 1 >= i) {
                if (((int) rating - 1) == i) {
                    // The highlighted star is scaled 10 wider and 30 taller than the others, 78 by
                    // 98 in the example above, and keeps the same top.
                    canvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, selectedStarIds[i]), drawableHeight + paddingHeight , drawableHeight + paddingHeight*3, true), (i * step) + margin, top, paint);
                } else {
                    canvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, starIds[i]), drawableHeight, drawableHeight, true), (i * step) + margin, top, paint);
                }
            } else {
                canvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, backgroundStarIds[i]), drawableHeight, drawableHeight, true), ((i * step) + margin), top, paint);
            }

            canvas.save();
        }
    }
}
