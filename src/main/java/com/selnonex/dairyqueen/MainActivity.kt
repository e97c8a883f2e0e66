/*
 * Hosts the main screen. It inflates activity_main by hand, checks each required child view, and
 * drives a bottom navigation bar, a cart button and three ComposeView overlays around a
 * NavHostFragment. onCreate sets the theme before super and builds the binding. It then prepares a
 * loading dialog the user cannot dismiss, obtains SplashViewModel, reads and then clears the
 * initial-launch flag, and schedules sync work. Finally it wires LiveData observers, navigation
 * listeners and compose content. Three MainNavDestinationListener fields are added to the nav
 * controller in onCreate and removed in onDestroy. SplashViewModel comes from ViewModelProvider in
 * onCreate, so viewModel and viewModel() may only be used after that.
 */
package com.selnonex.dairyqueen

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.iterator
import androidx.credentials.playservices.f_2
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.startup.InjectableActivity
import bottomnav.BottomNavState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationBarView
import com.selnonex.dairyqueen.common.ui.LoadingView
import com.selnonex.dairyqueen.production.R
import app.content.SignUpErrorMessages
import databinding.FanReferralShareScreenState
import app.deals.DealsRepository
import app.featureflags.FeatureFlagRepository
import app.coupon.CouponViewModel
import favorites.FavoriteOrderState
import app.analytics.LogOrderStartedCtaClickedEvent
import theme.ThemeState
import java.lang.ref.WeakReference
import java.util.function.Consumer
import javax.inject.Inject
import kotlinx.coroutines.launch
import loading.LoadingStateHandler
import app.di2.ActivityFlowState
import main.LoadingToggle
import main.MainActivityObserver
import app.di2.MainActivityStartupLambda
import app.di2.MainNavDestinationListener
import main.ModalContent
import main.OrderViewModel
import main.ProductTileComposable
import main.SignUpSuccessContent
import main.SnackbarContent
import app.di2.SplashViewModel
import menu.MenuItemActions
import app.renlavik.MyDqStateHolder
import navigation.BottomNavDestinationListener
import session.SessionViewModel
import style.ColorCache
import ui.CartBadge

class MainActivity : InjectableActivity(1) {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SplashViewModel

    lateinit var navHostFragment: NavHostFragment

    /**
     * Null until onCreate builds the dialog.
     */
    var loadingDialog: AlertDialog? = null

    /**
     * Built in onCreate from the views checked there; updateCartButton takes a binding like this
     * one.
     */
    lateinit var binding: FanReferralShareScreenState

    @Inject
    lateinit var signUpErrorMessages: SignUpErrorMessages
    @Inject
    lateinit var myDqStateHolder: MyDqStateHolder
    @Inject
    lateinit var colorCache: ColorCache
    @Inject
    lateinit var dealsRepository: DealsRepository
    @Inject
    lateinit var featureFlags: FeatureFlagRepository
    /** The finished sign-ups and the coupon results the destination listener hands on once. */
    @Inject
    lateinit var signUpEventManager: FavoriteOrderState
    @Inject
    internal lateinit var couponEventManager: CouponViewModel
    /** The theme the compose views are drawn in, and the order-started event of the sign-up sheet. */
    @Inject
    lateinit var themeState: ThemeState
    @Inject
    lateinit var logOrderStartedCtaClickedEvent: LogOrderStartedCtaClickedEvent

    /** The injected theme, under the name the sign-up success sheet reads. */
    val getSelectedTheme: ThemeState
        get() = themeState

    /** The activity's view model, as the destination listener asks for it. */
    fun viewModel(): SplashViewModel = viewModel

    /**
     * Each is created through the activity's view model factory on first access, which happens
     * when onCreate attaches the observers.
     */
    val rewardsViewModel: ActivityFlowState by viewModels()
    val promoViewModel: SessionViewModel by viewModels()
    val orderViewModel: OrderViewModel by viewModels()
    val cartViewModel: BottomNavState by viewModels()

    /** The order view model under the name the activity's observers use. */
    val sharedViewModel: OrderViewModel get() = orderViewModel

