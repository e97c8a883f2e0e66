/*
 * Defers one of eight composable calls by holding their arguments in six untyped slots and
 * replaying the call when invoked with a composer. Each constructor sets branch, either to a
 * constant or from its last int, and spreads its arguments over owner, first, second, third, scope
 * and last. invoke then casts those slots back according to branch and forwards them to the screen
 * or component for that branch. The slot layout a constructor writes must match the layout its
 * branch reads, and the slot names say nothing about argument order.
 */
package app.compose2;

import androidx.compose.material3.SheetState;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Values 0 to 6 select the numbered cases in invoke; any other value falls through to the
     * event-details call.
     */
    public final int branch;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object scope;
    public final Object last;

    /**
     * Builds the PreferenceCard call for branch 4: the flag goes to third, the toggle callback to
     * scope and the click callback to last, matching how case 4 reads them.
     */
    public ContentLambda(auth.result.PreferenceKind preferenceKind, String str, String str2, Boolean bool, Function1 function1, Function0 function0, int i) {
        this.branch = 4;
        this.owner = preferenceKind;
        this.first = str;
        this.second = str2;
        this.third = bool;
        this.scope = function1;
        this.last = function0;
    }

    /**
     * Writes the layout shared by the sign-up call (branch 2) and the event-details default. The
     * Function0 goes to last, the remaining functions fill first, second and third in turn, and
     * obj goes to scope. Any other branch value would read these slots under a different case.
     */
    public ContentLambda(common.BaseModel model, Function0 function0, Function function, Function function2, Function1 function1, Object obj, int i, int i2) {
        this.branch = i2;
        this.owner = model;
        this.last = function0;
        this.first = function;
        this.second = function2;
        this.third = function1;
        this.scope = obj;
    }

    /**
     * Builds the favourite-location call for branch 3; function0 lands in last, not first, because
     * case 3 reads onNext from last.
     */
    public ContentLambda(app.favorites.nav.RestaurantLocationViewModel restaurantLocationViewModel, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.branch = 3;
        this.owner = restaurantLocationViewModel;
        this.first = function1;
        this.last = function0;
        this.second = function02;
        this.third = function03;
        this.scope = function04;
    }

    /**
     * Writes the generic layout used by cases 0, 5 and 6: the first four arguments fill owner,
     * first, second and third in order, then obj5 goes to last and obj6 to scope. For case 0 that
     * puts onDismiss in last and the SheetState in scope; for case 6 it puts the confirm callback
     * in last and the dismiss callback in scope.
     */
    public ContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int i2) {
        this.branch = i2;
        this.owner = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.last = obj5;
        this.scope = obj6;
    }

    /**
     * Builds the popup-events call for branch 1; the SheetState goes to scope and the
     * DashboardScreen to third, matching the reads in case 1.
     */
    public ContentLambda(List list, app.dashboard.PopupEventMessages popupEventMessages, SingleFlightRunner singleFlightRunner, SheetState bottomSheetConfig, app.dashboard.DashboardScreen dashboardScreen, Function1 function1, int i) {
        this.branch = 1;
        this.owner = list;
        this.first = popupEventMessages;
        this.second = singleFlightRunner;
        this.scope = bottomSheetConfig;
        this.third = dashboardScreen;
        this.last = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                // Forwards content, three slot blocks, the dismiss callback and the sheet state to
                // SheetLayout; these six must have been supplied to the generic constructor in
                // this order.
                Function2 content = (Function2) this.owner;
                composables.ComposableBlock topSlot = (composables.ComposableBlock) this.first;
                composables.ComposableBlock middleSlot = (composables.ComposableBlock) this.second;
                composables.ComposableBlock bottomSlot = (composables.ComposableBlock) this.third;
                Function0 onDismiss = (Function0) this.last;
                SheetState sheetConfig = (SheetState) this.scope;
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int flags = runtime.ComposeUtils.updateChangedFlags(3505);
                ButtonComponents.SheetLayout(content, topSlot, middleSlot, bottomSlot, onDismiss, sheetConfig, composer, flags);
                return Unit.INSTANCE;
            case 1:
                List eventList = (List) this.owner;
                app.dashboard.PopupEventMessages message = (app.dashboard.PopupEventMessages) this.first;
                SingleFlightRunner interactions = (SingleFlightRunner) this.second;
                SheetState windowInsets = (SheetState) this.scope;
                app.dashboard.DashboardScreen observer = (app.dashboard.DashboardScreen) this.third;
                Function1 onResume = (Function1) this.last;
                runtime.Composer composer2 = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = runtime.ComposeUtils.updateChangedFlags(1);
                app.dashboard.DashboardScreen.PopupEvents(eventList, message, interactions, windowInsets, observer, onResume, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                // owner is cast to SignUpViewModel, although the constructor that writes this
                // layout types it as common.BaseModel, so the model supplied must actually be a
                // SignUpViewModel.
                signup.SignUpViewModel viewModel = (signup.SignUpViewModel) this.owner;
                Function0 onPrivacyPolicy = (Function0) this.last;
                Function0 onLogin = (Function0) this.first;
                Function1 onSignUp = (Function1) this.second;
                Function1 onShowModal = (Function1) this.third;
                signup.SignUpErrorActions actions = (signup.SignUpErrorActions) this.scope;
                runtime.Composer composer3 = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int flags3 = runtime.ComposeUtils.updateChangedFlags(1);
                signup.SignUpScreenKt.SignUpScreen(viewModel, onPrivacyPolicy, onLogin, onSignUp, onShowModal, actions, composer3, flags3);
                return Unit.INSTANCE;
            case 3:
                app.favorites.nav.RestaurantLocationViewModel viewModel2 = (app.favorites.nav.RestaurantLocationViewModel) this.owner;
                Function1 onSingleRestaurantLocationSelected = (Function1) this.first;
                Function0 onNext = (Function0) this.last;
                Function0 onShowRequestNewLocationModal = (Function0) this.second;
                Function0 onShowAddLocationModal = (Function0) this.third;
                Function0 onShowBottomSheet = (Function0) this.scope;
                runtime.Composer composer4 = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int flags4 = runtime.ComposeUtils.updateChangedFlags(1);
                app.favorites.nav.SelectFavoriteLocationKt.SelectFavoriteLocationScreen(viewModel2, onSingleRestaurantLocationSelected, onNext, onShowRequestNewLocationModal, onShowAddLocationModal, onShowBottomSheet, composer4, flags4);
                return Unit.INSTANCE;
            case 4:
                auth.result.PreferenceKind preferenceKind = (auth.result.PreferenceKind) this.owner;
                String startIconUrl = (String) this.first;
                String title = (String) this.second;
                // isAddButton is forwarded as the boxed Boolean held in third, with no unboxing
                // here, so a null stored there is passed on unchanged.
                Boolean isAddButton = (Boolean) this.third;
                Function1 onToggle = (Function1) this.scope;
                Function0 onClick = (Function0) this.last;
                runtime.Composer composer5 = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int flags5 = runtime.ComposeUtils.updateChangedFlags(1);
                ui.PreferenceCardKt.find(preferenceKind, startIconUrl, title, isAddButton, onToggle, onClick, composer5, flags5);
                return Unit.INSTANCE;
            case 5:
                app.ui.compose2.BooleanStateHolder showMessageSent = (app.ui.compose2.BooleanStateHolder) this.owner;
                restaurant.AppAccentColorState favoriteButtonColor = (restaurant.AppAccentColorState) this.first;
                // All four inputs are strings, so their order in the generic constructor (second
                // and third, then obj5 into last and obj6 into scope) is the only thing that keeps
                // first name, last name, email and phone apart.
                String firstNameInput = (String) this.second;
                String lastNameInput = (String) this.third;
                String emailInput = (String) this.last;
                String phoneNumberInput = (String) this.scope;
                runtime.Composer composer6 = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int flags6 = runtime.ComposeUtils.updateChangedFlags(1);
                restaurant.RestaurantPanelContentKt.ContactPanel(showMessageSent, favoriteButtonColor, firstNameInput, lastNameInput, emailInput, phoneNumberInput, composer6, flags6);
                return Unit.INSTANCE;
            case 6:
                String promptTitle = (String) this.owner;
                String promptMessage = (String) this.first;
                String confirmLabel = (String) this.second;
                String dismissLabel = (String) this.third;
                Function0 onConfirm = (Function0) this.last;
                Function0 onDismissPrompt = (Function0) this.scope;
                runtime.Composer composer7 = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int flags7 = runtime.ComposeUtils.updateChangedFlags(1);
                prompts.PromptKt.Prompt(promptTitle, promptMessage, confirmLabel, dismissLabel, onConfirm, onDismissPrompt, composer7, flags7);
                return Unit.INSTANCE;
            default:
                // Reached for any branch outside 0 to 6; it reads the slot layout written by the
                // model constructor, the same one case 2 reads.
                events.EventInfo eventInfo = (events.EventInfo) this.owner;
                Function0 onRestaurantClick = (Function0) this.last;
                Function1 onFlagEventClick = (Function1) this.first;
                Function0 onShareClick = (Function0) this.second;
                Function1 onRestrictedEventClick = (Function1) this.third;
                Function1 onSaveEventClick = (Function1) this.scope;
                runtime.Composer composer8 = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int flags8 = runtime.ComposeUtils.updateChangedFlags(1);
                eventdetails.EventDetailsKt.EventDetails(eventInfo, onRestaurantClick, onFlagEventClick, onShareClick, onRestrictedEventClick, onSaveEventClick, composer8, flags8);
                return Unit.INSTANCE;
        }
    }
}
