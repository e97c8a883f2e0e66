/*
 * Base for building Typeface objects from font resources and font lists. It offers a resource-file
 * helper and a weight/italic matcher, and leaves the family-file and font-info builders to
 * subclasses.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.List;

public abstract class FontFamilyProvider {

    public FontFamilyProvider() {
        new ConcurrentHashMap<>();
    }

    /**
     * Copies the resource into a fresh cache file and loads a Typeface from its path. The file is
     * deleted in finally whatever happens. Returns null when no cache file can be made, when the
     * copy reports failure, or when a RuntimeException is thrown.
     */
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        File file = FontFileUtils.createCacheFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (FontFileUtils.copyResourceToFile(file, resources, id)) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Scores each font as twice the distance between its c and the target (400, or 700 when BOLD
     * is set), plus 1 when d differs from the ITALIC flag. The lowest score wins, so c dominates
     * and d only breaks near-ties. Equal scores keep the earlier font, and an empty array returns
     * null.
     */
    public static x6.h_2 chooseFont(x6.h_2[] fonts, int style) {
        int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean targetItalic = (style & Typeface.ITALIC) != 0;
        x6.h_2 best = null;
        int bestScore = Integer.MAX_VALUE;
        for (x6.h_2 font : fonts) {
            int score = Math.abs(font.c - targetWeight) * 2 + (font.d == targetItalic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public abstract android.graphics.Typeface createFromFontFamilyFiles(Context context, q6.e_2 fontFamilyFiles, Resources resources, int style);

    public android.graphics.Typeface createFromFontInfoWithFallback(Context context, List fonts, int defaultStyle) {
        // This base version always throws; only subclasses that override it can serve this call.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract android.graphics.Typeface createFromFontInfo(Context context, x6.h_2[] fonts, int style);

    public FontFamilyProvider(int unused) {
    }
}