    /**
     * Held in fields so the same instances can be removed in onDestroy; each gets this activity
     * and one of 0, 1 or 2.
     */
    val destinationListener = MainNavDestinationListener(this, 0)
    val backStackListener = MainNavDestinationListener(this, 1)
    val lifecycleListener = MainNavDestinationListener(this, 2)

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to every view and window created
        // afterwards.
        setTheme(R.style.Theme_DairyQueen)
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false; setContentView attaches the root later.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)

        // Looks up a required child view, failing with its resource name when missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These four views are only checked for presence, and their results are discarded. For
        // example, if cartGuideline were missing, the error message would name its resource, such
        // as "Missing required view with ID: <package>:id/cartGuideline".
        requireChild<View>(R.id.bottomNavDivider)
        requireChild<ConstraintLayout>(R.id.bottomNavigationContainer)
        val bottomNavigationMain = requireChild<BottomNavigationView>(R.id.bottomNavigationMain)
        val cartBtn = requireChild<FrameLayout>(R.id.cartBtn)
        val cartCountImage = requireChild<ImageView>(R.id.cartCountImage)
        requireChild<Guideline>(R.id.cartGuideline)
        val cartRedSpoon = requireChild<ImageView>(R.id.cartRedSpoon)
        // The root must be a CoordinatorLayout or the cast throws; the same view serves as both
        // root and mainContainer.
        val coordinatorLayout = view as CoordinatorLayout
        requireChild<FragmentContainerView>(R.id.mainNavHostFragment)
        val modalComposeView = requireChild<ComposeView>(R.id.modalComposeView)
        val signUpSuccessComposeView = requireChild<ComposeView>(R.id.signUpSuccessComposeView)
        val snackbarComposeView = requireChild<ComposeView>(R.id.snackbarComposeView)

        binding = FanReferralShareScreenState(
                root = coordinatorLayout,
                bottomNav = bottomNavigationMain,
                cartBtn = cartBtn,
                cartCountImage = cartCountImage,
                cartRedSpoon = cartRedSpoon,
                mainContainer = coordinatorLayout,
                modalComposeView = modalComposeView,
                signUpSuccessComposeView = signUpSuccessComposeView,
                snackbarComposeView = snackbarComposeView
        )
        setContentView(binding.root)

        // Starts as true; it is shared with the loading observer below.
        val loadingToggle = LoadingToggle(true)
        val loadingView = LoadingView(this)

        // Not cancellable, so the back key and outside taps cannot dismiss it; its visibility
        // follows viewModel.showLoading through LoadingStateHandler.
        loadingDialog = MaterialAlertDialogBuilder(this, R.style.Theme_DairyQueen_LoadingDialog)
            .setView(loadingView)
            .setCancelable(false)
            .create()

        //Navigation
        navHostFragment = supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment

        //ViewModels
        viewModel = ViewModelProvider(this)[SplashViewModel::class.java]

        val appPreferences = viewModel.appPreferences
        // The value is read before false is written, so the current launch still sees the stored
        // value; every later launch sees false.
        val isInitialAppLaunch = appPreferences.isInitialAppLaunch()
        val editor = appPreferences.preferences.edit()
        editor.putBoolean("initialAppLaunch", false)
        editor.apply()
        // The ProductTileComposable job with 3 runs only on an initial launch, while onRestart
        // launches one with 2 each time.
        if (isInitialAppLaunch) {
            viewModel.viewModelScope.launch(block = ProductTileComposable(viewModel, null, 3))
        }

        // Scheduled on every onCreate, recreation included.
        val workScheduler = viewModel.splashScheduler
        workScheduler.scheduleInitialSync()
        workScheduler.scheduleHourlySync()

        // Observed with this activity as owner, so the observer is removed automatically when the
        // activity is destroyed.
        viewModel.showLoading.observe(this, Observer(LoadingStateHandler(this, loadingToggle, loadingView, 1)))

        // Branding
        binding.cartCountImage.setImageBitmap(CartBadge.render(this, 2))
        // A null tint list makes the bar draw each icon in its own colours instead of one tint.
        binding.bottomNav.itemIconTintList = null
        val menu: Menu = binding.bottomNav.getMenu()
        // Each menu item is handed to MenuItemActions(6) through a java.util.function.Consumer.
        menu.iterator().forEachRemaining(Consumer(MenuItemActions(6)))

        binding.cartRedSpoon.setImageResource(R.drawable.ic_spoon_rebrand)

        // A local with the same name shadows the field; both point to the same fragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        //Listeners
        val navigationBarView: NavigationBarView = binding.bottomNav
        val navController = navHostFragment.navController
        navigationBarView.setOnItemSelectedListener(f_2(navController, 5))
        // Held weakly, so the listener registered on the nav controller does not keep the bar view
        // strongly reachable.
        val reference = WeakReference(navigationBarView)
        navController.addOnDestinationChangedListener(BottomNavDestinationListener(reference, navController))

        //LiveData observers
        cartViewModel.cartState.observe(this, Observer(MainActivityObserver(this, 0)))
        // These three observers, with the cart observer above and the applied-coupon observer
        // below, each get this activity and an index from 0 to 3.
        rewardsViewModel.liveData.observe(this, Observer(MainActivityObserver(this, 1)))
        promoViewModel.liveData.observe(this, Observer(MainActivityObserver(this, 2)))
        // An account screen left without saving (its "No, don't save"): the activity goes back from it
        promoViewModel.backEvents.observe(this) { navController.popBackStack() }

        // Runs on lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = MainActivityStartupLambda(this, null, 1))

        orderViewModel.appliedCoupon.observe(this, Observer(MainActivityObserver(this, 3)))

        // The field instances are added here so onDestroy can remove exactly these objects.
        navHostFragment.navController.addOnDestinationChangedListener(destinationListener)
        navHostFragment.navController.addOnDestinationChangedListener(backStackListener)
        navHostFragment.navController.addOnDestinationChangedListener(lifecycleListener)

        // One composition strategy is shared by all three ComposeViews.
        val compositionStrategy = g3_2.a
        binding.signUpSuccessComposeView.setViewCompositionStrategy(compositionStrategy)
        binding.signUpSuccessComposeView.setContent {
            SignUpSuccessContent(this@MainActivity, navHostFragment)
        }

        binding.snackbarComposeView.setViewCompositionStrategy(compositionStrategy)
        binding.snackbarComposeView.setContent {
            SnackbarContent(this@MainActivity)
        }

        binding.modalComposeView.setViewCompositionStrategy(compositionStrategy)
        binding.modalComposeView.setContent {
            ModalContent(this@MainActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on onCreate having assigned navHostFragment; the same three field instances are
        // removed that onCreate added.
        navHostFragment.navController.removeOnDestinationChangedListener(destinationListener)
        navHostFragment.navController.removeOnDestinationChangedListener(backStackListener)
        navHostFragment.navController.removeOnDestinationChangedListener(lifecycleListener)
    }

    override fun onRestart() {
        super.onRestart()
        // Uses the SplashViewModel assigned in onCreate, which has always run before any restart.
        val viewModel = viewModel
        viewModel.viewModelScope.launch(block = ProductTileComposable(viewModel, null, 2))
    }

    /**
     * Sets the view-cart description, hides the red spoon, tints the count image grey and renders
     * the badge with 0, where onCreate renders it with 2.
     */
    fun updateCartButton(activityBinding: FanReferralShareScreenState) {
        val context = activityBinding.root.context
        activityBinding.cartBtn.contentDescription = getString(R.string.bottomnav_view_cart)

        activityBinding.cartRedSpoon.visibility = View.GONE

        val cartCountImage = activityBinding.cartCountImage
        // The grey tint is applied to the image view, so it affects the bitmap set on the next
        // line.
        cartCountImage.imageTintList = ColorStateList.valueOf(context.getColor(R.color.navIconGrey))
        cartCountImage.setImageBitmap(CartBadge.render(this, 0))
    }

    companion object {
        /** The Compose compiler's stability flags of this class, which its compiled composable bodies read. */
        @JvmField
        val stability: Int = 0
    }
}
