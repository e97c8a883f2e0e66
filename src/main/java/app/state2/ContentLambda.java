/*
 * Packs four behaviours into one two-argument function, chosen by selector, which is fixed at
 * construction. Branch 0 forwards a view model, a holder and a built root to i6_2.a. Branch 1
 * takes two floats and passes the first, with the stored state and model, to k0_2.s as a new x1_2
 * under the stored scope. Branch 2 and default emit nested layout groups for a card: an outer
 * group holds a row and then a LockedSectionHeader, and the row holds card details, a weighted
 * spacer and a caret icon. Each branch reinterprets the untyped fields callback, state and model,
 * so their runtime types must match the selector.
 */
package app.state2;

import app.coroutines.g0_2;
import app.coroutines.k0_2;

import androidx.compose.foundation.e0_2;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.k1_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.x_2;

import app.compose.e1_2;
import app.compose.x1_2;

import com.google.protobuf.p0_2;

import app.compose3.ComposeComponents;

import app.compose2.sa_2;

import h3.m1_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.ModifierExt;

import app.ui.deals.i6_2;

import app.ui.deals.RevalidationComposablesKt;
import app.ui.deals.CardUi;

import app.checkout4.CreditCardItem;
import app.checkout4.CreditCardPaymentItem;
import app.checkout4.CvvRevalidationState;
import app.checkout4.SemanticsStateFunction;
import app.checkout4.ContentDescriptionSemantics;

import theme.Space0Point5;
import theme.Space2;
import theme.Space3;
import theme.SpacingPresets;
import theme.AppTypography;
import theme.AppThemeKt;

public final class ContentLambda implements Function2 {

    /**
     * The first and third constructors are the only ones that set 0 and 1. The item constructor
     * stores its selector as given: 2 selects the CreditCardItem layout, and any value other than
     * 0, 1 or 2 selects the CreditCardPaymentItem layout. Passing 0 or 1 to that constructor would
     * send its arguments into branches that cast them to other types.
     */
    public final int selector;

