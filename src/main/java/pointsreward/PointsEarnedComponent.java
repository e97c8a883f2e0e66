package pointsreward;

/**
 * Injector of one fragment: the fragment component (FeatureModuleComponent) implements it, and the
 * fragment casts its component to it before reading its bindings.
 */
public interface PointsEarnedComponent {}
