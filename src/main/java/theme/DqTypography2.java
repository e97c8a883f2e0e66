package theme;

/** The text styles under the second name decompiled callers cast to; the instance the theme provides. */
public class DqTypography2 extends app.theme.AppTypography {
    /** The one typography of the Rebrand theme. */
    public static final DqTypography2 Rebrand = new DqTypographyValues();
}
