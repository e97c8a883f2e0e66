/*
 * Static helpers that build file entries from a path or buffered source, and IntRects from packed
 * longs or float edges.
 */
package app.ui2;

import app.cache.CachedValue;
import app.fs.entry.FileEntry;
import app.fs.entry.SourceEntry;
import app.geometry.IntRect;
import app.options.Options;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;

public abstract class SourceEntryFactory {
    public static FileEntry createPathEntry(Path path, FileSystem fileSystem, String str, Options options, int i) {
        // Bits 4 and 8 of i null out str and options respectively, so callers can leave those
        // arguments out.
        if ((i & 4) != 0) {
            str = null;
        }
        if ((i & 8) != 0) {
            options = null;
        }
        return new FileEntry(path, fileSystem, str, options);
    }

    public static SourceEntry createSourceEntry(BufferedSource bufferedSource, FileSystem fileSystem) {
        return new SourceEntry(bufferedSource, fileSystem, null);
    }

    public static final IntRect unpackIntRect(long j, long j2) {
        // j packs left in its high half and top in its low half; j2 packs width and height. Packs
        // (10,20) and (30,40) give IntRect(10,20,40,60).
        return new IntRect((int) (j >> 32), (int) (j & 4294967295L), ((int) (j2 >> 32)) + ((int) (j >> 32)), ((int) (4294967295L & j2)) + ((int) (j & 4294967295L)));
    }

    public static final IntRect roundToIntRect(CachedValue cachedValue) {
        // Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
        return new IntRect(Math.round(cachedValue.left), Math.round(cachedValue.top), Math.round(cachedValue.right), Math.round(cachedValue.bottom));
    }
}
