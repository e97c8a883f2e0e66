/*
 * Lazily computes a value from a fraction. Kinds 0 and 1 convert it with Density.toDp; kind 2
 * hands it, together with an ImageView, to BrazeImageUtils.s.
 */
package app.compose2;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;
import unit.Density;

public final class ImageSupplier implements Function0 {
    public final int kind;
    public final float fraction;
    public final Object target;

    /**
     * This constructor always sets kind 2, the only kind that reads target as an ImageView.
     */
    public ImageSupplier(float fraction, ImageView imageView) {
        this.kind = 2;
        this.fraction = fraction;
        this.target = imageView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((Density) this.target).toDp(this.fraction);
            case 1:
                return ((Density) this.target).toDp(this.fraction);
            default:
                ImageView imageView = (ImageView) this.target;
                return BrazeImageUtils.s(this.fraction, imageView);
        }
    }

    /**
     * Use 0 or 1 here, because kind 2 reads target as an ImageView, not a Density.
     */
    public ImageSupplier(Density density, float fraction, int kind) {
        this.kind = kind;
        this.target = density;
        this.fraction = fraction;
    }
}
