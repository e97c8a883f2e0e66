/*
 * Builds the default typography set once, at class load: three font families and 24 text styles
 * gathered into defaultTypography. ThemeProvider hands that set to content for every theme ordinal
 * it accepts. The static block runs strictly top to bottom: the families first, then the styles
 * that reference them, then the BrandTypography that collects the styles. Reading any field here
 * runs the whole block, and its reads of BrandColors swatches run that class's static block too.
 */
package theme;

import com.selnonex.dairyqueen.production.R;

import font.CacheKeySource;
import font.DealsComposables;
import font.FontFamily2;
import font.FontSlant;
import font.ProviderFontRequest;

import googlefont.GoogleFontProvider;
import googlefont.GoogleFontRequest;

import text.TextStyle2;

import ui.FontRequestFactory;
import ui.TextUnitFactory;

import util.FontListUtils;

public abstract class BrandTypographyDefaults {
    /**
     * DegularFontFamily serves the heading and button styles and FallbackFontFamily the body,
     * caption and link2 styles. The third, resource-backed family stays local to the block and is
     * used only by tag.
     */
    public static final DealsComposables DegularFontFamily;
    public static final BrandTypography defaultTypography;
    public static final DealsComposables FallbackFontFamily;

    static {
        // All four Google font requests share this one provider object. Each request pairs it with
        // one FontFamily2 constant, so the fallback family lists only Normal, Medium, Bold and
        // Black.
        GoogleFontProvider googleFontProvider = new GoogleFontProvider();
        FontFamily2 normal = FontFamily2.Normal;
        GoogleFontRequest normalRequest = new GoogleFontRequest(googleFontProvider, normal);
        FontFamily2 medium = FontFamily2.Medium;
        GoogleFontRequest mediumRequest = new GoogleFontRequest(googleFontProvider, medium);
        FontFamily2 bold = FontFamily2.Bold;
        GoogleFontRequest boldRequest = new GoogleFontRequest(googleFontProvider, bold);
        FontFamily2 black = FontFamily2.Black;
        FallbackFontFamily = new DealsComposables(FontListUtils.listOf(new CacheKeySource[]{normalRequest, mediumRequest, boldRequest, new GoogleFontRequest(googleFontProvider, black)}));
        FontFamily2 light = FontFamily2.Light;
        // The third argument is 12 for every upright resource file and 8 for every italic one in
        // this block; new entries should keep that pairing.
        ProviderFontRequest tartuffoBold = FontRequestFactory.create(R.font.tartuffo_bold, bold, 12);
        ProviderFontRequest tartuffoBoldItalic = FontRequestFactory.create(R.font.tartuffo_bold_italic, bold, 8);
        ProviderFontRequest tartuffoLight = FontRequestFactory.create(R.font.tartuffo_light, light, 12);
        ProviderFontRequest tartuffoLightItalic = FontRequestFactory.create(R.font.tartuffo_light_italic, light, 8);
        ProviderFontRequest tartuffoMedium = FontRequestFactory.create(R.font.tartuffo_medium, medium, 12);
        ProviderFontRequest tartuffoMediumItalic = FontRequestFactory.create(R.font.tartuffo_medium_italic, medium, 8);
        ProviderFontRequest tartuffoRegular = FontRequestFactory.create(R.font.tartuffo_regular, normal, 12);
        ProviderFontRequest tartuffoRegularItalic = FontRequestFactory.create(R.font.tartuffo_regular_italic, normal, 8);
        FontFamily2 thin = FontFamily2.Thin;
        // Ten entries: five weights from thin to bold, each upright and italic.
        DealsComposables tartuffoFamily = new DealsComposables(FontListUtils.listOf(new CacheKeySource[]{tartuffoBold, tartuffoBoldItalic, tartuffoLight, tartuffoLightItalic, tartuffoMedium, tartuffoMediumItalic, tartuffoRegular, tartuffoRegularItalic, FontRequestFactory.create(R.font.tartuffo_thin, thin, 12), FontRequestFactory.create(R.font.tartuffo_thin_italic, thin, 8)}));
        ProviderFontRequest degularBlack = FontRequestFactory.create(R.font.degular_black, black, 12);
        ProviderFontRequest degularBlackItalic = FontRequestFactory.create(R.font.degular_black_italic, black, 8);
        ProviderFontRequest degularBold = FontRequestFactory.create(R.font.degular_bold, bold, 12);
        ProviderFontRequest degularBoldItalic = FontRequestFactory.create(R.font.degular_bold_italic, bold, 8);
        // degular_italic is registered under Normal, which makes it the italic partner of
        // degular_regular.
        ProviderFontRequest degularItalic = FontRequestFactory.create(R.font.degular_italic, normal, 8);
        ProviderFontRequest degularLight = FontRequestFactory.create(R.font.degular_light, light, 12);
        ProviderFontRequest degularLightItalic = FontRequestFactory.create(R.font.degular_light_italic, light, 8);
        ProviderFontRequest degularMedium = FontRequestFactory.create(R.font.degular_medium, medium, 12);
        ProviderFontRequest degularMediumItalic = FontRequestFactory.create(R.font.degular_medium_italic, medium, 8);
        ProviderFontRequest degularRegular = FontRequestFactory.create(R.font.degular_regular, normal, 12);
        FontFamily2 semiBold = FontFamily2.SemiBold;
        // Fourteen entries across seven weights from thin to black, each upright and italic. This
        // family is also passed to BrandTypography as its header family.
        DegularFontFamily = new DealsComposables(FontListUtils.listOf(new CacheKeySource[]{degularBlack, degularBlackItalic, degularBold, degularBoldItalic, degularItalic, degularLight, degularLightItalic, degularMedium, degularMediumItalic, degularRegular, FontRequestFactory.create(R.font.degular_semibold, semiBold, 12), FontRequestFactory.create(R.font.degular_semibold_italic, semiBold, 8), FontRequestFactory.create(R.font.degular_thin, thin, 12), FontRequestFactory.create(R.font.degular_thin_italic, thin, 8)}));
        // Every style except link2 and button takes this swatch as its color.
        long textColor = BrandColors.Swatch28;
        // Each style follows one argument pattern: color, an sp size, a FontFamily2 constant, an
        // optional slant, a family, an em spacing, 0, a second sp value and a final int. For h1
        // through h6 the second sp value is the size times 1.2, for example 48 × 1.2 = 57.6.
        // Spacing grows from 0.02 em for h1–h3 to 0.04 for h4 and 0.05 from h5 on.
        TextStyle2 h1 = new TextStyle2(textColor, TextUnitFactory.sp(48), normal, null, DegularFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(57.6d), 16645976);
        TextStyle2 h1Bold = new TextStyle2(textColor, TextUnitFactory.sp(48), bold, null, DegularFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(57.6d), 16645976);
        TextStyle2 h2 = new TextStyle2(textColor, TextUnitFactory.sp(40), normal, null, DegularFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(48), 16645976);
        TextStyle2 h2Bold = new TextStyle2(textColor, TextUnitFactory.sp(40), bold, null, DegularFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(48), 16645976);
        TextStyle2 h3 = new TextStyle2(textColor, TextUnitFactory.sp(32), normal, null, DegularFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(38.4d), 16645976);
        TextStyle2 h3Bold = new TextStyle2(textColor, TextUnitFactory.sp(32), bold, null, DegularFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(38.4d), 16645976);
        TextStyle2 h4 = new TextStyle2(textColor, TextUnitFactory.sp(24), normal, null, DegularFontFamily, TextUnitFactory.em(0.04d), 0, TextUnitFactory.sp(28.8d), 16645976);
        TextStyle2 h4Bold = new TextStyle2(textColor, TextUnitFactory.sp(24), bold, null, DegularFontFamily, TextUnitFactory.em(0.04d), 0, TextUnitFactory.sp(28.8d), 16645976);
        TextStyle2 h5 = new TextStyle2(textColor, TextUnitFactory.sp(20), normal, null, DegularFontFamily, TextUnitFactory.em(0.05d), 0, TextUnitFactory.sp(24), 16645976);
        TextStyle2 h5Bold = new TextStyle2(textColor, TextUnitFactory.sp(20), bold, null, DegularFontFamily, TextUnitFactory.em(0.05d), 0, TextUnitFactory.sp(24), 16645976);
        TextStyle2 h6 = new TextStyle2(textColor, TextUnitFactory.sp(16), normal, null, DegularFontFamily, TextUnitFactory.em(0.05d), 0, TextUnitFactory.sp(19.2d), 16645976);
        TextStyle2 h6Bold = new TextStyle2(textColor, TextUnitFactory.sp(16), bold, null, DegularFontFamily, TextUnitFactory.em(0.05d), 0, TextUnitFactory.sp(19.2d), 16645976);
        // h7Bold breaks the 1.2 ratio: 14 sp pairs with 18.2, a factor of 1.3, and it has no
        // regular variant.
        TextStyle2 h7Bold = new TextStyle2(textColor, TextUnitFactory.sp(14), bold, null, DegularFontFamily, TextUnitFactory.em(0.05d), 0, TextUnitFactory.sp(18.2d), 16645976);
        // Body styles use the fallback family and a factor of 1.5: 16 gives 24 and 14 gives 21.
        TextStyle2 body1 = new TextStyle2(textColor, TextUnitFactory.sp(16), normal, null, FallbackFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(24), 16645976);
        TextStyle2 body1Bold = new TextStyle2(textColor, TextUnitFactory.sp(16), bold, null, FallbackFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(24), 16645976);
        TextStyle2 body2 = new TextStyle2(textColor, TextUnitFactory.sp(14), normal, null, FallbackFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(21), 16645976);
        TextStyle2 body2Bold = new TextStyle2(textColor, TextUnitFactory.sp(14), bold, null, FallbackFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(21), 16645976);
        // The caption variants without Bold use SemiBold rather than Normal, with a factor of 1.4:
        // 12 gives 16.8 and 10 gives 14.
        TextStyle2 caption1 = new TextStyle2(textColor, TextUnitFactory.sp(12), semiBold, null, FallbackFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(16.8d), 16645976);
        TextStyle2 caption1Bold = new TextStyle2(textColor, TextUnitFactory.sp(12), bold, null, FallbackFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(16.8d), 16645976);
        TextStyle2 caption2 = new TextStyle2(textColor, TextUnitFactory.sp(10), semiBold, null, FallbackFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(14), 16645976);
        TextStyle2 caption2Bold = new TextStyle2(textColor, TextUnitFactory.sp(10), bold, null, FallbackFontFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(14), 16645976);
        // tag is the only style with a non-null slant, the only one in the local resource family
        // and the only one with a different final int. Its second sp value is 16 × 1.1 = 17.6.
        TextStyle2 tag = new TextStyle2(textColor, TextUnitFactory.sp(16), normal, new FontSlant(1), tartuffoFamily, TextUnitFactory.em(0.02d), 0, TextUnitFactory.sp(17.6d), 16645968);
        long accentColor = BrandColors.Swatch02;
        // link2 builds its FontFamily2 inline from 700 instead of reusing a shared constant, and
        // gives its sixth argument in sp rather than em.
        TextStyle2 link2 = new TextStyle2(accentColor, TextUnitFactory.sp(14), new FontFamily2(700), null, FallbackFontFamily, TextUnitFactory.sp(1.25d), 0, TextUnitFactory.sp(21), 16645976);
        TextStyle2 button = new TextStyle2(accentColor, TextUnitFactory.sp(16), bold, null, DegularFontFamily, TextUnitFactory.em(0.05d), 0, TextUnitFactory.sp(19.2d), 16645976);
        // Argument order must match the BrandTypography constructor exactly, since every style
        // slot has the same type.
        defaultTypography = new BrandTypography(h1, h1Bold, h2, h2Bold, h3, h3Bold, h4, h4Bold, h5, h5Bold, h6, h6Bold, h7Bold, body1, body1Bold, body2, body2Bold, caption1, caption1Bold, caption2, caption2Bold, tag, link2, button, DegularFontFamily);
    }
}
