/*
 * Fragment-level component that AppGraph.fragmentComponent creates for each fragment. It
 * implements each fragment's injector, entry-point and marker interface so one object can be
 * handed to any of them. It holds only two references, the app-wide AppComponent and the
 * activity's AppGraph, each stored under several field names, and has no state of its own. It
 * builds no view-model factories: getHiltInternalFactoryFactory hands the call to the AppGraph, so
 * a fragment uses the same view-model keys and component pair as its activity.
 */
package app.di2;

import app.ui.dispatch.SecondaryPromoComponent;

import app.cart2.CartComponent;
import app.ordertime.OrderTimeComponent;
import cart.ordertype.OrderTypeComponent;
import cart.ordertype.OrderTypeDialogComponent;
import app.checkout3.CheckoutComponent;
import app.checkout.contactinfo.ContactInfoComponent;
import app.tips.TipsComponent;
import app.giftcard.GiftCardComponent;
import app.payment.PaymentComponent;
import app.checkout.ManualFireComponent;
import app.dashboard.DashboardComponent;
import app.deals.detail.DealsDetailComponent;
import deals.DealsComponent;
import deal.redeem.DealRedeemComponent;
import deal.redeem.DealRedeemEvent;
import app.dinein.DineInComponent;
import app.dinein.search.DineInSearchComponent;
import app.cart4.CartFlowComponent;
import app.screen.ScreenComponent;
import app.schedule.ScheduleAheadComponent;
import app.delivery.search.DeliveryAddressSearchComponent;
import app.checkout.errors.DispatchRestaurantSelectionComponent;
import app.favorite.orders.FavoriteOrdersEventSink;
import app.navigation.NavigationRouteComponent;
import app.navigation.ComponentEntryPoint;
import findlocation.FindLocationComponent;
import app.callbacks2.FindLocationMapComponent;
import app.raldano.RaldaNoComponent;
import app.productdetail.coroutines.CoroutinesComponent;
import app.menu.categories.MenuCategoryComponent;
import app.menu3.MenuProductsComponent;
import app.mfa.MfaCallback;
import app.renlavik.MyDqComponent;
import app.feedback.AppFeedbackMarker;
import app.changepassword.compose.Marker;
import app.favoritelocation.EditFavoriteLocationMarker;
import profile.EditProfileComponent;
import app.referral.ReferralComponent;
import apphelp.AppHelpComponent;
import app.legal.LegalComponent;
import app.wallet.WalletComponent;
import app.preferences.PreferencesComponent;
import app.checkout.state.CheckoutStateComponent;
import belbeno.BelbeNoComponent;
import app.forgotpassword.ForgotPasswordComponent;
import forgotpassword.route.ForgotPasswordRouteComponent;
import app.onboarding.support.OnboardingSupportComponent;
import app.deal.sheet.DealSheetComponent;
import app.productdetail.ProductDetailComponent;
import app.receipt2.ReceiptComponent;
import app.recentorders.RecentOrdersComponent;
import features.rewards.FeaturesRewardsComponent;
import rewards.about.RewardsAboutComponent;
import app.rewards.ui.RewardsDetailComponent;
import rewardsui.RewardsUiComponent;
import app.rewards.RewardsComponent;
import app.rewards3.RewardsThreeComponent;
import app.scanreceipt.ScanReceiptComponent;
import scanreceipt.landing.ScanReceiptLandingComponent;
import app.receipt.ReceiptScreenComponent;
import app.core.CoreComponent;
import app.searchflow.SearchFlowComponent;
import signin.SignInEntryPoint;
import signin.SignInMarker;
import signup.SignUpAction;
import app.favorites.nav.FavoriteLocationComponent;
import app.componentmanagers.ComponentHolder;
import app.util.supplier.InjectorComponent;

/**
 * Two pairs of interfaces share simple names (FragmentComponent and ScanReceiptLandingComponent),
 * so one of each pair is written with its package. The class compiles with only the override
 * below, so adding an interface that has other abstract methods means implementing them here.
 */
