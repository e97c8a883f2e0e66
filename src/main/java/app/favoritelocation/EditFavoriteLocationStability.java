package app.favoritelocation;

/**
 * The static int the graph's view-model key map (AppGraph.createClassRegistry) reads before it puts the keys of
 * the favorite-location view model (a read the shrinker left; the value is not used).
 */
public final class EditFavoriteLocationStability {
    public static final int value = 0;

    private EditFavoriteLocationStability() {}
}
