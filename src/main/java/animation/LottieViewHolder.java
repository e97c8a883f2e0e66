/*
 * Keeps one Lottie animation view in a final field that only the constructor sets.
 */
package animation;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieViewHolder {

    public final LottieAnimationView lottieView;

    public LottieViewHolder(LottieAnimationView lottieView) {
        this.lottieView = lottieView;
    }
}
