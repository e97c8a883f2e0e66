/*
 * Shares two defaults: a SizeAreaComparator built with false, and a 320x240 Size.
 */
package app.camera.capture;

import android.util.Size;

import app.util6.SizeAreaComparator;

public abstract class DefaultSizes
{
    public static final SizeAreaComparator defaultOptions = new SizeAreaComparator(
            false);
    public static final Size defaultSize = new Size(320, 240);
}
