package theme;

/** The colour roles under the scheme name the decompiled callers cast to; the instance the theme provides. */
public class AppColorScheme extends AppColors {
    /** The one scheme of the Rebrand theme. */
    public static final AppColorScheme Rebrand = new DqColors();
}
