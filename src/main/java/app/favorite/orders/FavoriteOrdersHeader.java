package app.favorite.orders;

/**
 * Abstract base that holds only a public, mutable label string.
 */
public abstract class FavoriteOrdersHeader {
    public String label;
}
