/*
 * Image frame built either from a media Image or from a Bitmap. Each frame records its width,
 * height, rotation and a format code. Image frames keep the image inside a TypedDispatcher, and
 * their planes can be read through getPlanes2. Bitmap frames keep the bitmap, always have rotation
 * 0, and never set the image reference.
 */
package image.buffer;

import android.graphics.Bitmap;
import android.media.Image;

import app.dispatch7.TypedDispatcher;

import app.multi.Preconditions;

public final class ImageFrame {
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final int format;
    public volatile TypedDispatcher imageRef;
    public volatile Bitmap bitmap;
    
    public ImageFrame(Image image, int width, int height, int rotationDegrees) {
        // The image is held as the dispatcher's target, which getPlanes2 casts back to Image.
        imageRef = new TypedDispatcher(image, 9);
        this.width = width;
        this.height = height;
        validateRotation(rotationDegrees);
        this.rotationDegrees = rotationDegrees;
        this.format = 35;
    }
    
    public static void validateRotation(int rotation) {
        // Only the four right angles pass; for example, 45 fails and checkArgument receives false.
        boolean isValid = rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270;
        Preconditions.checkArgument("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", isValid);
    }
    
    public ImageFrame(Bitmap bitmap) {
        Preconditions.checkNotNull(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        validateRotation(0);
        this.rotationDegrees = 0;
        // Bitmap frames get format -1, distinct from the 35 set for Image frames.
        this.format = -1;
    }
    
    public final Image.Plane[] getPlanes2() {
        // Null for Bitmap-backed frames, since their constructor never assigns imageRef.
        if (imageRef == null) {
            return null;
        }
        Image.Plane[] planes = ((Image) imageRef.target).getPlanes();
        return planes;
    }
}
