package app.image2;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Exposes getters for a crop rectangle, format code, corner points, rotation and file path.
 */
public interface FrameInfo {
    Rect getCropRect();

    int getFormat();

    Point[] getCorners();

    int getRotation();

    String getFilePath();
}
