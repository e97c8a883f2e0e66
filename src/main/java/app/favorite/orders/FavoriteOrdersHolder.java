package app.favorite.orders;

/**
 * Empty abstract class that declares no fields or methods.
 */
public abstract class FavoriteOrdersHolder {
}
