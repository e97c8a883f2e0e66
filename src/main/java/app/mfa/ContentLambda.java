/*
 * Packs eleven different composable calls into one Function2 class. The constructor stores up to
 * five arguments in the slots first through fifth, plus a kind number. invoke(composer, changed)
 * casts the slots to the types that kind needs and forwards them to one screen or component
 * function. Slot names do not follow the callee's parameter order, so each case reorders them.
 * Kinds 2 and 8 read the changed flags, may skip their work, and reuse the object L() returns when
 * it is not the h3.o_2.a marker; kind 8 also builds a layout node inline.
 */
package app.mfa;

import app.compose2.StateSetterLambda;
import app.compose3.DialogCallbacks;
import app.dialog.DialogContent;
import app.feedback.FeedbackScreenKt;
import app.feedback.ScreenActionFunction;
import app.ui.deals.ScanReceiptComposables;
import app.ui2.ModifierExt;
import app.rewards3.RewardsState;
import app.rewards3.ScanScreenKt;
import app.cart4.DeliveryFeeDisclaimerViewModel;
import app.cart4.DispatchDetailsScreenKt;
import app.dinein.DineInModals;
import app.favoritelocation.RestaurantSelectionKt;
import app.checkout.errors.DispatchRestaurantSelectionScreen;
import app.checkout.errors.DispatchRestaurantViewModel;
import app.rewards4.ScanRewardsComposables;
import app.scanreceipt.CameraScanViewModel;
import h3.c1_2;
import h3.m1_2;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import r4.u0_2;
import theme.Space3;

/**
 * Several composable lambdas sharing one class; {@code kind} selects which body runs.
 */
