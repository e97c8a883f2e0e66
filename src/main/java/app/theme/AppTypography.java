package app.theme;

/** The text styles under this package's name; a superclass of the typography the theme provides. */
public class AppTypography extends theme.AppTypography {
}
