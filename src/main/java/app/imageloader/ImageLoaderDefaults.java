/*
 * Builds shared b7.f_2 constants once in a static block. installCache stores a ub.a_2(200) under
 * ImageRequestKeys.decoderKey in a builder's q extras.
 */
package app.imageloader;

import kotlin.collections.EmptyList;

import app.imageloader.f_2;

import app.ui2.t1_2;

public abstract class ImageLoaderDefaults {
    public static final b7.f_2 disallowAnimatedKey;
    public static final b7.f_2 emptyTransformationsKey;
    public static final b7.f_2 allowConversionKey;
    public static final b7.f_2 memoryCacheKey;

    static {
        emptyTransformationsKey = new b7.f_2(EmptyList.a);
        // t1_2.a(4096) is called before each qb.a_2 is built. Width and height are both 4096 and
        // are combined in a qb.h_2 for memoryCacheKey.
        t1_2.a(4096);
        qb.a_2 width = new qb.a_2(4096);
        t1_2.a(4096);
        qb.a_2 height = new qb.a_2(4096);
        memoryCacheKey = new b7.f_2(new qb.h_2(width, height));
        Boolean bool = Boolean.FALSE;
        disallowAnimatedKey = new b7.f_2(bool);
        allowConversionKey = new b7.f_2(Boolean.TRUE);
    }

    public static final void installCache(f_2 tokenRequestBuilder) {
        za.h_2 mutableTokenMap;
        b7.f_2 optionKey = ImageRequestKeys.decoderKey;
        Object obj = new ub.a_2(200);
        Object obj2 = tokenRequestBuilder.q;
        // The extras are converted to a mutable builder on first write.
        if (obj2 instanceof za.h_2) {
            mutableTokenMap = (za.h_2) obj2;
        } else if (obj2 instanceof za.i_2) {
            za.h_2 mutableTokenMap2 = new za.h_2((za.i_2) obj2);
            tokenRequestBuilder.q = mutableTokenMap2;
            mutableTokenMap = mutableTokenMap2;
        } else {
            throw new AssertionError();
        }
        b7.f_2 optionKey2 = ImageRequestKeys.decoderKey;
        mutableTokenMap.a.put(optionKey2, obj);
    }
}
