/*
 * Keeps a string and an id, and on each invoke passes the string to one Braze static helper chosen
 * by the id and returns its result. Id 0 goes to properties, 1 to the in-app message manager, 2 to
 * 7 to outgoing-event helpers, and 8 to 10 to the web view client listener. Ids 11 to 15 go to the
 * background message preparer, 16 to 24 to the messaging service companion, 25 and 26 to
 * notification action utilities, 27 to the style factory companion, and 28 to notification
 * utilities.
 */
package app.braze.lookup;

import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

// Runs one of several Braze callbacks taking a string, chosen by id.
public final class BrazeStringDispatcher implements Function0 {
	/**
	 * Both fields are final, so one instance always dispatches to the same helper with the same
	 * string.
	 */
	public final int id;
	public final String argument;
	/**
	 * The string comes first and the id second, the reverse of ActivityDispatcher's order.
	 */
	public BrazeStringDispatcher(String argument, int id) {this.argument=argument;this.id=id;}
	@Override
	public final Object invoke() { switch(id){
		case 0: return BrazeProperties.e(argument);
		case 1: return BrazeInAppMessageManager.X(argument);
		case 2: return com.braze.models.outgoing.event.a_2.d(argument);
		case 3: return com.braze.models.outgoing.event.a_2.f(argument);
		case 4: return com.braze.models.outgoing.event.a_2.h(argument);
		case 5: return com.braze.models.outgoing.event.a_2.l(argument);
		case 6: return com.braze.models.outgoing.event.a_2.b(argument);
		case 7: return com.braze.models.outgoing.event.a_2.j(argument);
		case 8: return DefaultInAppMessageWebViewClientListener.d(argument);
		case 9: return DefaultInAppMessageWebViewClientListener.b(argument);
		case 10: return DefaultInAppMessageWebViewClientListener.a(argument);
		case 11: return BackgroundInAppMessagePreparer.d(argument);
		case 12: return BackgroundInAppMessagePreparer.r(argument);
		case 13: return BackgroundInAppMessagePreparer.i(argument);
		case 14: return BackgroundInAppMessagePreparer.p(argument);
		case 15: return BackgroundInAppMessagePreparer.l(argument);
		case 16: return BrazeFirebaseMessagingService.Companion.o(argument);
		case 17: return BrazeFirebaseMessagingService.Companion.m(argument);
		case 18: return BrazeFirebaseMessagingService.Companion.j(argument);
		case 19: return BrazeFirebaseMessagingService.Companion.f(argument);
		case 20: return BrazeFirebaseMessagingService.Companion.l(argument);
		case 21: return BrazeFirebaseMessagingService.Companion.n(argument);
		case 22: return BrazeFirebaseMessagingService.Companion.h(argument);
		case 23: return BrazeFirebaseMessagingService.Companion.c(argument);
		case 24: return BrazeFirebaseMessagingService.Companion.e(argument);
		case 25: return BrazeNotificationActionUtils.k(argument);
		case 26: return BrazeNotificationActionUtils.j(argument);
		case 27: return ((BrazeNotificationStyleFactory.Companion) null).n(argument);
		case 28: return BrazeNotificationUtils.D(argument);
		// Ids above 28 and negative ids all end up calling notification utilities' i.
		default: return BrazeNotificationUtils.i(argument);
	}}}
