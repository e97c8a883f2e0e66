/*
 * Holds a mode and a CarouselLayoutManager and derives an orientation and an offset from them;
 * getOffset returns 0 in mode 0, and otherwise returns n when K0() is true and 0 when it is false.
 */
package app.ui.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselKeyline {

    public final int orientation;
    public int mode;
    public CarouselLayoutManager layoutManager;

    public CarouselKeyline(int orientation) {
        this.orientation = orientation;
    }

    public final int getOffset() {
        switch (this.mode) {
            case 0:
                return 0;
            default:

                CarouselLayoutManager carouselLayoutManager = this.layoutManager;

                return carouselLayoutManager.K0() ? carouselLayoutManager.n : 0;
        }
    }

    public CarouselKeyline(CarouselLayoutManager carouselLayoutManager, int mode) {

        // Mode 1 maps to orientation 0 and every other mode maps to 1, so mode 0 gives orientation
        // 1.
        this(mode == 1 ? 0 : 1);
        this.mode = mode;
        this.layoutManager = carouselLayoutManager;
    }
}
