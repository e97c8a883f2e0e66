package theme;

/** The typography the theme provides: an instance of DqTypography, so every cast its callers make holds. */
public final class DqTypographyValues extends DqTypography {
}
