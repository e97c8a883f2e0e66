package app.favorites.nav;

/**
 * Injector of a screen: the fragment component (FeatureModuleComponent) implements it, and the
 * screen casts its component to it before reading its bindings.
 */
public interface FavoriteLocationComponent {}
