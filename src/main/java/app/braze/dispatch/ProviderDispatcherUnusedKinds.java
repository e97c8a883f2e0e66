package app.braze.dispatch;

import androidx.compose.foundation.j1_2;
import androidx.compose.foundation.l2_2;
import androidx.compose.foundation.s0_2;
import androidx.compose.foundation.y1;

import app.callbacks.CallbackFactory;
import app.forgotpassword.ForgotPasswordRoute;
import app.navigation.RestaurantSelectionMode;
import app.navigation.SelectRestaurantGraph;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$createAnimationListener$1;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$dismissInAppMessageCallbackFallback$1;
import com.braze.ui.inappmessage.InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlFullViewFactory;
import com.google.android.gms.maps.GoogleMapOptions;
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import serialization.ObjectInstanceSerializer;

import serializers.GeneratedSerializerDefaults;

import state.LocalKey;

// The ids of ProviderDispatcher that nothing builds, moved here verbatim: the Braze SDK's in-app message and event
// internals (0 to 13, 26 to 28 and the default), Compose internals (14 to 16) and app values no caller asks for (17
// to 19, 21, 23, 24). The app's ids (20, 22, 25) stay in ProviderDispatcher.java. Stays out of the build.
// Returns one of several argument-free values or callback results, chosen by id.
public final class ProviderDispatcherUnusedKinds implements Function0 {
	public final int id;
	public ProviderDispatcherUnusedKinds(int id) {this.id=id;}
	@Override
	public final Object invoke() { switch(id){
		case 0: return DefaultInAppMessageViewWrapper.o();
		case 1: return DefaultInAppMessageViewWrapper.c();
		case 2: return DefaultInAppMessageViewWrapper.d();
		case 3: return DefaultInAppMessageViewWrapper.j();
		case 4: return DefaultInAppMessageViewWrapper.u();
		case 5: return ((DefaultInAppMessageViewWrapper.Companion) null).b();
		case 6: return ((DefaultInAppMessageViewWrapper.Companion) null).a();
		case 7: return DefaultInAppMessageViewWrapper$createAnimationListener$1.a();
		case 8: return DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1.a();
		case 9: return DefaultInAppMessageViewWrapper$open$dismissInAppMessageCallbackFallback$1.a();
		case 10: return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.d();
		case 11: return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.a();
		case 12: return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.c();
		case 13: return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.b();
		case 14: {
			LocalKey key = j1_2.a;
			return s0_2.a;
		}
		case 15: return new y1();
		case 16: return new l2_2(0);
		case 17: return CallbackFactory.create();
		case 18: return new GoogleMapOptions();
		case 19: return 2;
		// Builds a new enum serializer from the full values() array, while id 23 returns the
		// serializer from the enum's companion.
		case 21: return GeneratedSerializerDefaults.createEnumSerializer("com.selnonex.dairyqueen.features.findalocation.RestaurantSelectionMode", RestaurantSelectionMode.values());
		case 23: return RestaurantSelectionMode.Companion.serializer();
		case 24: return FindLocationMapSearchType.Companion.serializer();
		case 26: return com.braze.models.outgoing.event.a_2.a();
		case 27: return com.braze.models.outgoing.event.a_2.b();
		case 28: return com.braze.models.outgoing.event.b_2.c();
		default: return DefaultInAppMessageHtmlFullViewFactory.a();
	}}}
