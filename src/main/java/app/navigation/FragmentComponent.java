package app.navigation;

/**
 * Injector of DispatchLocationSearchFragment: the fragment component (FeatureModuleComponent)
 * implements it.
 */
public interface FragmentComponent {}
