/*
 * A zero-argument callback that passes its stored restaurant to a stored one-argument function and
 * returns Unit. Variant 0 and every other variant make that same call, so the variant value does
 * not change what runs.
 */
package app.checkout;

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RestaurantCallback implements Function0 {
	public final int variant;
	public final Function1 function;
	public final Restaurant restaurant;

	public RestaurantCallback(Function1 function, Restaurant restaurant, int variant) {
		this.variant = variant;
		this.function = function;
		this.restaurant = restaurant;
	}

	@Override
	public final Object invoke() {
		switch(variant) {
			case 0:
				function.invoke(restaurant);
				return Unit.INSTANCE;
			default:
				function.invoke(restaurant);
				return Unit.INSTANCE;
		}
	}
}
