/*
 * Draws a debug line over a carousel RecyclerView once per entry in debugItems. The paint is made
 * in the constructor and reused. Each pass resets the paint's stroke width from a dimension
 * resource and its color from a blend of two fixed colors. It then reads the
 * CarouselLayoutManager's q keyline object to choose where the line starts and ends. When J0()
 * returns true, the line runs along the y axis at x = 0; otherwise it runs along the x axis at y =
 * 0.
 */
package app.ui.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j2_2;
import androidx.recyclerview.widget.s1_2;
import androidx.recyclerview.widget.v1_2;

import app.colors.ColorScratch;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.selnonex.dairyqueen.production.R;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class CarouselDebugDecoration extends s1_2 {

    public final Paint paint;
    /**
     * Raw list that onDrawOver reads, casting each element to FanReferralShareScreenState; it is
     * wrapped as unmodifiable at construction.
     */
    public final List debugItems;

    public CarouselDebugDecoration() {

        Paint paint = new Paint();
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
        this.paint = paint;
        List unmodifiableList = DesugarCollections.unmodifiableList(new ArrayList());
        this.debugItems = unmodifiableList;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, j2_2 state) {

        super.onDrawOver(canvas, recyclerView, state);

        Paint paint = this.paint;
        // Replaces the 5-pixel width set in the constructor on every draw, so the resource value
        // is the width actually drawn.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));

        for (FanReferralShareScreenState debugItem : (List<FanReferralShareScreenState>) this.debugItems) {
            // Throws NullPointerException on a null entry before anything is drawn for it.
            debugItem.getClass();
            ThreadLocal scratch = ColorScratch.SCRATCH;

            // Blends each ARGB channel between the two colors with a fraction of 0, so each
            // channel is (1 - 0) * first + 0 * second; this gives back the first color unchanged
            // (for example, a channel of 255 stays 255).
            float alpha = (1.0f - 0.0f) * Color.alpha(-65281);
            float alpha2 = (0.0f * Color.alpha(-16776961)) + alpha;
            float red = (1.0f - 0.0f) * Color.red(-65281);
            float red2 = (0.0f * Color.red(-16776961)) + red;
            float green = (1.0f - 0.0f) * Color.green(-65281);
            float green2 = (0.0f * Color.green(-16776961)) + green;
            float blue = (1.0f - 0.0f) * Color.blue(-65281);
            paint.setColor(Color.argb((int) alpha2, (int) red2, (int) green2, (int) ((0.0f * Color.blue(-16776961)) + blue)));

            boolean verticalLine = ((CarouselLayoutManager) recyclerView.getLayoutManager()).J0();
            int start = 0;
            if (verticalLine) {

                CarouselKeyline startKeyline = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                // In mode 0 the start stays 0; any other mode starts at J() of the keyline's
                // layout manager.
                switch (startKeyline.mode) {
                    case 0:
                        break;
                    default:
                        start = startKeyline.layoutManager.J();
                        break;
                }
                CarouselKeyline endKeyline = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int end;
                // Mode 0 ends at o; other modes end at o minus G(), so o = 1000 and G() = 40 give
                // 960.
                switch (endKeyline.mode) {
                    case 0:
                        end = endKeyline.layoutManager.o;
                        break;
                    default:
                        {
                            v1_2 layoutManager = endKeyline.layoutManager;
                            end = layoutManager.o - layoutManager.G();
                            break;
                        }
                }
                canvas.drawLine(0.0f, start, 0.0f, end, paint);
            } else {

                CarouselKeyline startKeyline = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                // Mirrors the branch above on the other axis: here mode 0 takes H() as the start
                // and other modes start at 0.
                switch (startKeyline.mode) {
                    case 0:
                        start = startKeyline.layoutManager.H();
                        break;
                    default:
                        break;
                }
                CarouselKeyline endKeyline = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int end;
                // Mode 0 ends at n minus I(); other modes end at n itself.
                switch (endKeyline.mode) {
                    case 0:
                        {
                            v1_2 layoutManager = endKeyline.layoutManager;
                            end = layoutManager.n - layoutManager.I();
                            break;
                        }
                    default:
                        end = endKeyline.layoutManager.n;
                        break;
                }
                canvas.drawLine(start, 0.0f, end, 0.0f, paint);
            }
        }
    }
}