public final class FeatureModuleComponent implements
        CartComponent,
        OrderTimeComponent,
        OrderTypeComponent,
        OrderTypeDialogComponent,
        CheckoutComponent,
        ContactInfoComponent,
        TipsComponent,
        GiftCardComponent,
        PaymentComponent,
        ManualFireComponent,
        DashboardComponent,
        DealsDetailComponent,
        DealsComponent,
        DealRedeemComponent,
        DealRedeemEvent,
        DineInComponent,
        DineInSearchComponent,
        CartFlowComponent,
        ScreenComponent,
        ScheduleAheadComponent,
        DeliveryAddressSearchComponent,
        DispatchRestaurantSelectionComponent,
        FavoriteOrdersEventSink,
        NavigationRouteComponent,
        ComponentEntryPoint,
        FindLocationComponent,
        FindLocationMapComponent,
        RaldaNoComponent,
        CoroutinesComponent,
        MenuCategoryComponent,
        MenuProductsComponent,
        MfaCallback,
        MyDqComponent,
        AppFeedbackMarker,
        Marker,
        EditFavoriteLocationMarker,
        EditProfileComponent,
        ReferralComponent,
        AppHelpComponent,
        LegalComponent,
        WalletComponent,
        PreferencesComponent,
        CheckoutStateComponent,
        BelbeNoComponent,
        ForgotPasswordComponent,
        ForgotPasswordRouteComponent,
        OnboardingSupportComponent,
        DealSheetComponent,
        ProductDetailComponent,
        ReceiptComponent,
        RecentOrdersComponent,
        FeaturesRewardsComponent,
        RewardsAboutComponent,
        RewardsDetailComponent,
        RewardsUiComponent,
        RewardsComponent,
        RewardsThreeComponent,
        ScanReceiptComponent,
        ScanReceiptLandingComponent,
        ReceiptScreenComponent,
        CoreComponent,
        SearchFlowComponent,
        SecondaryPromoComponent,
        SignInEntryPoint,
        SignInMarker,
        SignUpAction,
        FavoriteLocationComponent,
        ComponentHolder,
        locationdetail.LocationDetailFragmentInjector,
        preferences.PreferenceCenterEntryPoint,
        wallet.ManagePaymentsEntryPoint,
        legal.LegalEntryPoint,
        apphelp.AppHelpEntryPoint,
        pointsreward.PointsEarnedComponent,
        receiptlanding.ScanReceiptLandingComponent,
        camerascan.CameraScanComponent,
        receiptentry.ManualReceiptEntryComponent,
        mfa.MfaFragmentInjector,
        giftcard.NewGiftCardInjector,
        tips.EditTipInjector,
        contactinfo.CheckoutContactInfoInjector,
        payment.NewCreditCardInjector,
        forgotpassword.ForgotPasswordEntryPoint,
        customization.CustomizationEntryPoint,
        referral.FanReferralShareMarker,
        app.navigation.FragmentComponent,
        app.ordertime.FragmentComponent,
        InjectorComponent
{
    // The app component of the AppGraph that created this object. It is the same reference as
    // appComponent, singletonComponent and singletonCImpl.
    public final AppComponent component;
    // The creating activity graph, also stored as appGraph and activityCImpl.
    public final AppGraph graph;
    // The same two objects under the names the fragments read.
    public final AppComponent appComponent;
    public final AppComponent singletonComponent;
    public final AppGraph appGraph;
    // Hilt's generated names of the two (di.FragmentCImpl is this class).
    public final AppComponent singletonCImpl;
    public final AppGraph activityCImpl;

    // All seven fields are final and hold only these two arguments, so the aliases cannot drift
    // apart after construction.
    public FeatureModuleComponent(AppComponent component, AppGraph graph)
    {
        this.component = component;
        this.graph = graph;
        this.appComponent = component;
        this.singletonComponent = component;
        this.appGraph = graph;
        this.singletonCImpl = component;
        this.activityCImpl = graph;
    }

    /** A fragment's view models come from its activity's factories. */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
    {
        // Each call returns whatever the activity graph builds, which is a new ViewModelBuilder
        // per call over the activity's two components.
        return graph.getHiltInternalFactoryFactory();
    }
}
