/*
 * Holds the brand palette as Compose colors. Each named swatch is computed once, in the static
 * block, by passing a packed color literal to Compose's Color(Long), and is read elsewhere as a
 * raw long. BrandTypographyDefaults reads Swatch28 as the color of most text styles and Swatch02
 * for the link and button styles.
 */
package theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Declared abstract with only static members, so it serves as a namespace and is never
 * instantiated.
 */
public abstract class BrandColors {
    /**
     * A compile-time constant, so Java callers get it inlined and reading it does not run the
     * static block below.
     */
    public static final int Zero = 0;

    /**
     * Each swatch is a blank final, so Java requires the static block to assign it exactly once;
     * removing an assignment there stops compilation. The type is long because Compose's Color is
     * a value class that Java code sees as its underlying long.
     */
    public static final long Swatch01;

    public static final long Swatch02;

    public static final long Swatch03;

    public static final long Swatch04;

    public static final long Swatch05;

    public static final long Swatch06;

    public static final long Swatch07;

    public static final long Swatch08;

    public static final long Swatch09;

    public static final long Swatch10;

    public static final long Swatch11;

    public static final long Swatch12;

    public static final long Swatch13;

    public static final long Swatch14;

    public static final long Swatch15;

    public static final long Swatch16;

    public static final long Swatch17;

    public static final long Swatch18;

    public static final long Swatch19;

    public static final long Swatch20;

    public static final long Swatch21;

    public static final long Swatch22;

    public static final long Swatch23;

    public static final long Swatch24;

    public static final long Swatch25;

    public static final long Swatch26;

    public static final long Swatch27;

    public static final long Swatch28;

    public static final long Swatch29;

    public static final long Swatch30;

    public static final long Swatch31;

    public static final long Swatch32;

    public static final long Swatch33;

    static {
        // Each literal must carry its alpha in the top byte, because Color(Long) reads the value
        // as ARGB; a literal without those bits would produce a fully transparent color.
        Swatch01 = ColorKt.Color(4293390078L);
        ColorKt.Color(4291484412L);
        ColorKt.Color(4287935738L);
        ColorKt.Color(4284452855L);
        ColorKt.Color(4280904436L);
        Swatch02 = ColorKt.Color(4278930651L);
        Swatch03 = ColorKt.Color(4278795695L);
        Swatch04 = ColorKt.Color(4278660739L);
        ColorKt.Color(4294899960L);
        ColorKt.Color(4294959589L);
        ColorKt.Color(4294887631L);
        ColorKt.Color(4294873247L);
        ColorKt.Color(4294793583L);
        ColorKt.Color(4294713919L);
        ColorKt.Color(4292936481L);
        Swatch05 = ColorKt.Color(4290052634L);
        ColorKt.Color(4287103508L);
        Swatch06 = ColorKt.Color(4293983487L);
        ColorKt.Color(4292999678L);
        Swatch07 = ColorKt.Color(4290704126L);
        Swatch08 = ColorKt.Color(4288736509L);
        ColorKt.Color(4286440957L);
        Swatch09 = ColorKt.Color(4284407548L);
        ColorKt.Color(4279882235L);
        Swatch10 = ColorKt.Color(4278495437L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4294901243L);
        ColorKt.Color(4294834935L);
        ColorKt.Color(4294768883L);
        Swatch11 = ColorKt.Color(4294702832L);
        Swatch12 = ColorKt.Color(4293314722L);
        Swatch13 = ColorKt.Color(4291992150L);
        Swatch14 = ColorKt.Color(4294309880L);
        Swatch15 = ColorKt.Color(4293521136L);
        Swatch16 = ColorKt.Color(4292732649L);
        Swatch17 = ColorKt.Color(4291679703L);
        Swatch18 = ColorKt.Color(4289378233L);
        Swatch19 = ColorKt.Color(4285363575L);
        Swatch20 = ColorKt.Color(4283849822L);
        Swatch21 = ColorKt.Color(4291589141L);
        Swatch22 = ColorKt.Color(4288830481L);
        ColorKt.Color(4278225969L);
        Swatch23 = ColorKt.Color(4278218810L);
        Swatch24 = ColorKt.Color(4294967295L);
        Swatch25 = ColorKt.Color(4294901243L);
        Swatch26 = ColorKt.Color(4294703607L);
        Swatch27 = ColorKt.Color(4294243056L);
        Swatch28 = ColorKt.Color(4278457649L);
        Swatch29 = ColorKt.Color(4279966491L);
        Swatch30 = ColorKt.Color(4292409342L);
        Swatch31 = ColorKt.Color(4294962907L);
        Swatch32 = ColorKt.Color(4294766573L);
        Swatch33 = ColorKt.Color(4294178551L);
    }
}
