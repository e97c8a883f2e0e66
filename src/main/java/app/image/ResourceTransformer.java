/*
 * Transforms a Resource to a target width and height using an Android Context, and as a CacheKey
 * it also feeds its identity into a digest.
 */
package app.image;

import android.content.Context;

import resource.Resource;

public interface ResourceTransformer extends CacheKey {
  Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
