package app.menu.categories;

/**
 * The static int the graph's view-model key map (AppGraph.createClassRegistry) reads before it puts the keys of
 * the menu-category view model (a read the shrinker left; the value is not used).
 */
public final class MenuCategoryStability {
    public static final int value = 0;

    private MenuCategoryStability() {}
}
