/*
 * Provides a shared DeepLinkMenuState for a missing top menu category, with subpackage name
 * "DeepLinkMenuTopCategoryNotFound" and ordinal 0.
 */
package app.deeplink;

public final class MenuTopCategoryNotFound extends DeepLinkMenuState {
    public static final MenuTopCategoryNotFound MENU_TOP_CATEGORY_NOT_FOUND = new MenuTopCategoryNotFound("DeepLinkMenuTopCategoryNotFound", 0);

    public MenuTopCategoryNotFound(String name, int ordinal) {
        super(name, ordinal);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuTopCategoryNotFound)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -281222780;
    }

    @Override
    public final String toString() {
        return "MenuTopCategoryNotFound";
    }
}
