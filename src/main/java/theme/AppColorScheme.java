package theme;

/**
 * The colour roles under the scheme name the decompiled callers cast to. The theme provides
 * DqColorSchemes.defaultScheme (a DqColorScheme, so an AppColorScheme too).
 */
public class AppColorScheme extends AppColors {
}
