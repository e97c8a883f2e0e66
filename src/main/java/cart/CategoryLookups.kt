package cart

import app.ui2.UiEvent
import app.ui2.UiState

/** No cart in progress, so there is no menu to look the category up in. */
object CategoryLookupNoCart : UiState() {
    override fun toString(): String = "NoCart"
}

/** The cart's menu has no category with that id. */
object CategoryLookupNotFound : UiState() {
    override fun toString(): String = "NotFound"
}

/** No cart in progress, so there is no menu to look the top category up in. */
object TopCategoryLookupNoCart : UiEvent() {
    override fun toString(): String = "NoCart"
}

/** The cart's menu has no top category of that product type. */
object TopCategoryLookupNotFound : UiEvent() {
    override fun toString(): String = "NotFound"
}