public final class ContentLambda implements Function2 {
    /**
     * Fixed at construction. Values 0 through 9 pick a case in invoke, and any other value,
     * negatives included, runs the default ScanReceiptScreen branch.
     */
    public final int kind;
    /**
     * The five slots are untyped and their meaning depends on kind. A slot holding the wrong type
     * for its kind fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Stores the slots in parameter order. fifth is typed w3.q_2, which matches kinds 3 and 7,
     * whose cases read fifth as a w3.q_2.
     */
    public ContentLambda(Object first, Object second, Object third, Object fourth, w3.q_2 fifth, int mask, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // Arguments reach MfaTopBar as first, fourth, second, third, fifth, so the two
                // actions sit in fourth and fifth while the three texts fill first to third.
                String topBarText = (String) this.first;
                Function0 topBarAction = (Function0) this.fourth;
                String topBarSecondText = (String) this.second;
                String topBarThirdText = (String) this.third;
                Function0 topBarSecondAction = (Function0) this.fifth;
                ((Integer) changedArg).getClass();
                MfaTopBarKt.MfaTopBar(topBarText, topBarAction, topBarSecondText, topBarThirdText, topBarSecondAction, (h3.s_2) composerArg, h3.j_2.o(1));
                return Unit.INSTANCE;
            case 1:
                String fieldText = (String) this.first;
                j5.z_2 textFieldValue = (j5.z_2) this.fourth;
                Function1 fieldCallback = (Function1) this.fifth;
                String fieldSecondText = (String) this.second;
                String fieldThirdText = (String) this.third;
                ((Integer) changedArg).getClass();
                // fourth holds the text field value and fifth its callback. The first string goes
                // ahead of them, and second and third come after the callback.
                FeedbackScreenKt.FormTextField(fieldText, textFieldValue, fieldCallback, fieldSecondText, fieldThirdText, (h3.s_2) composerArg, h3.j_2.o(1));
                return Unit.INSTANCE;
            case 2:
                // Kind 2 comes from the constructor that fixes kind 2, which puts the callbacks in
                // fourth and the four strings in the other slots.
                DialogCallbacks dialogCallbacks = (DialogCallbacks) this.fourth;
                String dialogFirstText = (String) this.first;
                String dialogSecondText = (String) this.second;
                String dialogThirdText = (String) this.third;
                String dialogFourthText = (String) this.fifth;
                h3.s_2 composer = (h3.s_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Unlike most cases, the flags are read here: bit 0 is the first argument and
                // (changed & 3) != 2 the second. For example, changed 2 gives 0 and false, and
                // changed 3 gives 1 and true. When O returns false, nothing is built and R() is
                // called instead.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.h(dialogCallbacks);
                    Object rememberedValue = composer.L();
                    h3.f_2 composerEmpty = h3.o_2.a;
                    // A new reference to primaryButtonPressed is built only when h reports a
                    // change of dialogCallbacks or L() returns the h3.o_2.a marker. The fresh one
                    // is passed to i0 before use; otherwise the object L() returned is used.
                    if (changed || rememberedValue == composerEmpty) {
                        ScreenActionFunction primaryReference = new ScreenActionFunction(0, dialogCallbacks, DialogCallbacks.class, "primaryButtonPressed", "primaryButtonPressed()V", 0, 4);
                        composer.i0(primaryReference);
                        rememberedValue = primaryReference;
                    }
                    KFunction primaryAction = (KFunction) rememberedValue;
                    // Same pattern for secondaryButtonPressed, with its own h and L() calls made
                    // after the primary pair.
                    boolean secondaryChanged = composer.h(dialogCallbacks);
                    Object secondaryRemembered = composer.L();
                    if (secondaryChanged || secondaryRemembered == composerEmpty) {
                        ScreenActionFunction secondaryReference = new ScreenActionFunction(0, dialogCallbacks, DialogCallbacks.class, "secondaryButtonPressed", "secondaryButtonPressed()V", 0, 5);
                        composer.i0(secondaryReference);
                        secondaryRemembered = secondaryReference;
                    }
                    KFunction secondaryAction = (KFunction) secondaryRemembered;
                    boolean dialogFlag = false;
                    // Both KFunction references are cast to Function0 for the dialog's actions.
                    // The third argument is null and the flag is false.
                    DialogContent.AlertDialog(dialogFirstText, dialogSecondText, null, dialogThirdText, dialogFourthText, (Function0) primaryAction, (Function0) secondaryAction, dialogFlag, ModifierExt.modifierOf(w3.o_2.b, null, Space3.Instance, 1), composer, 113246208, 4);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 3:
                // Kind 3 passes the slots in their natural order, first to fifth: two p3.f_2 slots
                // around two Function2 blocks, then a modifier.
                p3.f_2 modalSlot = (p3.f_2) this.first;
                Function2 modalFirstBlock = (Function2) this.second;
                Function2 modalSecondBlock = (Function2) this.third;
                p3.f_2 modalSecondSlot = (p3.f_2) this.fourth;
                w3.q_2 modalModifier = (w3.q_2) this.fifth;
                ((Integer) changedArg).getClass();
                DineInModals.DineInModalLayout(modalSlot, modalFirstBlock, modalSecondBlock, modalSecondSlot, modalModifier, (h3.s_2) composerArg, h3.j_2.o(3079));
                return Unit.INSTANCE;
            case 4:
                // SelectRestaurantsSection takes the two lists and the callback before the text,
                // so second, third and fourth go ahead of first. The six-argument constructor that
                // fixes kind 4 fills the slots to match.
                String sectionText = (String) this.first;
                x30.b_2 firstList = (x30.b_2) this.second;
                x30.b_2 secondList = (x30.b_2) this.third;
                Function1 sectionCallback = (Function1) this.fourth;
                w3.q_2 sectionModifier = (w3.q_2) this.fifth;
                ((Integer) changedArg).getClass();
                RestaurantSelectionKt.SelectRestaurantsSection(firstList, secondList, sectionCallback, sectionText, sectionModifier, (h3.s_2) composerArg, h3.j_2.o(1));
                return Unit.INSTANCE;
            case 5:
                // The view model in first is followed by fourth, fifth, second and third, all read
                // as Function0.
                DeliveryFeeDisclaimerViewModel deliveryFeeDisclaimerViewModel = (DeliveryFeeDisclaimerViewModel) this.first;
                Function0 dispatchFirstAction = (Function0) this.fourth;
                Function0 dispatchSecondAction = (Function0) this.fifth;
                Function0 dispatchThirdAction = (Function0) this.second;
                Function0 dispatchFourthAction = (Function0) this.third;
                ((Integer) changedArg).getClass();
                DispatchDetailsScreenKt.DispatchDetailsScreen(deliveryFeeDisclaimerViewModel, dispatchFirstAction, dispatchSecondAction, dispatchThirdAction, dispatchFourthAction, (h3.s_2) composerArg, h3.j_2.o(1));
                return Unit.INSTANCE;
            case 6:
                // Same slot order as kind 5 (first, fourth, second, fifth, third), with second the
                // only Function1.
                RewardsState rewardsState = (RewardsState) this.first;
                Function0 rewardsFirstAction = (Function0) this.fourth;
                Function1 rewardsCallback = (Function1) this.second;
                Function0 rewardsSecondAction = (Function0) this.fifth;
                Function0 rewardsThirdAction = (Function0) this.third;
                ((Integer) changedArg).getClass();
                ScanScreenKt.RewardsScreen(rewardsState, rewardsFirstAction, rewardsCallback, rewardsSecondAction, rewardsThirdAction, (h3.s_2) composerArg, h3.j_2.o(1));
                return Unit.INSTANCE;
            case 7:
                // Four strings and a modifier are passed in plain slot order.
                String pointsFirstText = (String) this.first;
                String pointsSecondText = (String) this.second;
                String pointsThirdText = (String) this.third;
                String pointsFourthText = (String) this.fourth;
                w3.q_2 pointsModifier = (w3.q_2) this.fifth;
                ((Integer) changedArg).getClass();
                ScanRewardsComposables.pointsCard(pointsFirstText, pointsSecondText, pointsThirdText, pointsFourthText, pointsModifier, (h3.s_2) composerArg, h3.j_2.o(1));
                return Unit.INSTANCE;
            case 8:
                // Kind 8 comes from the constructor that fixes kind 8. It reads the flags as kind
                // 2 does and, when O returns false, calls R() and emits nothing.
                w3.q_2 boxModifier = (w3.q_2) this.first;
                c1_2 mutableState = (c1_2) this.second;
                p3.f_2 boxContent = (p3.f_2) this.third;
                y2.c_2 clickableSlot = (y2.c_2) this.fifth;
                Function0 slotAction = (Function0) this.fourth;
                h3.s_2 boxComposer = (h3.s_2) composerArg;
                int boxChanged = ((Integer) changedArg).intValue();
                if (boxComposer.O(boxChanged & 1, (boxChanged & 3) != 2)) {
                    Object placedCallback = boxComposer.L();
                    // The StateSetterLambda over mutableState is built only when L() returns the
                    // h3.o_2.a marker. Unlike kind 2, there is no h check on the captured state,
                    // so any other object from L() is used as is.
                    if (placedCallback == h3.o_2.a) {
                        placedCallback = new StateSetterLambda(mutableState, 12);
                        boxComposer.i0(placedCallback);
                    }
                    // The callback is attached to boxModifier through r4.b0_2.m, and this result,
                    // not boxModifier itself, is what w3.a_2.c receives below.
                    w3.q_2 onPlaced = r4.b0_2.m(boxModifier, (Function1) placedCallback);
                    u0_2 boxMeasurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, true);
                    long j = boxComposer.T;
                    // Folds the 64-bit T into an int by XOR of its two halves, as Long.hashCode
                    // does. For example, T = 0x0000000100000002 gives 1 ^ 2 = 3.
                    int i = (int) (j ^ (j >>> 32));
                    m1_2 currentCompositionContext = boxComposer.l();
                    w3.q_2 materialize = w3.a_2.c(boxComposer, onPlaced);
                    t4.i_2.R0.getClass();
                    Function0 nodeFactory = t4.h_2.b;
                    // Emit the box layout node, then its content and the slot.
                    boxComposer.b0();
                    // S chooses between calling k with the t4.h_2.b factory and calling l0. The
                    // steps after this run the same either way.
                    if (boxComposer.S) {
                        boxComposer.k(nodeFactory);
                    } else {
                        boxComposer.l0();
                    }
                    // Each value is paired with a t4.h_2 key: measure policy with f, composition
                    // context with e, the folded int with g, then h alone, then the materialized
                    // modifier with d.
                    h3.j_2.l(boxComposer, boxMeasurePolicy, t4.h_2.f);
                    h3.j_2.l(boxComposer, currentCompositionContext, t4.h_2.e);
                    h3.j_2.g(boxComposer, i, t4.h_2.g);
                    h3.j_2.j(boxComposer, t4.h_2.h);
                    h3.j_2.l(boxComposer, materialize, t4.h_2.d);
                    // The content runs before the clickable slot, which receives the action from
                    // fourth; both run after the five key calls and before p(true).
                    boxContent.invoke(boxComposer, 0);
                    clickableSlot.b(slotAction, boxComposer, 6);
                    boxComposer.p(true);
                } else {
                    boxComposer.R();
                }
                return Unit.INSTANCE;
            case 9:
                // Slot order is first, fourth, second, third, fifth: a Function0 action followed
                // by three Function1 callbacks.
                DispatchRestaurantViewModel dispatchRestaurantViewModel = (DispatchRestaurantViewModel) this.first;
                Function0 selectionAction = (Function0) this.fourth;
                Function1 selectionFirstCallback = (Function1) this.second;
                Function1 selectionSecondCallback = (Function1) this.third;
                Function1 selectionThirdCallback = (Function1) this.fifth;
                ((Integer) changedArg).getClass();
                DispatchRestaurantSelectionScreen.screen(dispatchRestaurantViewModel, selectionAction, selectionFirstCallback, selectionSecondCallback, selectionThirdCallback, (h3.s_2) composerArg, h3.j_2.o(1));
                return Unit.INSTANCE;
            default:
                // Reached for kind 10 or any value outside 0 to 9. Slot order is first, fourth,
                // second, fifth, third, alternating actions and callbacks.
                CameraScanViewModel cameraScanViewModel = (CameraScanViewModel) this.first;
                Function0 scanFirstAction = (Function0) this.fourth;
                Function1 scanFirstCallback = (Function1) this.second;
                Function0 scanSecondAction = (Function0) this.fifth;
                Function1 scanSecondCallback = (Function1) this.third;
                ((Integer) changedArg).getClass();
                ScanReceiptComposables.ScanReceiptScreen(cameraScanViewModel, scanFirstAction, scanFirstCallback, scanSecondAction, scanSecondCallback, (h3.s_2) composerArg, h3.j_2.o(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Accepts any Function in fifth. Kind 1 reads fifth as Function1 and kind 5 as Function0, so
     * the constructor's type alone does not settle it.
     */
    public ContentLambda(Object first, Object fourth, Function fifth, Object second, Object third, int mask, int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
    }

    /**
     * Requires a Function0 in fourth, matching the cases that read fourth as Function0.
     */
    public ContentLambda(Object first, Function0 fourth, Object second, Object third, Function fifth, int mask, int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * Typed for the layout of kind 6 and the default branch: Function0 in fourth and fifth, and
     * Function1 in second.
     */
    public ContentLambda(Object first, Function0 fourth, Function1 second, Function0 fifth, Function third, int mask, int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
    }

    /**
     * Fixes kind 2 and puts the callbacks object into fourth, where case 2 reads it.
     */
    public ContentLambda(DialogCallbacks dialogCallbacks, String first, String second, String third, String fifth) {
        this.kind = 2;
        this.fourth = dialogCallbacks;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * Fixes kind 8. The clickable slot goes into fifth and the action into fourth, the reverse of
     * their parameter order.
     */
    public ContentLambda(w3.q_2 modifier, c1_2 mutableState, p3.f_2 content, y2.c_2 clickableSlot, Function0 action) {
        this.kind = 8;
        this.first = modifier;
        this.second = mutableState;
        this.third = content;
        this.fifth = clickableSlot;
        this.fourth = action;
    }

    /**
     * Fixes kind 4. The text arrives fourth among the parameters but is stored in first.
     */
    public ContentLambda(x30.b_2 second, x30.b_2 third, Function1 fourth, String first, w3.q_2 fifth, int mask) {
        this.kind = 4;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.fifth = fifth;
    }
}
