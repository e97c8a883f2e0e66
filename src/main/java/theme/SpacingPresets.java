/*
 * Holds the shared padding values and the spacing scale as static constants, built once at class
 * init.
 */
package theme;

public abstract class SpacingPresets
{
    public static final q2.f_2 bottomInset20;

    public static final q2.f_2 endInset28;
    public static final q2.f_2 inset16;
    public static final q2.f_2 inset28;

    public static final q2.f_2 inset4;
    public static final q2.f_2 inset50;
    public static final q2.f_2 inset8;
    public static final q2.f_2 largeInset;
    public static final q2.f_2 mediumInset;
    public static final q2.f_2 smallInset;
    public static final q2.f_2 topInset28;

    /** The spacing scale by size, for the padding and spacer helpers (theme.tokenDp): 2, 4, 8, 16, 24, 32, 48 dp. */
    public static final DimensionValue XXSmall = SpaceXXSmall.INSTANCE;
    public static final DimensionValue XSmall = SpaceXSmall.INSTANCE;
    public static final DimensionValue Small = SpaceSmall.INSTANCE;
    public static final DimensionValue Medium = SpaceMedium.INSTANCE;
    public static final DimensionValue Large = SpaceLarge.INSTANCE;
    public static final DimensionValue XLarge = SpaceXLarge.INSTANCE;
    public static final DimensionValue XXLarge = SpaceXXLarge.INSTANCE;

    static {
        // The three symmetric insets follow one pattern, (x, x, 0, 10), with x of 28, 20 and 10.
        // The one-sided insets put their single value in a different slot and pass a different
        // last int.
        largeInset = q2.g_2.c(28.0f, 28.0f, 0.0f, 10);
        mediumInset = q2.g_2.c(20.0f, 20.0f, 0.0f, 10);
        smallInset = q2.g_2.c(10.0f, 10.0f, 0.0f, 10);
        inset16 = q2.g_2.b(16.0f);
        endInset28 = q2.g_2.c(0.0f, 0.0f, 28.0f, 7);
        bottomInset20 = q2.g_2.c(0.0f, 20.0f, 0.0f, 11);
        topInset28 = q2.g_2.c(28.0f, 0.0f, 0.0f, 14);
        // inset50 is the only value built with g_2.a and an int argument; the others pass floats
        // to b or c.
        inset50 = q2.g_2.a(50);
        inset4 = q2.g_2.b(4.0f);
        inset8 = q2.g_2.b(8.0f);
        inset28 = q2.g_2.b(28.0f);
    }
}
