package app.theme;

/** The colour scheme under this package's name; the class of the scheme the theme provides. */
public class AppColorScheme extends theme.AppColorScheme {
}
