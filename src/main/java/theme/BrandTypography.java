/*
 * Bundles the 24 text styles and the header font family that make up one typography set. It is an
 * immutable value object with field-by-field equality, a hash built from the same fields and a
 * readable string. BrandTypographyDefaults builds the instance shown, and ThemeProvider provides
 * it to content through SpacingLocal.
 */
package theme;

import font.DealsComposables;

import hashing.HashUtils;

import text.TextStyle2;

public final class BrandTypography {
    public final TextStyle2 h1, h1Bold, h2, h2Bold, h3, h3Bold, h4, h4Bold, h5, h5Bold, h6, h6Bold, h7Bold;
    public final TextStyle2 body1, body1Bold, body2, body2Bold;
    public final TextStyle2 caption1, caption1Bold, caption2, caption2Bold;
    public final TextStyle2 tag, link2, button;
    public final DealsComposables headerFontFamily;

    /**
     * Arguments are stored as given, with no checks, in field order. All 24 style slots share one
     * type, so positional callers such as BrandTypographyDefaults must keep this exact order;
     * swapping two arguments compiles and silently misassigns the styles.
     */
    public BrandTypography(TextStyle2 h1, TextStyle2 h1Bold, TextStyle2 h2, TextStyle2 h2Bold, TextStyle2 h3, TextStyle2 h3Bold, TextStyle2 h4, TextStyle2 h4Bold, TextStyle2 h5, TextStyle2 h5Bold, TextStyle2 h6, TextStyle2 h6Bold, TextStyle2 h7Bold, TextStyle2 body1, TextStyle2 body1Bold, TextStyle2 body2, TextStyle2 body2Bold, TextStyle2 caption1, TextStyle2 caption1Bold, TextStyle2 caption2, TextStyle2 caption2Bold, TextStyle2 tag, TextStyle2 link2, TextStyle2 button, DealsComposables headerFontFamily) {
        this.h1 = h1;
        this.h1Bold = h1Bold;
        this.h2 = h2;
        this.h2Bold = h2Bold;
        this.h3 = h3;
        this.h3Bold = h3Bold;
        this.h4 = h4;
        this.h4Bold = h4Bold;
        this.h5 = h5;
        this.h5Bold = h5Bold;
        this.h6 = h6;
        this.h6Bold = h6Bold;
        this.h7Bold = h7Bold;
        this.body1 = body1;
        this.body1Bold = body1Bold;
        this.body2 = body2;
        this.body2Bold = body2Bold;
        this.caption1 = caption1;
        this.caption1Bold = caption1Bold;
        this.caption2 = caption2;
        this.caption2Bold = caption2Bold;
        this.tag = tag;
        this.link2 = link2;
        this.button = button;
        this.headerFontFamily = headerFontFamily;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandTypography)) {
            return false;
        }
        BrandTypography other = (BrandTypography) obj;
        // Compares every field with equals, in declaration order. Two distinct instances built
        // from equal styles and an equal font family are therefore equal.
        return this.h1.equals(other.h1) && this.h1Bold.equals(other.h1Bold) && this.h2.equals(other.h2) && this.h2Bold.equals(other.h2Bold) && this.h3.equals(other.h3) && this.h3Bold.equals(other.h3Bold) && this.h4.equals(other.h4) && this.h4Bold.equals(other.h4Bold) && this.h5.equals(other.h5) && this.h5Bold.equals(other.h5Bold) && this.h6.equals(other.h6) && this.h6Bold.equals(other.h6Bold) && this.h7Bold.equals(other.h7Bold) && this.body1.equals(other.body1) && this.body1Bold.equals(other.body1Bold) && this.body2.equals(other.body2) && this.body2Bold.equals(other.body2Bold) && this.caption1.equals(other.caption1) && this.caption1Bold.equals(other.caption1Bold) && this.caption2.equals(other.caption2) && this.caption2Bold.equals(other.caption2Bold) && this.tag.equals(other.tag) && this.link2.equals(other.link2) && this.button.equals(other.button) && this.headerFontFamily.equals(other.headerFontFamily);
    }

    @Override
    public final int hashCode() {
        // Starts from h1's hash times 31, then folds in each later style, innermost call first,
        // through HashUtils.hash with 31 as its middle argument, ending with button. The hash of
        // the header family's fonts list is added outside that chain. Reordering the fields or the
        // nesting changes every resulting hash value.
        return this.headerFontFamily.fonts.hashCode() + HashUtils.hash(HashUtils.hash(HashUtils.hash(HashUtils.hash(HashUtils.hash(
                HashUtils.hash(HashUtils.hash(HashUtils.hash(HashUtils.hash(HashUtils.hash(
                HashUtils.hash(HashUtils.hash(HashUtils.hash(HashUtils.hash(HashUtils.hash(
                HashUtils.hash(HashUtils.hash(HashUtils.hash(HashUtils.hash(HashUtils.hash(
                HashUtils.hash(HashUtils.hash(HashUtils.hash(
                this.h1.hashCode() * 31, 31, this.h1Bold), 31, this.h2), 31, this.h2Bold), 31, this.h3), 31, this.h3Bold), 31, this.h4), 31, this.h4Bold), 31, this.h5), 31, this.h5Bold), 31, this.h6), 31, this.h6Bold), 31, this.h7Bold), 31, this.body1), 31, this.body1Bold), 31, this.body2), 31, this.body2Bold), 31, this.caption1), 31, this.caption1Bold), 31, this.caption2), 31, this.caption2Bold), 31, this.tag), 31, this.link2), 31, this.button);
    }

    @Override
    public final String toString() {
        // The output begins with the literal prefix shown rather than the class name, so log
        // searches must use that prefix. Every field appears as name=value in declaration order.
        return "DqTypography(h1=" + this.h1 + ", h1Bold=" + this.h1Bold + ", h2=" + this.h2 + ", h2Bold=" + this.h2Bold + ", h3=" + this.h3 + ", h3Bold=" + this.h3Bold + ", h4=" + this.h4 + ", h4Bold=" + this.h4Bold + ", h5=" + this.h5 + ", h5Bold=" + this.h5Bold + ", h6=" + this.h6 + ", h6Bold=" + this.h6Bold + ", h7Bold=" + this.h7Bold + ", body1=" + this.body1 + ", body1Bold=" + this.body1Bold + ", body2=" + this.body2 + ", body2Bold=" + this.body2Bold + ", caption1=" + this.caption1 + ", caption1Bold=" + this.caption1Bold + ", caption2=" + this.caption2 + ", caption2Bold=" + this.caption2Bold + ", tag=" + this.tag + ", link2=" + this.link2 + ", button=" + this.button + ", headerFontFamily=" + this.headerFontFamily + ")";
    }
}