    /**
     * Each branch casts these three fields to its own types. Branch 0 uses t3.c_2, p3.f_2 and
     * u8.m; branch 1 uses g0_2, e1_2 and u8.m; branch 2 and default use a Function0, a
     * CvvRevalidationState and the card item.
     */
    public final Object callback;
    public final Object state;
    public final Object model;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (selector) {
            case 0: {
                s_2 composer = (s_2) arg1;
                ((Integer) arg2).intValue();
                p3.f_2 builtRoot = (p3.f_2) state;
                u8.m vm = (u8.m) model;
                t3.c_2 holder = (t3.c_2) callback;
                // 384 | 1 evaluates to 385, so the value given to h3.j_2.o has bit 0 set along
                // with bits 7 and 8.
                i6_2.a(vm,  holder,  builtRoot, composer, h3.j_2.o(384 | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                float offset = ((Float) arg1).floatValue();
                ((Float) arg2).floatValue();
                g0_2 coroutineScope = (g0_2) callback;
                e1_2 animState = (e1_2) state;
                u8.m viewModel = (u8.m) model;
                // The two nulls and the final 3 are passed to k0_2.s as given. The x1_2 gets
                // offset, animState and viewModel plus a null last argument, and the branch
                // returns Unit right after the call.
                k0_2.s(coroutineScope, null, null, new x1_2(offset, animState, viewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                s_2 composer = (s_2) arg1;
                int flags = ((Integer) arg2).intValue();
                // composer.O gates all content. Its first argument is bit 0 of flags, and its
                // second is whether the low two bits differ from 2. For flags 2 that gives (0,
                // false); for flags 3 it gives (1, true). When O returns false, only R runs and
                // nothing below is emitted.
                if (!composer.O(flags & 1, (flags & 3) != 2)) {
                    composer.R();
                } else {
                    CreditCardItem cardItem = (CreditCardItem) model;
                    Function0 onClick = (Function0) callback;
                    CvvRevalidationState cvvState = (CvvRevalidationState) state;
                    androidx.compose.foundation.layout.b_2 vMode = androidx.compose.foundation.layout.g_2.c;
                    w3.h_2 hAlign = w3.c_2.m;
                    x_2 colPolicy = v_2.a(vMode, hAlign, composer, 0);
                    // Fold the 64-bit composite key hash into an int.
                    long flatKey = composer.T;
                    // This is the same fold as Long.hashCode: for 0x0000000500000003, the high
                    // word 5 XOR the low word 3 gives 6.
                    int keyFlat = (int) (flatKey ^ (flatKey >>> 32));
                    m1_2 compCtx = composer.l();
                    w3.o_2 fillModifier = w3.o_2.b;
                    w3.q_2 resolvedModifier = w3.a_2.c(composer, fillModifier);

                    // Reading R0 initialises t4.i_2 before t4.h_2.b is read, and getClass throws
                    // if R0 is null.
                    t4.i_2.R0.getClass();
                    Function0 constructorLambda = t4.h_2.b;
                    // Each b0 in this branch is matched by a later p(true): three groups open and
                    // three close. Adding or removing either call would unbalance the nesting.
                    composer.b0();
                    // Create the layout node while inserting, otherwise reuse the existing one.
                    boolean lambdaCond = composer.S;
                    if (lambdaCond) composer.k(constructorLambda);
                    else composer.l0();

                    t4.f_2 applyMeasure = t4.h_2.f;
                    // The measure policy, context, key hash, h step and resolved modifier are
                    // applied in this fixed order through t4.h_2 f, e, g, h and d. The row and the
                    // inner group below repeat the same order, with p0_2.N covering the g and h
                    // steps.
                    h3.j_2.l(composer, colPolicy, applyMeasure);

                    t4.f_2 applyCompCtx = t4.h_2.e;
                    h3.j_2.l(composer, compCtx, applyCompCtx);

                    t4.f_2 applyKeyHash = t4.h_2.g;
                    Integer boxedKeyHash = keyFlat;
                    h3.j_2.g(composer, boxedKeyHash, applyKeyHash);

                    t4.e_2 applyModifier = t4.h_2.h;
                    h3.j_2.j(composer, applyModifier);

                    t4.f_2 applyWrapper = t4.h_2.d;
                    h3.j_2.l(composer, resolvedModifier, applyWrapper);

                    Space3 spaceInstance = Space3.Instance;
                    w3.q_2 deriveModifier = ModifierExt.sized(fillModifier, spaceInstance, spaceInstance);
                    // The card area is sized with Space3 on both axes and then passed to
                    // draw.g_2.b with topInset28. The result is the base for the semantics and
                    // click modifiers.
                    w3.q_2 clippedModifier = androidx.compose.ui.draw.g_2.b(deriveModifier, SpacingPresets.topInset28);

                    boolean hasModel = composer.h(cardItem);
                    Object lastDelegate = composer.L();
                    // A new SemanticsStateFunction is built and stored with i0 only when h reports
                    // true for the item or L returns h3.o_2.a. Otherwise the delegate stored on an
                    // earlier call is reused.
                    if (hasModel || lastDelegate == h3.o_2.a) {
                        lastDelegate = new SemanticsStateFunction(cardItem, 0);
                        composer.i0(lastDelegate);
                    }

                    boolean focusFlag = true;
                    w3.q_2 focusableModifier = a5.s_2.b(clippedModifier, focusFlag, (Function1) lastDelegate);
                    boolean clickEnabled = false;
                    // The row below is built on finalModifier, so onClick is attached to the row
                    // rather than to the outer group.
                    w3.q_2 finalModifier = e0_2.c(focusableModifier, clickEnabled, null, null, onClick, 15);

                    d2_2 rowPolicy = b2_2.a(androidx.compose.foundation.layout.g_2.a, w3.c_2.k, composer, 48);
                    long rowKey = composer.T;
                    int rowKeyFlat = (int) (rowKey ^ (rowKey >>> 32));
                    m1_2 rowCtx = composer.l();
                    w3.q_2 resolvedRowModifier = w3.a_2.c(composer, finalModifier);

                    composer.b0();
                    if (composer.S) composer.k(constructorLambda);
                    else composer.l0();

                    h3.j_2.l(composer, rowPolicy, t4.h_2.f);
                    h3.j_2.l(composer, rowCtx, t4.h_2.e);
                    p0_2.N(rowKeyFlat,  composer, t4.h_2.g, composer, t4.h_2.h);
                    h3.j_2.l(composer, resolvedRowModifier, t4.h_2.d);

                    // Row content comes in this order: card image, a Space2 spacer, a group that
                    // stacks lastFour above cardPayment, then a weighted spacer and the caret.
                    CardUi.CardImage(cardItem.iconRes, 0, composer);

                    Space2 gapSpace = Space2.Instance;
                    ComposeComponents.PaddedSpacer(null, gapSpace, null, composer, 48, 5);

                    x_2 textColPolicy = v_2.a(vMode, hAlign, composer, 0);
                    long colKey2 = composer.T;
                    int colKeyFlat2 = (int) (colKey2 ^ (colKey2 >>> 32));
                    m1_2 colCtx2 = composer.l();
                    w3.q_2 fillModifier2 = w3.a_2.c(composer, fillModifier);
                    composer.b0();
                    if (composer.S) composer.k(constructorLambda);
                    else composer.l0();

                    h3.j_2.l(composer, textColPolicy, applyMeasure);
                    h3.j_2.l(composer, colCtx2, applyCompCtx);
                    p0_2.N(colKeyFlat2,  composer, applyKeyHash, composer, applyModifier);
                    h3.j_2.l(composer, fillModifier2, applyWrapper);

                    String lastFour3 = cardItem.lastFour;
                    sa_2.b(lastFour3, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((AppTypography) composer.j(AppThemeKt.spacingLocal)).h6Bold, composer, 0, 0, 131070);

                    Space0Point5 thin = Space0Point5.Instance;
                    ComposeComponents.PaddedSpacer(thin, null, null, composer, 6, 6);

                    String payment2 = cardItem.cardPayment;
                    sa_2.b(payment2, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((AppTypography) composer.j(AppThemeKt.spacingLocal)).caption1Bold, composer, 0, 0, 131070);

                    // Closes the inner text group, so the weighted spacer and caret are emitted in
                    // the row, after the texts.
                    composer.p(true);

                    float heightFraction = 1.0f;
                    // With the constant 1.0f, the check passes and the clamp keeps 1.0f, so k1_2
                    // gets 1.0f and true. A zero or negative value would reach j2.a_2.a with the
                    // message shown.
                    if (heightFraction <= 0.0) j2.a_2.a("invalid weight; must be greater than zero");
                    k1_2 weightObj = new k1_2(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : heightFraction, true);
                    ComposeComponents.PaddedSpacer(null, null, weightObj, composer, 0, 3);

                    RevalidationComposablesKt.drawCaretIcon(0, composer);
                    // Closes the row, so LockedSectionHeader is emitted in the outer group beneath
                    // it. The final p(true) then closes the outer group.
                    composer.p(true);

                    RevalidationComposablesKt.LockedSectionHeader(cvvState, composer, 0);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                s_2 composer = (s_2) arg1;
                int flags = ((Integer) arg2).intValue();
                // This is the same gate as branch 2 with the test inverted: content is emitted
                // when O returns true, and only R runs otherwise.
                if (composer.O(flags & 1, (flags & 3) != 2)) {
                    androidx.compose.foundation.layout.b_2 topMode = androidx.compose.foundation.layout.g_2.c;
                    w3.h_2 leftAlign = w3.c_2.m;
                    x_2 colPolicy = v_2.a(topMode, leftAlign, composer, 0);
                    long capKey = composer.T;
                    int capKeyFlat = (int) (capKey ^ (capKey >>> 32));
                    m1_2 capCtx = composer.l();
                    w3.o_2 baseModifierCapture = w3.o_2.b;
                    w3.q_2 resolvedModifierCapture = w3.a_2.c(composer, baseModifierCapture);

                    t4.i_2.R0.getClass();
                    Function0 constructorLambda = t4.h_2.b;
                    composer.b0();
                    boolean insertingFlag = composer.S;
                    if (insertingFlag) composer.k(constructorLambda);
                    else composer.l0();

                    t4.f_2 applyMeasure = t4.h_2.f;
                    h3.j_2.l(composer, colPolicy, applyMeasure);

                    t4.f_2 applyCompCtx = t4.h_2.e;
                    h3.j_2.l(composer, capCtx, applyCompCtx);

                    t4.f_2 applyKeyHash = t4.h_2.g;
                    Integer boxedCapKeyFlat = capKeyFlat;
                    h3.j_2.g(composer, boxedCapKeyFlat, applyKeyHash);

                    t4.e_2 applyModifier = t4.h_2.h;
                    h3.j_2.j(composer, applyModifier);

                    t4.f_2 applyWrapper = t4.h_2.d;
                    h3.j_2.l(composer, resolvedModifierCapture, applyWrapper);

                    Space3 spaceInstance = Space3.Instance;
                    w3.q_2 deriveModifier = ModifierExt.sized(baseModifierCapture, spaceInstance, spaceInstance);
                    w3.q_2 clippedModifier = androidx.compose.ui.draw.g_2.b(deriveModifier, SpacingPresets.topInset28);

                    // Follows the same reuse rule as branch 2, but the stored delegate is a
                    // ContentDescriptionSemantics over the payment item. The cast fails if model
                    // is not a CreditCardPaymentItem.
                    boolean hasModel = composer.h(model);
                    Object lastDelegate = composer.L();
                    if (hasModel || lastDelegate == h3.o_2.a) {
                        lastDelegate = new ContentDescriptionSemantics((CreditCardPaymentItem) model, 0);
                        composer.i0(lastDelegate);
                    }

                    boolean focusFlag = true;
                    w3.q_2 focusableModifier = a5.s_2.b(clippedModifier, focusFlag, (Function1) lastDelegate);
                    boolean clickEnabled = false;
                    w3.q_2 finalModifier = e0_2.c(focusableModifier, clickEnabled, null, null, (Function0) callback, 15);

                    d2_2 rowPolicy = b2_2.a(androidx.compose.foundation.layout.g_2.a, w3.c_2.k, composer, 48);

                    long rowKey = composer.T;
                    int rowKeyFlat = (int) (rowKey ^ (rowKey >>> 32));
                    m1_2 rowCtx = composer.l();
                    w3.q_2 resolvedRowModifier = w3.a_2.c(composer, finalModifier);

                    composer.b0();
                    if (composer.S) composer.k(constructorLambda);
                    else composer.l0();

                    h3.j_2.l(composer, rowPolicy, applyMeasure);
                    h3.j_2.l(composer, rowCtx, applyCompCtx);
                    // p0_2.N takes the row's folded key together with the g and h steps, which the
                    // outer group applies separately.
                    p0_2.N(rowKeyFlat,  composer, applyKeyHash, composer, applyModifier);
                    h3.j_2.l(composer, resolvedRowModifier, applyWrapper);

                    CreditCardPaymentItem paymentItem = (CreditCardPaymentItem) model;
                    int iconRes = paymentItem.iconRes;
                    String fullCardNumber = paymentItem.lastFour;
                    String expiration = paymentItem.expiration;
                    // Unlike branch 2, there is no inner text group: CardUi.CardDetails takes the
                    // icon, lastFour and expiration directly. Only two groups open here, and the
                    // two p(true) calls below close them.
                    CardUi.CardDetails(iconRes, fullCardNumber, expiration, composer, 6);

                    float weightFraction = 1.0f;
                    if (weightFraction <= 0.0) j2.a_2.a("invalid weight; must be greater than zero");
                    k1_2 weightObj = new k1_2(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weightFraction, true);
                    ComposeComponents.PaddedSpacer(null, null, weightObj, composer, 0, 3);

                    RevalidationComposablesKt.drawCaretIcon(0, composer);
                    composer.p(true);

                    // The header is emitted after the row closes, so it sits in the outer group,
                    // below the row.
                    RevalidationComposablesKt.LockedSectionHeader((CvvRevalidationState) state, composer, 0);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }


    /**
     * Always selects branch 0, storing viewModel as model, holder as callback and function as
     * state to match that branch's casts.
     */
    public ContentLambda(u8.m viewModel, t3.c_2 holder, p3.f_2 function, int ignored) {
        this.selector = 0;
        this.model = viewModel;
        this.callback = holder;
        this.state = function;
    }

    /**
     * Serves branch 2 and default. model must be a CreditCardItem when the selector is 2 and a
     * CreditCardPaymentItem for other values; callback must be the Function0 attached to the row.
     */
    public ContentLambda(Object item, Function0 callback, CvvRevalidationState state, int selector) {
        this.selector = selector;
        this.model = item;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Always selects branch 1, placing scope in callback, animController in state and vm in model
     * to match that branch's casts.
     */
    public ContentLambda(g0_2 scope, e1_2 animController, u8.m vm) {
        this.selector = 1;
        this.callback = scope;
        this.state = animController;
        this.model = vm;
    }


}
