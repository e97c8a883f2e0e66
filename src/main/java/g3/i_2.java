package g3;

import androidx.compose.material3.tokens.ColorLightTokens;

/**
 * ColorLightTokens (packed colors), the tokens kept in declaration order (SurfaceTint, which no caller reads, was
 * dropped): a Background, b Error, c ErrorContainer, d InverseOnSurface, e InversePrimary, f InverseSurface, g OnBackground, h OnError, i OnErrorContainer, j OnPrimary, k OnPrimaryContainer, l OnPrimaryFixed, m OnPrimaryFixedVariant, n OnSecondary, o OnSecondaryContainer, p OnSecondaryFixed, q OnSecondaryFixedVariant, r OnSurface, s OnSurfaceVariant, t OnTertiary, u OnTertiaryContainer, v OnTertiaryFixed, w OnTertiaryFixedVariant, x Outline, y OutlineVariant, z Primary, A PrimaryContainer, B PrimaryFixed, C PrimaryFixedDim, D Scrim, E Secondary, F SecondaryContainer, G SecondaryFixed, H SecondaryFixedDim, I Surface, J SurfaceBright, K SurfaceContainer, L SurfaceContainerHigh, M SurfaceContainerHighest, N SurfaceContainerLow, O SurfaceContainerLowest, P SurfaceDim, Q SurfaceVariant, R Tertiary, S TertiaryContainer, T TertiaryFixed, U TertiaryFixedDim.
 */
public final class i_2 {
    private static final ColorLightTokens TOKENS = ColorLightTokens.INSTANCE;
    public static final long a = TokenValues.color(TOKENS, "Background");
    public static final long b = TokenValues.color(TOKENS, "Error");
    public static final long c = TokenValues.color(TOKENS, "ErrorContainer");
    public static final long d = TokenValues.color(TOKENS, "InverseOnSurface");
    public static final long e = TokenValues.color(TOKENS, "InversePrimary");
    public static final long f = TokenValues.color(TOKENS, "InverseSurface");
    public static final long g = TokenValues.color(TOKENS, "OnBackground");
    public static final long h = TokenValues.color(TOKENS, "OnError");
    public static final long i = TokenValues.color(TOKENS, "OnErrorContainer");
    public static final long j = TokenValues.color(TOKENS, "OnPrimary");
    public static final long k = TokenValues.color(TOKENS, "OnPrimaryContainer");
    public static final long l = TokenValues.color(TOKENS, "OnPrimaryFixed");
    public static final long m = TokenValues.color(TOKENS, "OnPrimaryFixedVariant");
    public static final long n = TokenValues.color(TOKENS, "OnSecondary");
    public static final long o = TokenValues.color(TOKENS, "OnSecondaryContainer");
    public static final long p = TokenValues.color(TOKENS, "OnSecondaryFixed");
    public static final long q = TokenValues.color(TOKENS, "OnSecondaryFixedVariant");
    public static final long r = TokenValues.color(TOKENS, "OnSurface");
    public static final long s = TokenValues.color(TOKENS, "OnSurfaceVariant");
    public static final long t = TokenValues.color(TOKENS, "OnTertiary");
    public static final long u = TokenValues.color(TOKENS, "OnTertiaryContainer");
    public static final long v = TokenValues.color(TOKENS, "OnTertiaryFixed");
    public static final long w = TokenValues.color(TOKENS, "OnTertiaryFixedVariant");
    public static final long x = TokenValues.color(TOKENS, "Outline");
    public static final long y = TokenValues.color(TOKENS, "OutlineVariant");
    public static final long z = TokenValues.color(TOKENS, "Primary");
    public static final long A = TokenValues.color(TOKENS, "PrimaryContainer");
    public static final long B = TokenValues.color(TOKENS, "PrimaryFixed");
    public static final long C = TokenValues.color(TOKENS, "PrimaryFixedDim");
    public static final long D = TokenValues.color(TOKENS, "Scrim");
    public static final long E = TokenValues.color(TOKENS, "Secondary");
    public static final long F = TokenValues.color(TOKENS, "SecondaryContainer");
    public static final long G = TokenValues.color(TOKENS, "SecondaryFixed");
    public static final long H = TokenValues.color(TOKENS, "SecondaryFixedDim");
    public static final long I = TokenValues.color(TOKENS, "Surface");
    public static final long J = TokenValues.color(TOKENS, "SurfaceBright");
    public static final long K = TokenValues.color(TOKENS, "SurfaceContainer");
    public static final long L = TokenValues.color(TOKENS, "SurfaceContainerHigh");
    public static final long M = TokenValues.color(TOKENS, "SurfaceContainerHighest");
    public static final long N = TokenValues.color(TOKENS, "SurfaceContainerLow");
    public static final long O = TokenValues.color(TOKENS, "SurfaceContainerLowest");
    public static final long P = TokenValues.color(TOKENS, "SurfaceDim");
    public static final long Q = TokenValues.color(TOKENS, "SurfaceVariant");
    public static final long R = TokenValues.color(TOKENS, "Tertiary");
    public static final long S = TokenValues.color(TOKENS, "TertiaryContainer");
    public static final long T = TokenValues.color(TOKENS, "TertiaryFixed");
    public static final long U = TokenValues.color(TOKENS, "TertiaryFixedDim");

    private i_2() {
    }
}
