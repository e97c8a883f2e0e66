/*
 * Provides a shared DeepLinkMenuState for a missing menu category, with subpackage name
 * "DeepLinkMenuCategoryNotFound" and ordinal 0.
 */
package app.deeplink;

public final class MenuCategoryNotFound extends DeepLinkMenuState {
    public static final MenuCategoryNotFound MENU_CATEGORY_NOT_FOUND = new MenuCategoryNotFound("DeepLinkMenuCategoryNotFound", 0);

    public MenuCategoryNotFound(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuCategoryNotFound)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1237856181;
    }

    @Override
    public final String toString() {
        return "MenuCategoryNotFound";
    }
}
