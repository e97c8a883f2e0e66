package app.favorite.orders;

/**
 * Empty interface; injectOnce casts the object returned by b() to it.
 */
public interface FavoriteOrdersEventSink {
}
