/*
 * Returns a value picked by id and takes no arguments. Id 20 gives Kotlin's Unit, while 22 and 25
 * each build a kotlinx ObjectSerializer for a route object. Any other id throws
 * IllegalArgumentException naming that id.
 */
package app.braze.dispatch;

import app.forgotpassword.ForgotPasswordRoute;
import app.navigation.SelectRestaurantGraphRoute;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

// Returns one of several argument-free values or callback results, chosen by id.
public final class ProviderDispatcher implements Function0 {
	public final int id;
	public ProviderDispatcher(int id) {this.id=id;}
	@Override
	public final Object invoke() { switch(id){
		case 20: return Unit.INSTANCE;
		// A new serializer is built on every invoke, with the string as the object's serial name
		// and an empty annotation array.
		case 22: return new ObjectSerializer("com.selnonex.dairyqueen.features.findalocation.SelectRestaurantGraph", SelectRestaurantGraphRoute.INSTANCE,
				new Annotation[0]);
		case 25: return new ObjectSerializer("com.selnonex.dairyqueen.features.onboarding.forgotpassword.ForgotPasswordRoute",
				ForgotPasswordRoute.INSTANCE, new Annotation[0]);
		default: throw new IllegalArgumentException("No value for ProviderDispatcher id " + id);
	}}}
