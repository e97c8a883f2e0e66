/*
 * Stores the arguments of one of four calls in four shared slots, a flag and a kind, and replays
 * that call when invoked with p1, cast to h3.s_2, and an Integer p2. Kind 0 calls
 * renderTitledButton, kind 1 ScheduleDialog, kind 2 ProfileCheckboxField, and any other kind
 * renderRestaurantList. Each branch casts the slots back, so the slot contents must match the
 * branch.
 */
package app.checkout2;

import app.compose3.BasicTextFieldState;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import profile.EditProfileScreenKt2;
import app.ordertime.CartOrderTimeKt;
import app.checkout.errors.RestaurantListComposables;
import deals.DealsList;

public final class SheetLambda implements Function2 {
    public final Object first;
    /**
     * Typed as kotlin.Function so one slot can carry a Function0 for kinds 0 and 1 or a Function1
     * for kind 2 and the default branch.
     */
    public final Function second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final int kind;

    /**
     * The only constructor that takes kind from the caller. With kind 0, third, fourth and first
     * must be Strings and second a Function0. With any kind other than 0, 1 and 2, the default
     * branch needs a w3.q_2 in third, a DealsList in fourth and Function1 values in first and
     * second, otherwise the casts throw ClassCastException.
     */
    public SheetLambda(Object restaurantName, Object address, Object modifier, Function onRestaurantClick, boolean isLoading, int unused, int kind) {
        this.kind = kind;
        this.flag = isLoading;
        this.third = restaurantName;
        this.fourth = address;
        this.first = modifier;
        this.second = onRestaurantClick;
    }

    public SheetLambda(boolean isVisible, Function0 onDismiss, Function0 onConfirm, BasicTextFieldState messageState, p3.f_2 content, int unused) {
        this.kind = 1;
        this.flag = isVisible;
        this.second = onDismiss;
        this.third = onConfirm;
        this.fourth = messageState;
        this.first = content;
    }

    public SheetLambda(j5.z_2 value, Function1 onValueChange, String label, String error, boolean isEnabled, int dummy) {
        this.kind = 2;
        this.flag = isEnabled;
        this.first = value;
        this.second = onValueChange;
        this.third = label;
        this.fourth = error;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                String title = (String)third;
                String subtitle = (String)fourth;
                String imageResUrl = (String)first;
                Function0 onClick = (Function0)second;
                h3.s_2 composerObj = (h3.s_2)p1;
                ((Integer)p2).intValue();
                int changedFlag = h3.j_2.o(1);
                OrderStatusComposablesKt.renderTitledButton(title, subtitle, imageResUrl, onClick, flag, composerObj, changedFlag);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onDismiss = (Function0)second;
                Function0 onConfirm = (Function0)third;
                BasicTextFieldState messageState = (BasicTextFieldState)fourth;
                p3.f_2 content = (p3.f_2)first;
                h3.s_2 composerObj = (h3.s_2)p1;
                ((Integer)p2).intValue();
                // Unlike the other branches, this one passes the fixed value 24577 to h3.j_2.o
                // instead of 1.
                int changedFlag = h3.j_2.o(24577);
                CartOrderTimeKt.ScheduleDialog(flag, onDismiss, onConfirm, messageState, content, composerObj, changedFlag);
                return Unit.INSTANCE;
            }
            case 2: {
                j5.z_2 textValue = (j5.z_2)first;
                Function1 onValueChanged = (Function1)second;
                String placeholder = (String)third;
                String iconUrl = (String)fourth;
                h3.s_2 composerObj = (h3.s_2)p1;
                ((Integer)p2).intValue();
                int changedFlag = h3.j_2.o(1);
                // Here flag is the isEnabled value from the third constructor.
                EditProfileScreenKt2.ProfileCheckboxField(textValue, onValueChanged, placeholder, iconUrl, flag, composerObj, changedFlag);
                return Unit.INSTANCE;
            }
            default: {
                w3.q_2 modifier = (w3.q_2)third;
                DealsList deals = (DealsList)fourth;
                Function1 onShowModal = (Function1)first;
                Function1 onNavigate = (Function1)second;
                h3.s_2 composerObj = (h3.s_2)p1;
                ((Integer)p2).intValue();
                int changedFlag = h3.j_2.o(1);
                // flag comes from isLoading in the first constructor, since that is the only
                // constructor whose kind can reach this branch.
                RestaurantListComposables.renderRestaurantList(modifier, deals, onShowModal, onNavigate, flag, composerObj, changedFlag);
                return Unit.INSTANCE;
            }
        }
    }
}
