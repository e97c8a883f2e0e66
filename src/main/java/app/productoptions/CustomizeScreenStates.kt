package app.productoptions

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.compose3.AppBarAction
import app.ui.deals.ContextResolver
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import f4.a_2

// The customize screen's mapper names the option row states by their older parameters: these
// builders take those names and hand the values to the row states' own fields. The parameters
// are ordered so that no builder has the same parameter types as the constructor it stands beside;
// the mapper passes them by name.

/** A quantity row: the price line is the row's metadata; add and subtract are its two buttons. */
fun QuantityOptionState(
    onAdd: QuantityPickerButtonState,
    onSubtract: QuantityPickerButtonState,
    title: String,
    price: String?,
    imageUrl: String?,
    quantity: String,
): QuantityOptionState = QuantityOptionState(title, price, imageUrl, quantity, onAdd, onSubtract)

/** A quantity button; a hidden button is a disabled one. */
fun QuantityPickerButtonState(
    onClick: () -> Unit,
    icon: Int,
    description: String,
    isVisible: Boolean,
): QuantityPickerButtonState = QuantityPickerButtonState(icon, description, isVisible, onClick)

/** A row that opens the option's own groups on a screen of their own. */
fun SelectOptionState(
    name: String,
    price: String?,
    summary: AnnotatedString?,
    imageUrl: String?,
    onClick: () -> Unit,
): SelectOptionState = SelectOptionState(name, price, imageUrl, onClick, null).also { it.summary = summary }

/** A row of a group with one pick. */
fun RadioButtonOptionState(
    name: String,
    price: String?,
    imageUrl: String?,
    contentDescription: String,
    isChecked: Boolean,
    onClick: () -> Unit,
    customizeButton: CustomizeButtonState?,
    summary: AnnotatedString?,
): RadioButtonOptionState =
    RadioButtonOptionState(name, price, imageUrl, contentDescription, isChecked, onClick, customizeButton, imageState = null)
        .also { it.summary = summary }

/** A row of a group with several picks. */
fun CheckboxOptionState(
    name: String,
    price: String?,
    imageUrl: String?,
    contentDescription: String,
    isChecked: Boolean,
    onClick: () -> Unit,
    customizeButton: CustomizeButtonState?,
    summary: AnnotatedString?,
): CheckboxOptionState =
    CheckboxOptionState(name, price, imageUrl, contentDescription, isChecked, onClick, customizeButton, imageState = null)
        .also { it.summary = summary }

/** The done button: its text and the customization's price. */
fun DoneButtonState(title: String, enabled: String, onClick: () -> Unit): DoneButtonState =
    DoneButtonState(onClick, title, enabled)

/** The customize screen's app bar. */
fun AppBarState(backButton: AppBarAction, clearButton: ClearButtonState, title: String): AppBarState =
    AppBarState(title, backButton, clearButton)

/** The clear button; a hidden button is a disabled one. */
fun ClearButtonState(label: String, isVisible: Boolean, onClick: () -> Unit): ClearButtonState =
    ClearButtonState(isVisible, onClick, label)

/** An app bar action from a library painter. */
fun AppBarAction(icon: Painter, description: String, onClick: () -> Unit, enabled: Boolean): AppBarAction =
    AppBarAction(a_2.of(icon), description, onClick, enabled)

/** The option's display name. */
internal val ProductOption.optionName: String?
    get() = name

internal val ProductOptionGroup.selectedQuantity: Int
    get() = getSelectedQuantity()

internal val ProductOptionGroup.selectedOptions: List<ProductOption>?
    get() = getSelectedOptions()

/** The price as currency text; no price reads as empty. */
internal fun CurrencyAmount?.formatAsCurrency(): String = this?.formatAsCurrency().orEmpty()

/**
 * The groups and, below each, the groups of its selected options (depth first), so a summary can
 * list every chosen option.
 */
internal fun ContextResolver.collectGroups(groups: List<ProductOptionGroup>?): List<ProductOptionGroup> {
    val result = ArrayList<ProductOptionGroup>()
    groups?.forEach { group ->
        result.add(group)
        group.getSelectedOptions()?.forEach { option -> result.addAll(collectGroups(option.modifiers)) }
    }
    return result
}

/** The weight the summary's label is set in. */
internal val FontWeight.Companion.j: FontWeight
    get() = Bold
