/*
 * Empty abstract base for location detail states. EmptyState and LoadingState extend it as
 * field-less singletons.
 */
package app.productdetail.coroutines;

public abstract class LocationDetailState2 {
}
