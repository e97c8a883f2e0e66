/*
 * Holds everything the create-account screen renders as one immutable snapshot: toolbar
 * appearance, header, text field and consent states, the submit callback, the error sheet, and the
 * list and scaffold states. CreateAccountItemContent reads it slot by slot. A null
 * signUpErrorBottomSheetState makes that slot show only a Spacer.
 */
package signup

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose3.AppBarAction
import app.selectlocation.FavoriteLocationState

/**
 * The opt-in covers BottomSheetScaffoldState, which Material 3 marks experimental. The secondary
 * constructor takes the same fields in primary order but without toolbarTitle, and it passes an
 * empty title. That matches the primary default, so positional calls need not supply the title.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal data class CreateAccountScreenState(
    val showLoading: Boolean,
    val appBarAction: AppBarAction,
    val toolbarTitle: String = "",
    val toolbarColor: Color,
    val toolbarShadowDp: Dp,
    val headerState: HeaderState,
    val textFields: CreateAccountTextFieldState,
    val referralCodeSection: ReferralCodeSectionState?,
    val favoriteLocationState: FavoriteLocationState,
    val consentSectionState: ConsentSectionState,
    val submitButtonCopy: String,
    val onSubmit: () -> Unit,
    val legalAgeAgreement: String,
    val lazyListState: LazyListState,
    val signUpErrorBottomSheetState: SignUpErrorBottomSheetState?,
    val scaffoldState: BottomSheetScaffoldState,
) {
    /** The screen builds its state without a toolbar title, which then stays empty. */
    constructor(
        showLoading: Boolean,
        appBarAction: AppBarAction,
        toolbarColor: Color,
        toolbarShadowDp: Dp,
        headerState: HeaderState,
        textFields: CreateAccountTextFieldState,
        referralCodeSection: ReferralCodeSectionState?,
        favoriteLocationState: FavoriteLocationState,
        consentSectionState: ConsentSectionState,
        submitButtonCopy: String,
        onSubmit: () -> Unit,
        legalAgeAgreement: String,
        lazyListState: LazyListState,
        signUpErrorBottomSheetState: SignUpErrorBottomSheetState?,
        scaffoldState: BottomSheetScaffoldState,
    ) : this(
        showLoading, appBarAction, "", toolbarColor, toolbarShadowDp, headerState, textFields,
        referralCodeSection, favoriteLocationState, consentSectionState, submitButtonCopy, onSubmit,
        legalAgeAgreement, lazyListState, signUpErrorBottomSheetState, scaffoldState,
    )
}
