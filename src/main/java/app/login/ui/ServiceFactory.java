/*
 * Lazily supplies one dependency per index when invoked as a Kotlin Function0. The index fixed at
 * construction picks which object invoke builds or fetches. Indexes 0 and 1 throw instead of
 * returning a value, 5 to 27 return results of static methods on the Braze in-app message model
 * classes, and 28 builds a value from the RedeemableCategory enum. Any other index falls to the
 * default branch, and the factory holds no state besides index.
 */
package app.login.ui;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;

import app.checkout4.CheckoutLambdaSwitch;

import app.loyalty.model.RedeemableCategory;

import app.restaurant.DistanceUnits;
import app.restaurant.RestaurantCardSerializerHolder;

import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.models.inappmessage.InAppMessageSlideup;
import com.braze.models.inappmessage.MessageButton;
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import l10.d_2;

import l8.y0_2;

import viewmodel.e_2;

import w40.c1_2;

public final class ServiceFactory implements Function0 {

    /**
     * Set once at construction and never changed; it selects the branch in invoke.
     */
    public final int index;

    public ServiceFactory(int index) {
        this.index = index;
    }

    // Each index selects one provider.
    @Override
    public final Object invoke() {
        switch (this.index) {
            // Indexes 0 and 1 throw an IllegalStateException when invoked, so a caller resolving
            // either one gets an exception rather than a value.
            case 0:
                throw new IllegalStateException("No UserErrorMessageProvider provided");
            case 1:
                throw new IllegalStateException("No DeepLinkManager provided");
            case 2:
                // Reading the field makes sure its class is initialized first.
                d_2 quirkField = BackportedFixQuirk.a;
                return new n6.a_2();
            case 3:
                return new y0_2();
            case 4:
                // Creates an e_2 with 0 and registers CheckoutLambdaSwitch(17) under the key that
                // Reflection.a.b derives from z8.b_2.class. It then returns whatever builder.b()
                // produces.
                e_2 builder = new e_2(0);
                CheckoutLambdaSwitch lambdaSwitch = new CheckoutLambdaSwitch(17);
                builder.a(Reflection.a.b(z8.b_2.class), lambdaSwitch);
                return builder.b();
            case 5:
                // Cases 5 to 27 each delegate to a different static method on a Braze in-app
                // message model class and return its result unchanged.
                return InAppMessageBase.h();
            case 6:
                return InAppMessageBase.k();
            case 7:
                return InAppMessageBase.j();
            case 8:
                return InAppMessageBase.f();
            case 9:
                return InAppMessageBase.i();
            case 10:
                return InAppMessageBase.c();
            case 11:
                return InAppMessageBase.g();
            case 12:
                return InAppMessageBase.d();
            case 13:
                return InAppMessageControl.n();
            case 14:
                return InAppMessageControl.m();
            case 15:
                return InAppMessageControl.l();
            case 16:
                return InAppMessageControl.o();
            case 17:
                return InAppMessageHtmlBase.m();
            case 18:
                return InAppMessageHtmlBase.l();
            case 19:
                return InAppMessageHtmlBase.p();
            case 20:
                return InAppMessageImmersiveBase.n();
            case 21:
                return InAppMessageImmersiveBase.m();
            case 22:
                return InAppMessageImmersiveBase.o();
            case 23:
                return InAppMessageImmersiveBase.l();
            case 24:
                return InAppMessageSlideup.m();
            case 25:
                return InAppMessageSlideup.l();
            case 26:
                return MessageButton.c();
            case 27:
                return com.braze.models.inappmessage.b_2.a();
            case 28:
                // Passes the enum's fully qualified name and every RedeemableCategory constant, in
                // declaration order, to c1_2.d.
                return c1_2.d("com.selnonex.dairyqueen.common.domain.mapper.RedeemablesProductCategory", RedeemableCategory.values());
            // Reached by any index outside 0 to 28, negatives included. Reading the Companion
            // field into an unused local triggers that class's initialization before the
            // DistanceUnits serializer is returned.
            default:
                RestaurantCardSerializerHolder restaurantCardSerializerHolder = RestaurantDisplayModel.Companion;
                return DistanceUnits.Companion.serializer();
        }
    }
}
