/*
 * Produces one of thirty values on demand, chosen by a selector fixed at construction. The values
 * are in-app message view factories, notification and listener helpers, theme defaults and a route
 * serializer. Cases 3, 4 and the default build a new object on every call. Other cases return a
 * static field or the result of a static factory method.
 */
package app.inapp;

import app.coroutines.DealsAnalyticsProvider;

import app.callbacks.MultiLambda;

import app.camera.ColorScheme;

import app.compat.util.DefaultSpec;
import app.compat.util.LocalContentColorKey;

import theme.AppColorSchemes;
import theme.AppTypography;
import theme.AppTypographyDefaults;
import theme.EditProfileFormState;

import forgotpassword.route.ForgotPasswordSuccessRoute;

import state.CartEmptyState;

import referral.FanReferralShareScreenState;
import referral.DealsAnalyticsService;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import deals.DealsComposables;

import serializers.EnumSerializer;

import com.braze.models.push.BrazeNotificationPayload;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageSlideupViewFactory;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

public final class LazyFactory implements Function0 {
    // Chooses which value invoke() produces.
    public final int selector;

    /**
     * The selector has no range check, so any value outside 0 to 28 yields the default serializer.
     */
    public LazyFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return DefaultInAppMessageHtmlViewFactory.a();
            case 1: return DefaultInAppMessageModalViewFactory.a();
            case 2: return DefaultInAppMessageSlideupViewFactory.a();
            case 3: return new ColorScheme();
            case 4: {
                // The composables object is built around a MultiLambda created with 16 and
                // initialized here before it is returned, so each invoke() hands out a fresh,
                // initialized instance.
                DealsComposables dc = new DealsComposables(new MultiLambda(16));
                dc.initialize();
                return dc;
            }
            case 5: {
                DealsAnalyticsService svc = DealsAnalyticsProvider.service;
                // Returns the shared static initial share-screen state, not a new instance.
                return FanReferralShareScreenState.initial;
            }
            case 6: {
                CartEmptyState state = DefaultSpec.current;
                // This branch always yields null, so a caller using selector 6 must accept a null
                // value.
                return null;
            }
            case 7: return LocalContentColorKey.value;
            // Cases 8 through 24 return whatever the named static methods produce; those methods
            // decide whether the result is cached or newly built.
            case 8: return BrazeNotificationPayload.Companion.h();
            case 9: return BrazeNotificationPayload.Companion.e();
            case 10: return DefaultInAppMessageViewLifecycleListener.d();
            case 11: return DefaultInAppMessageViewLifecycleListener.e();
            case 12: return DefaultInAppMessageViewLifecycleListener.j();
            case 13: return DefaultInAppMessageViewLifecycleListener.g();
            case 14: return DefaultInAppMessageViewLifecycleListener.f();
            case 15: return DefaultInAppMessageViewLifecycleListener.b();
            case 16: return DefaultInAppMessageViewLifecycleListener.h();
            case 17: return DefaultInAppMessageViewLifecycleListener.i();
            case 18: return DefaultInAppMessageViewLifecycleListener.c();
            case 19: return DefaultInAppMessageViewLifecycleListener.a();
            case 20: return DefaultInAppMessageWebViewClientListener.c();
            case 21: return DefaultInAppMessageWebViewClientListener.f();
            case 22: return DefaultInAppMessageWebViewClientListener.h();
            case 23: return DefaultInAppMessageWebViewClientListener.e();
            case 24: return DefaultInAppMessageWebViewClientListener.i();
            case 25: return EditProfileFormState.Rebrand;
            case 26: return AppColorSchemes.defaultScheme;
            case 27: return AppTypographyDefaults.defaultTypography;
            case 28: return AppTypography.textStyles;
            // Every selector not listed above lands here. It builds a new EnumSerializer on each
            // call for the singleton route object, using its fully qualified serial name and an
            // empty annotation array.
            default: return new EnumSerializer("com.selnonex.dairyqueen.features.onboarding.forgotpassword.forgotpasswordsuccess.ForgotPasswordSuccessRoute", ForgotPasswordSuccessRoute.INSTANCE, new Annotation[0]);
        }
    }
}
