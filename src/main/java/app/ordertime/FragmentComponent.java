package app.ordertime;

/**
 * Injector of OrderTimeBottomSheet: the fragment component (FeatureModuleComponent) implements it.
 */
public interface FragmentComponent {}
