/*
 * Packs one of many composable calls into a single Function2 object. A constructor records an
 * integer kind, three argument objects and an int of flags. invoke later switches on kind, casts
 * the stored objects to the types that branch needs, and forwards them with the composer to the
 * matching composable. The fields are final, so each invocation replays the same call with the
 * same arguments. The general constructor accepts any kind, while the four typed constructors fix
 * kind at 15, 16, 6 or 4 and put each argument in the slot its branch reads.
 */
package app.checkout;

import android.view.View;

import androidx.compose.foundation.l2_2;
import androidx.compose.foundation.layout.t1_2;

import app.compose.lambda.DeliveryAddressSearchKt;

import app.compat.util.HostScope;

import findlocation.FilterDialogCallbacks;
import findlocation.FindLocationFilterScreen;

import composables.BannerConfig;
import composables.BannerKt;

import app.compose2.ColorPalette;
import app.compose2.ComponentsKt;
import app.compose2.ComposeContentKt;
import app.compose2.ImageComposables;
import app.compose2.TileItem;
import app.compose2.ToggleProps;

import signin.OnboardingComposables;

import f3.ToggleKt;

import f4.PainterResource;

import app.navigation4.AccountNavigator;

import h3.ComposeContext;
import h3.ComposeFlags;
import h3.ToggleState;

import java.util.List;

import app.ui.compose2.BooleanStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import cart.CartRowState;

import l8.FilterOption;

import m2.CartResultError;
import m2.EditProfileFormKt;
import m2.EditProfileFormState;

import m8.FilterKt;
import m8.FilterState;

import app.network.ComposableContent;

import app.links.ArrayCombiner;

import r5.DisplayDensity;

import app.savedstate.ComposableSavedStateRegistry;

import u2.SignalSink;

import app.ui2.ScopedContentKt;

import app.wallet.ManagePaymentsKt;
import app.wallet.NoSavedCards;
import app.wallet.SavedCards;

import app.ui.deals.ComposeGlobUtils;
import app.ui.deals.ReceiptComposables;

import app.ui.compose3.IconsKt;

import w3.LayoutOptions;
import w3.UiModifier;

import x30.DealsList;

import y2.PillState;

/**
 * Each instance serves exactly one branch of invoke, chosen by kind. A stored object of the wrong
 * type for that branch fails with ClassCastException only when invoke runs, not at construction.
 */
