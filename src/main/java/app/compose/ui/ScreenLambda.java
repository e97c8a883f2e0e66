/*
 * Bridges a two-argument Compose callback, a composer plus changed flags, to one of 21 branches
 * chosen by kind. Most branches cast four untyped slots to the parameters of another screen's
 * composable and forward them with flags from updateChangedFlags. Kinds 15 and 18 instead build
 * layout nodes inline: they read the caller's changed flags, then either emit nodes or skip the
 * whole group. The constructors differ in which slot receives which argument, so the order in
 * which a branch reads its slots must match the constructor used to build it.
 */
package app.compose.ui;

import android.content.Context;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.k1_2;

import app.compose2.SingleFlightRunner;
import app.compose2.StateSetterLambda;
import app.compose2.TextKt;
import app.compose3.AppBarAction;
import app.compose3.AppBarComponents;
import app.compose3.ComposeComponents;
import app.dashboard.DashboardActions;
import app.dashboard.DashboardScreen;
import app.dashboard.DashboardViewModel;
import app.deal.state.SignUpSuccessState;
import app.deal.state.SignUpSuccessKt;
import app.favorite.orders.FavoriteOrdersScreens;
import app.favorite.orders.FavoriteOrdersUiState;
import app.location.LocationPermissionState;
import app.menu3.MenuProductComponentsKt;
import app.onboarding.support.RewardsScreensKt;
import app.receipt.SubmitBarcodeScreens;
import app.receipt.SubmitBarcodeUiState;
import app.rewards.ui2.ToggleStateAction;
import app.rewards2.RewardsComposables;
import app.scanreceipt.ScanReceiptUiState;
import app.ui.dispatch.PromoUiState;
import app.ui2.DashboardScreens;
import callbacks.StateCallback;
import cart.CartRowState;
import checks.Preconditions;
import com.google.protobuf.p0_2;
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct;
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel;
import app.network.ComposableLambda;
import deals.DealsComposablesKt;
import deals.DealsViewModel;
import delivery.DeliveryAddressActions;
import delivery.SearchDeliveryLocationState;
import app.compose.lambda.DeliveryAddressSearchKt;
import graphics.VectorIcon;
import java.util.List;
import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import lambdas.SemanticsConfigLambda;
import measure.LayoutModifiers;
import measure.LayoutPolicy;
import node.NodeAction;
import node.NodeSetter;
import node.NodeSetters;
import overlay.OverlayHost;
import prompts.PromptState;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.Composers;
import runtime.LocalValueMap;
import runtime.StateHolder;
import scanreceipt.landing.ReceiptPrompts;
import scanreceipt.landing.ScanReceiptLandingScreens;
import search.SearchBarKt;
import search.SearchBarState;
import semantics.SemanticsModifiers;
import signin.OnboardingComposables;
import signin.SignInScreenActions;
import signin.SignInUiState;
import theme.DqColorScheme;
import theme.DqThemeKt;
import theme.Space2;
import typography.TextStyle2;
import ui.Alignments;
import ui.BaseModifier;
import ui.Modifier2;
import ui.ModifierMaterializer;

public final class ScreenLambda implements Function2 {

    /**
     * Chooses the branch in invoke; values 0 through 19 have dedicated cases and anything else
     * runs the deals screen.
     */
    public final int kind;
    /**
     * Like the other three slots below, this is untyped, and each branch casts it to whatever its
     * composable expects.
     */
    public final Object primary;
    public final Object secondary;
    public final Object extra;
    public final Object text;

