/*
 * Holds the arguments of one of three composable calls and replays the call as a Function2. Mode 0
 * draws IconLabelItem, mode 1 draws EditProfileScreenKt2.OptionalTextField and mode 2 draws
 * RestaurantCardKt.RestaurantCard. Each constructor sets mode itself and never reads a mode
 * parameter, so the overload the caller picks decides the branch. The four Object fields are cast
 * in invoke according to that mode.
 */
package app.compose2;

import profile.EditProfileScreenKt2;

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardKt;
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DisplayLambda implements Function2{
    public final int mode;

    public final Object item; // j5.z_2, Function0 or RestaurantDisplayModel
    public final Object onClick; // Function1 or g4.e_2
    public final Object label; // String or Function1
    public final boolean selected;
    public final Object subtitle; // String or w3.q_2
    /**
     * Extra flags that are passed through. Modes 0 and 1 give them as the last argument, while
     * mode 2 ORs them with 1 before calling h3.j_2.o.
     */
    public final int flags;

    // mode 1
    public DisplayLambda(j5.z_2 item, Function1 onClick, String label, boolean selected,
                         String subtitle, int mode, int addressIndex) {
        // The mode parameter is never read, so passing any other number still yields this branch.
        this.mode = 1;
        this.item = item;
        this.onClick = onClick;
        this.label = label;
        this.selected = selected;
        this.subtitle = subtitle;
        this.flags = addressIndex;
    }

    // mode 0
    public DisplayLambda(Function0 item, g4.e_2 onClick, String label, w3.q_2 modifier,
                         boolean selected, int mode, int addressIndex) {
        this.mode = 0;
        this.item = item;
        this.onClick = onClick;
        this.label = label;
        this.subtitle = modifier;
        this.selected = selected;
        this.flags = addressIndex;
    }

    // mode 2
    public DisplayLambda(w3.q_2 modifier, RestaurantDisplayModel item, Function1 onClick,
                         Function1 label, boolean selected, int addressIndex) {
        // Here subtitle holds the card modifier rather than a String, which is why invoke casts it
        // to w3.q_2 in the default branch.
        this.mode = 2;
        this.subtitle = modifier;
        this.item = item;
        this.onClick = onClick;
        this.label = label;
        this.selected = selected;
        this.flags = addressIndex;
    }

    @Override
    public final Object invoke(Object variable, Object variable2) {
        switch (this.mode) {
            case 0:
                Function0 onClickAction = (Function0) this.item;
                g4.e_2 icon = (g4.e_2) this.onClick;
                String text = (String) this.label;
                w3.q_2 modifier = (w3.q_2) this.subtitle;
                h3.s_2 composer = (h3.s_2) variable;
                // Modes 0 and 1 pass a fixed 1 to h3.j_2.o and hand flags over separately, whereas
                // mode 2 folds flags into that call.
                int changed = h3.j_2.o(1);
                IconLabelItemKt.IconLabelItem(onClickAction, icon, text, modifier, this.selected, composer, changed, this.flags);
                return Unit.INSTANCE;
            case 1:
                j5.z_2 value = (j5.z_2) this.item;
                Function1 onValueChange = (Function1) this.onClick;
                String fieldLabel = (String) this.label;
                String placeholder = (String) this.subtitle;
                h3.s_2 composer2 = (h3.s_2) variable;
                int changed2 = h3.j_2.o(1);
                EditProfileScreenKt2.OptionalTextField(value, onValueChange, fieldLabel, this.selected, placeholder, composer2, changed2, this.flags);
                return Unit.INSTANCE;
            // Handles mode 2. No constructor sets any value other than 0, 1 or 2.
            default:
                w3.q_2 cardModifier = (w3.q_2) this.subtitle;
                RestaurantDisplayModel restaurantDisplayModel = (RestaurantDisplayModel) this.item;
                Function1 onSelect = (Function1) this.onClick;
                Function1 onSecondaryAction = (Function1) this.label;
                h3.s_2 composer3 = (h3.s_2) variable;
                // For example, flags of 6 become 7 before h3.j_2.o is called.
                int changed3 = h3.j_2.o(this.flags | 1);
                RestaurantCardKt.RestaurantCard(cardModifier, restaurantDisplayModel, onSelect, onSecondaryAction, this.selected, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