public final class ComposableInvoker implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 24 each have their own case, and any other value,
     * negative ones included, falls to the default case.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Flags for the target, usually sent as updateFlags(changed | 1). Cases 4, 6 and 16 instead
     * hand changed over unaltered as a separate argument.
     */
    public final int changed;

    /**
     * General constructor. The caller must pick a kind whose branch matches the runtime types of
     * first, second and third.
     */
    public ComposableInvoker(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int caseId = this.kind;
        int changedFlags = this.changed;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        // Branches differ in which slot feeds which parameter, so read each case's casts rather
        // than assuming first maps to the target's first parameter.
        switch (caseId) {
            case 0:
                List manualFireEvents = (List) firstArg;
                CheckoutConfirmationScreenState confirmationScreenState = (CheckoutConfirmationScreenState) secondArg;
                Function1 onAction = (Function1) thirdArg;
                // The low bit is forced on before updateFlags: changed = 6 sends updateFlags(7),
                // and changed = 7 also sends updateFlags(7).
                ManualFireUiKt.showFireResultToast(manualFireEvents, confirmationScreenState, onAction, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                List states = (List) firstArg;
                Function3 actions = (Function3) secondArg;
                Function1 onTransition = (Function1) thirdArg;
                DeliveryAddressSearchKt.handleEvents(states, actions, onTransition, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                HostScope hostScope = (HostScope) firstArg;
                LayoutOptions layoutOptions = (LayoutOptions) secondArg;
                ComposableContent scopedBody = (ComposableContent) thirdArg;
                ScopedContentKt.scopedContent(hostScope, layoutOptions, scopedBody, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                DealsList dialog = (DealsList) firstArg;
                FilterDialogCallbacks onDialogComplete = (FilterDialogCallbacks) secondArg;
                t1_2 transitionState = (t1_2) thirdArg;
                FindLocationFilterScreen.FilterContent(dialog, onDialogComplete, transitionState, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                UiModifier modifier = (UiModifier) firstArg;
                BannerConfig interaction = (BannerConfig) secondArg;
                Function1 onEvent = (Function1) thirdArg;
                // Unlike most branches, the flags here are updateFlags(1), computed without
                // changed, and changed itself goes as a trailing argument after them.
                int updatedFlags = ComposeFlags.updateFlags(1);
                BannerKt.bannerWithEvents(modifier, interaction, onEvent, (ComposeContext) composer, updatedFlags, changedFlags);
                return Unit.INSTANCE;
            case 5:
                BannerConfig config = (BannerConfig) firstArg;
                UiModifier modifier2 = (UiModifier) secondArg;
                ComposableContent messageContent = (ComposableContent) thirdArg;
                BannerKt.bannerWithContent(config, modifier2, messageContent, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                UiModifier modifier3 = (UiModifier) firstArg;
                // Third is cast before second. The call order is modifier, raw changed, message,
                // colorScheme, then updateFlags(7), a constant that ignores changed.
                Function1 message = (Function1) thirdArg;
                ColorPalette colorScheme = (ColorPalette) secondArg;
                int updatedFlags2 = ComposeFlags.updateFlags(7);
                ComponentsKt.labeledComponent(modifier3, changedFlags, message, colorScheme, (ComposeContext) composer, updatedFlags2);
                return Unit.INSTANCE;
            case 7:
                View view = (View) firstArg;
                DisplayDensity density = (DisplayDensity) secondArg;
                Function0 systemBarController = (Function0) thirdArg;
                ComposeContentKt.appContent(view, density, systemBarController, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                PainterResource placeholder = (PainterResource) firstArg;
                String description = (String) secondArg;
                UiModifier modifier4 = (UiModifier) thirdArg;
                ImageComposables.ImageIcon(placeholder, description, modifier4, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                TileItem tombstoneTile = (TileItem) firstArg;
                UiModifier modifier5 = (UiModifier) secondArg;
                Function3 tombstoneContent = (Function3) thirdArg;
                ComposeContentKt.tileContent(tombstoneTile, modifier5, tombstoneContent, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                BooleanStateHolder visible = (BooleanStateHolder) firstArg;
                AccountNavigator navigation = (AccountNavigator) secondArg;
                String value = (String) thirdArg;
                OnboardingComposables.SignInSheet(visible, navigation, value, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                ToggleProps toggleProps = (ToggleProps) firstArg;
                ToggleState isOn = (ToggleState) secondArg;
                ComposableContent content = (ComposableContent) thirdArg;
                ToggleKt.toggleContent(toggleProps, isOn, content, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                String name = (String) firstArg;
                Function0 onClick = (Function0) secondArg;
                UiModifier modifier6 = (UiModifier) thirdArg;
                int updatedFlags3 = ComposeFlags.updateFlags(changedFlags | 1);
                // This target takes the flags and composer first and the three stored values after
                // them, unlike the other branches.
                CartRowState.InfoBanner(updatedFlags3, (ComposeContext) composer, name, onClick, modifier6);
                return Unit.INSTANCE;
            case 13:
                String label = (String) firstArg;
                String value2 = (String) secondArg;
                String extra = (String) thirdArg;
                ReceiptComposables.showLabeledRow(label, value2, extra, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                PainterResource drawable = (PainterResource) firstArg;
                String title = (String) secondArg;
                String url = (String) thirdArg;
                ReceiptComposables.showImageHeader(drawable, title, url, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                // The list lives in first but is passed last, after the group name and price from
                // second and third, matching how the typed constructor fills the slots.
                String groupName = (String) secondArg;
                String groupPrice = (String) thirdArg;
                List modifiers = (List) firstArg;
                ReceiptComposables.showItemGroup(groupName, groupPrice, modifiers, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                EditProfileFormState state2 = (EditProfileFormState) firstArg;
                // second and third stay uncast Object, so any type passes through. The target gets
                // them with changed between them and updateFlags(1) as the flags.
                Object removeEmailAddress = secondArg;
                Object emailExamples = thirdArg;
                int updatedFlags4 = ComposeFlags.updateFlags(1);
                EditProfileFormKt.editProfileForm(state2, removeEmailAddress, changedFlags, emailExamples, (ComposeContext) composer, updatedFlags4);
                return Unit.INSTANCE;
            case 17:
                CartResultError result = (CartResultError) firstArg;
                ComposableContent content2 = (ComposableContent) thirdArg;
                int updatedFlags5 = ComposeFlags.updateFlags(changedFlags | 1);
                // secondArg reaches display uncast. Only first and third are checked by casts
                // here.
                result.display(secondArg, content2, (ComposeContext) composer, updatedFlags5);
                return Unit.INSTANCE;
            case 18:
                FilterOption filter = (FilterOption) firstArg;
                FilterState state3 = (FilterState) secondArg;
                Function1 onEvent2 = (Function1) thirdArg;
                FilterKt.filterChips(filter, state3, onEvent2, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                ComposableContent contentLambda = (ComposableContent) firstArg;
                // Here the 1 is ORed after updateFlags rather than before, so the result always
                // has bit 0 set whatever updateFlags returns. With changed = 4 this gives
                // updateFlags(4) | 1, where other branches would pass updateFlags(5).
                int updatedFlags6 = ComposeFlags.updateFlags(changedFlags) | 1;
                contentLambda.render(secondArg, thirdArg, (ComposeContext) composer, updatedFlags6);
                return Unit.INSTANCE;
            case 20:
                ArrayCombiner combiner = (ArrayCombiner) firstArg;
                Object[] zipData = (Object[]) secondArg;
                Function1 transformer = (Function1) thirdArg;
                combiner.combine(zipData, transformer, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                ComposableSavedStateRegistry registry = (ComposableSavedStateRegistry) firstArg;
                ComposableContent content3 = (ComposableContent) thirdArg;
                int updatedFlags7 = ComposeFlags.updateFlags(changedFlags | 1);
                // As in case 17, the middle value is handed on uncast, and only the registry and
                // content are cast.
                registry.provideState(secondArg, content3, (ComposeContext) composer, updatedFlags7);
                return Unit.INSTANCE;
            case 22:
                // Cases 22 and 23 cast second and third to the same types and differ only in the
                // type of first and the target they call.
                NoSavedCards noSavedCards = (NoSavedCards) firstArg;
                l2_2 webContent = (l2_2) secondArg;
                t1_2 addPaymentOnClick = (t1_2) thirdArg;
                ManagePaymentsKt.EmptyCardsContent(noSavedCards, webContent, addPaymentOnClick, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 23:
                SavedCards savedCards = (SavedCards) firstArg;
                l2_2 webContent2 = (l2_2) secondArg;
                t1_2 addPaymentOnClick2 = (t1_2) thirdArg;
                ManagePaymentsKt.CardListContent(savedCards, webContent2, addPaymentOnClick2, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                SignalSink pill = (SignalSink) firstArg;
                PillState state4 = (PillState) secondArg;
                Function0 updateContentDimensions = (Function0) thirdArg;
                IconsKt.pillIcon(pill, state4, updateContentDimensions, (ComposeContext) composer, ComposeFlags.updateFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 24 lands here. A wrong kind therefore shows up as a
                // ClassCastException on these casts or, if the types happen to match, as a call to
                // this composable.
                UiModifier modifier8 = (UiModifier) firstArg;
                androidx.compose.runtime.e_2 state5 = (androidx.compose.runtime.e_2) secondArg;
                ComposableContent busyContent = (ComposableContent) thirdArg;
                int updatedFlags8 = ComposeFlags.updateFlags(changedFlags | 1);
                ComposeGlobUtils.showPatternPanel(modifier8, state5, busyContent, (ComposeContext) composer, updatedFlags8);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fills the slots for case 15: first is the list, and second and third are the group name and
     * price strings. kind is fixed at 15 regardless of the arguments.
     */
    public ComposableInvoker(String second, String third, List first, int changed) {
        this.kind = 15;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changed = changed;
    }

    /**
     * Sets up case 16. The fifth int is not stored, and changed is the third parameter, which
     * invoke passes between second and third.
     */
    public ComposableInvoker(EditProfileFormState first, Object second, int changed, Object third, int unused) {
        this.kind = 16;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.third = third;
    }

    /**
     * Sets up case 6. The trailing int is not stored, and changed reaches labeledComponent as its
     * second argument rather than inside updateFlags.
     */
    public ComposableInvoker(UiModifier first, int changed, Function1 third, ColorPalette second, int unused) {
        this.kind = 6;
        this.first = first;
        this.changed = changed;
        this.third = third;
        this.second = second;
    }

    /**
     * Sets up case 4. The fourth int is ignored and the fifth becomes changed, whereas in the
     * general constructor the fifth parameter is kind.
     */
    public ComposableInvoker(UiModifier first, BannerConfig second, Function1 third, int unused, int changed) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }
}