    /**
     * Takes the String first and stores it in text; the cases that pass text as their leading
     * String argument read it back from that slot.
     */
    public ScreenLambda(String text, Object primary, Object secondary, Object extra, int flags, int kind) {

        this.kind = kind;
        this.text = text;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    /**
     * Same slot mapping as the next constructor; the last argument becomes kind directly.
     */
    public ScreenLambda(Object primary, Object secondary, Object text, Object extra, int i) {
        this.kind = i;
        this.primary = primary;
        this.secondary = secondary;
        this.text = text;
        this.extra = extra;
    }

    public ScreenLambda(Object primary, Object secondary, Object text, Object extra, int flags, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.text = text;
        this.extra = extra;
    }

    /**
     * Fixes kind at 6 so that invoke always routes to the promo dismiss dialog, which reads the
     * state, dismiss callback, modifier and tag from these exact slots.
     */
    public ScreenLambda(PromoUiState state, Function0 dismiss, Modifier2 modifier, String tag, int flags) {
        this.kind = 6;
        this.primary = state;
        this.secondary = dismiss;
        this.extra = modifier;
        this.text = tag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Integer index = (Integer) this.primary;
                DealsDetailContent content = (DealsDetailContent) this.secondary;
                String label = (String) this.text;
                ComposerConstants constants = (ComposerConstants) this.extra;
                Composer composer = (Composer) obj;
                RestaurantCardViewsKt.LocationRow(index, content, label, constants, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Forwards delivery search state, map view model, search bar state and actions in the
            // slot order primary, secondary, text, extra.
            case 1: {
                SearchDeliveryLocationState state = (SearchDeliveryLocationState) this.primary;
                FindLocationMapViewModel mapViewModel = (FindLocationMapViewModel) this.secondary;
                SearchBarState searchBarState = (SearchBarState) this.text;
                DeliveryAddressActions actions = (DeliveryAddressActions) this.extra;
                Composer composer = (Composer) obj;
                DeliveryAddressSearchKt.DeliveryAddressSearch(state, mapViewModel, searchBarState, actions, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                PromptState state = (PromptState) this.primary;
                Function0 onConfirm = (Function0) this.secondary;
                Function0 onDismiss = (Function0) this.text;
                Function1 onResult = (Function1) this.extra;
                Composer composer = (Composer) obj;
                ComparisonsKt.b(state, onConfirm, onDismiss, onResult, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 onBack = (Function0) this.primary;
                Function3 content = (Function3) this.secondary;
                Function0 onClear = (Function0) this.text;
                SearchBarState searchBarState = (SearchBarState) this.extra;
                Composer composer = (Composer) obj;
                SearchBarKt.SearchBar(onBack, content, onClear, searchBarState, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Here text supplies the first argument and primary the second, so this case relies on
            // the String having been stored in text.
            case 4: {
                String title = (String) this.text;
                Function0 onClick = (Function0) this.primary;
                String buttonLabel = (String) this.secondary;
                Function0 onClose = (Function0) this.extra;
                Composer composer = (Composer) obj;
                RewardsScreensKt.ShowHeaderButton(title, onClick, buttonLabel, onClose, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                String first = (String) this.text;
                String second = (String) this.primary;
                String third = (String) this.secondary;
                Modifier2 modifier = (Modifier2) this.extra;
                Composer composer = (Composer) obj;
                // Passes a different constant to updateChangedFlags than the 1 used by most other
                // branches.
                RewardsScreensKt.ShowThreeLines(first, second, third, modifier, composer, ComposeUtils.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 6: {
                PromoUiState state = (PromoUiState) this.primary;
                Function0 dismiss = (Function0) this.secondary;
                Modifier2 modifier = (Modifier2) this.extra;
                String tag = (String) this.text;
                Composer composer = (Composer) obj;
                DashboardScreens.DismissDialog(state, dismiss, modifier, tag, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                SignInUiState state = (SignInUiState) this.primary;
                SignInScreenActions actions = (SignInScreenActions) this.secondary;
                Function1 onEvent = (Function1) this.text;
                Context context = (Context) this.extra;
                Composer composer = (Composer) obj;
                OnboardingComposables.SignInRoute(state, actions, onEvent, context, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                DashboardViewModel viewModel = (DashboardViewModel) this.primary;
                LocationPermissionState permissionState = (LocationPermissionState) this.secondary;
                CartRowState cartRowState = (CartRowState) this.text;
                DashboardActions actions = (DashboardActions) this.extra;
                Composer composer = (Composer) obj;
                DashboardScreen.DashboardContent(viewModel, permissionState, cartRowState, actions, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                List items = (List) this.primary;
                Function1 onSelect = (Function1) this.secondary;
                Function1 onRemove = (Function1) this.text;
                SingleFlightRunner runner = (SingleFlightRunner) this.extra;
                Composer composer = (Composer) obj;
                DashboardScreen.DashboardItems(items, onSelect, onRemove, runner, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                FavoriteOrdersUiState state = (FavoriteOrdersUiState) this.primary;
                Function0 first = (Function0) this.secondary;
                Function0 second = (Function0) this.text;
                Function0 third = (Function0) this.extra;
                Composer composer = (Composer) obj;
                FavoriteOrdersScreens.FavoriteOrdersContent(state, first, second, third, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                SubmitBarcodeUiState state = (SubmitBarcodeUiState) this.primary;
                Function1 onChange = (Function1) this.secondary;
                Function0 onSubmit = (Function0) this.text;
                Function0 onClose = (Function0) this.extra;
                Composer composer = (Composer) obj;
                SubmitBarcodeScreens.SubmitBarcodeContent(state, onChange, onSubmit, onClose, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                MenuProduct product = (MenuProduct) this.primary;
                Function0 onClick = (Function0) this.secondary;
                Modifier2 modifier = (Modifier2) this.text;
                Context context = (Context) this.extra;
                Composer composer = (Composer) obj;
                MenuProductComponentsKt.MenuProductContent(product, onClick, modifier, context, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13: {
                ScanReceiptUiState state = (ScanReceiptUiState) this.primary;
                Function1 onEvent = (Function1) this.secondary;
                Modifier2 modifier = (Modifier2) this.text;
                Context context = (Context) this.extra;
                Composer composer = (Composer) obj;
                // Passes a branch-specific constant to updateChangedFlags instead of 1.
                ScanReceiptLandingScreens.ScanReceiptLanding(state, onEvent, modifier, context, composer, ComposeUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 14: {
                String title = (String) this.text;
                String message = (String) this.primary;
                Function0 onClick = (Function0) this.secondary;
                ToggleStateAction action = (ToggleStateAction) this.extra;
                Composer composer = (Composer) obj;
                ReceiptPrompts.ReceiptPrompt(title, message, onClick, action, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Draws an app bar inline: a full-width column holding a row (leading action or
            // spacer, weighted title, trailing content or placeholder), followed by optional
            // bottom content.
            case 15: {
                Function2 bottomContent = (Function2) this.primary;
                AppBarAction action = (AppBarAction) this.secondary;
                String title = (String) this.text;
                Function2 trailing = (Function2) this.extra;
                Composer composer = (Composer) obj;
                // The caller's changed flags; unboxing fails with NullPointerException if the
                // second argument is null.
                int changed = (Integer) obj2;
                // Boxed zero passed as the changed flags to the trailing and bottom lambdas.
                Integer zero = 0;
                // The second argument is true unless the low two bits equal 2, e.g. changed 2
                // gives false while 0, 1 or 3 give true; when shouldExecute returns false,
                // skipToGroupEnd replays the previous result instead of emitting nodes.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Outer layout holding the title row and the optional bottom content
                    BaseModifier baseModifier = BaseModifier.INSTANCE;
                    Modifier2 columnModifier = h2_2.d(baseModifier, 1.0F);
                    androidx.compose.foundation.layout.x_2 columnPolicy = androidx.compose.foundation.layout.v_2.a(androidx.compose.foundation.layout.g_2.c,
                            Alignments.START, composer, 0);
                    long columnHash = composer.compoundKeyHash;
                    // Folds the 64-bit key hash into an int by XORing its high and low halves,
                    // e.g. a hash with high word 1 and low word 2 yields 3.
                    int columnKey = (int) (columnHash ^ columnHash >>> 32);
                    LocalValueMap columnLocals = composer.currentLocals();
                    Modifier2 columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                    Function0 constructor = NodeSetters.CONSTRUCTOR;
                    composer.startNode();
                    // On first insertion a fresh node is built from the constructor; on
                    // recomposition the existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The setters run in a fixed order (measure policy, locals, key hash, attach,
                    // modifier), and the row below repeats the same sequence.
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    ComposeUtils.set(composer, columnPolicy, setMeasurePolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCALS;
                    ComposeUtils.set(composer, columnLocals, setLocals);
                    Integer columnKeyBoxed = columnKey;
                    NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    ComposeUtils.setKeyHash(composer, columnKeyBoxed, setKeyHash);
                    NodeAction attach = NodeSetters.ATTACH;
                    ComposeUtils.apply(composer, attach);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    ComposeUtils.set(composer, columnMaterialized, setModifier);
                    // Title row: action or spacer, weighted title, trailing content or placeholder
                    Modifier2 rowModifier = h2_2.e(baseModifier, 56);
                    d2_2 rowPolicy = b2_2.a(androidx.compose.foundation.layout.g_2.a, Alignments.CENTER_VERTICALLY, composer, 48);
                    long rowHash = composer.compoundKeyHash;
                    int rowKey = (int) (rowHash ^ rowHash >>> 32);
                    LocalValueMap rowLocals = composer.currentLocals();
                    Modifier2 rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(composer, rowPolicy, setMeasurePolicy);
                    ComposeUtils.set(composer, rowLocals, setLocals);
                    p0_2.N(rowKey, composer, setKeyHash, composer, attach);
                    ComposeUtils.set(composer, rowMaterialized, setModifier);
                    // Each branch opens a group with its own key, so switching between an action
                    // and no action replaces that slot's content instead of reusing it.
                    if (action != null) {
                        composer.startGroup(1419416288);
                        AppBarComponents.ActionButton(action, null, composer, VectorIcon.$stable, 2);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1419509288);
                        androidx.compose.foundation.layout.c_2.e(composer, h2_2.q(baseModifier, 16));
                        composer.endGroup(false);
                    }
                    // Copies the app bar title style, replacing only its color with the title
                    // color of the current DqColorScheme read from LocalColors.
                    TextStyle2 titleStyle = TextStyle2.copy(AppBarComponents.TITLE_STYLE, ((DqColorScheme) composer.consume(DqThemeKt.LocalColors)).titleColor, 0L, null, null, null, 0L, 0L, null,
                            null, 16777214);
                    // A non-positive weight throws IllegalArgumentException; the literal 1.0
                    // passes the check.
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    k1_2 weight = new k1_2(1.0F, true);
                    // The semantics lambda is created on first composition only and stored in the
                    // slot table, so later recompositions hand the semantics modifier the same
                    // instance.
                    Object semanticsBlock = composer.rememberedValue();
                    if (semanticsBlock == Composers.EMPTY) {
                        semanticsBlock = new SemanticsConfigLambda(16);
                        composer.updateRememberedValue(semanticsBlock);
                    }
                    TextKt.Text(title, SemanticsModifiers.semantics(weight, false, (Function1) semanticsBlock), 0L, 0L, null, null, null, 0L, null, 0L, 2,
                            false, 1, 0, titleStyle, composer, 0, 24960, 110588);
                    // The trailing lambda and the placeholder occupy separately keyed groups for
                    // the same reason as the leading action branch.
                    if (trailing != null) {
                        composer.startGroup(1420021439);
                        trailing.invoke(composer, zero);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1420084090);
                        ComposeComponents.Placeholder(null, Space2.STANDARD, null, composer, 48, 5);
                        composer.endGroup(false);
                    }
                    // Closes the row node; the column node stays open for the bottom content.
                    composer.endGroup(true);
                    // Both branches open a group, so the single endGroup that follows closes
                    // whichever one was started; the missing-content case leaves its group empty.
                    if (bottomContent == null) {
                        composer.startGroup(-770711093);
                    } else {
                        composer.startGroup(-1964524298);
                        bottomContent.invoke(composer, zero);
                    }
                    composer.endGroup(false);
                    // Closes the column node started at the top. Every startNode and startGroup
                    // above must stay matched with an end call in this order, or the composer's
                    // slot table would go out of step.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                String title = (String) this.text;
                String body = (String) this.primary;
                Modifier2 modifier = (Modifier2) this.secondary;
                ComposableLambda content = (ComposableLambda) this.extra;
                Composer composer = (Composer) obj;
                ComposeComponents.ContentBlock(title, body, modifier, content, composer, ComposeUtils.updateChangedFlags(3457));
                return Unit.INSTANCE;
            }
            case 17: {
                String caption = (String) this.text;
                String imageUrl = (String) this.primary;
                Context context = (Context) this.secondary;
                Modifier2 modifier = (Modifier2) this.extra;
                Composer composer = (Composer) obj;
                RewardsComposables.showImageCaption(caption, imageUrl, context, modifier, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Draws a box whose layout is observed through a state setter, fills it with content,
            // then adds an overlay whose dismiss callback acts on the same state holder.
            case 18: {
                Modifier2 modifier = (Modifier2) this.primary;
                StateHolder state = (StateHolder) this.secondary;
                ComposableLambda content = (ComposableLambda) this.text;
                OverlayHost overlay = (OverlayHost) this.extra;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Remembered values are read back by position, so this lookup and the
                    // dismiss-callback lookup below must stay in this order; reordering them would
                    // hand each lookup the other's stored lambda.
                    Object layoutCallback = composer.rememberedValue();
                    Object empty = Composers.EMPTY;
                    if (layoutCallback == empty) {
                        layoutCallback = new StateSetterLambda(state, 13);
                        composer.updateRememberedValue(layoutCallback);
                    }
                    // Wraps the caller's modifier so layout results are passed to the remembered
                    // callback, which updates the shared state holder.
                    Modifier2 boxModifier = LayoutModifiers.observe(modifier, (Function1) layoutCallback);
                    LayoutPolicy boxPolicy = androidx.compose.foundation.layout.n_2.d(Alignments.TOP_START, true);
                    long boxHash = composer.compoundKeyHash;
                    int boxKey = (int) (boxHash ^ boxHash >>> 32);
                    LocalValueMap boxLocals = composer.currentLocals();
                    Modifier2 boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
                    Function0 constructor = NodeSetters.CONSTRUCTOR;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY);
                    ComposeUtils.set(composer, boxLocals, NodeSetters.SET_LOCALS);
                    ComposeUtils.setKeyHash(composer, boxKey, NodeSetters.SET_KEY_HASH);
                    ComposeUtils.apply(composer, NodeSetters.ATTACH);
                    ComposeUtils.set(composer, boxMaterialized, NodeSetters.SET_MODIFIER);
                    // Content is emitted before the overlay, making the overlay the later child
                    // inside the box.
                    content.invoke(composer, Integer.valueOf(0));
                    Object dismissCallback = composer.rememberedValue();
                    if (dismissCallback == empty) {
                        dismissCallback = new StateCallback(state, 11);
                        composer.updateRememberedValue(dismissCallback);
                    }
                    // The dismiss callback is created once and reused across recompositions, like
                    // the layout callback above.
                    overlay.Overlay((Function0) dismissCallback, composer, 6);
                    // Closes the box node opened by startNode above.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                SignUpSuccessState state = (SignUpSuccessState) this.primary;
                Function0 onDismiss = (Function0) this.secondary;
                String message = (String) this.text;
                Modifier2 modifier = (Modifier2) this.extra;
                Composer composer = (Composer) obj;
                SignUpSuccessKt.SignUpSuccessModal(state, onDismiss, message, modifier, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 19, including negative values, renders the deals screen.
            default: {
                DealsViewModel viewModel = (DealsViewModel) this.primary;
                Function0 onBack = (Function0) this.secondary;
                Function1 onSelect = (Function1) this.text;
                Function1 onEvent = (Function1) this.extra;
                Composer composer = (Composer) obj;
                DealsComposablesKt.DealsScreen(viewModel, onBack, onSelect, onEvent, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
