package pb;

import coil3.Extras;
import coil3.request.ImageRequest;
import coil3.request.ImageRequestsKt;
import coil3.size.Size;

/**
 * Coil's request extensions (coil3.request.ImageRequestsKt) under their shrunk name: a(builder) is
 * crossfade(true) (the shrinker dropped the constant argument), applied before build(); b is the
 * maxBitmapSize extras key.
 */
public final class j_2 {
    public static final Extras.Key<Size> b = ImageRequestsKt.getMaxBitmapSize(Extras.Key.Companion);

    public static ImageRequest.Builder a(ImageRequest.Builder builder) {
        return ImageRequestsKt.crossfade(builder, true);
    }

    private j_2() {
    }
}
