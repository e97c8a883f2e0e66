/*
 * Keeps an int argument and an id, and on each invoke passes the argument to one target picked by
 * the id and returns what it gives. Ids 0 to 8 go to view wrapper, notification, push and message
 * view helpers. Ids 11 to 23 go to support, trigger, manager, adapter and message helpers, and any
 * other id goes to InAppMessageBase.e.
 */
package app.braze.dispatch;

import com.braze.enums.Month;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeLogger;
import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import data.DateRangeRepository;

import kotlin.jvm.functions.Function0;

import paging.IntRangeModel;

// Runs one of several callbacks taking an int, chosen by id.
public final class IntDispatcher implements Function0 {
	public final int id;
	public final int argument;
	/**
	 * The argument comes first and the id second here, while ActivityDispatcher takes the id
	 * first.
	 */
	public IntDispatcher(int argument, int id) {this.id=id;this.argument=argument;}
	@Override
	public final Object invoke() { switch(id){
		case 0: return DefaultInAppMessageViewWrapper.r(argument);
		case 1: return DefaultInAppMessageViewWrapper.k(argument);
		case 2: return BrazeNotificationUtils.s(argument);
		case 3: return BrazeNotificationUtils.W(argument);
		case 4: return BrazeNotificationUtils.V(argument);
		case 5: return BrazeNotificationUtils.e(argument);
		case 6: return BrazePushReceiver.Companion.h(argument);
		case 7: return InAppMessageHtmlBaseView.e(argument);
		case 8: return InAppMessageImmersiveBaseView.a(argument);
		// Cases 9 and 10 use new on every invoke, so repeated calls return distinct instances,
		// each built with the argument and a second value of 0.
		case 9: return new DateRangeRepository(argument, 0);
		case 10: return new IntRangeModel(argument, 0);
		case 11: return BrazeLogger.e(argument);
		case 12: return PermissionUtils.b(argument);
		case 13: return PermissionUtils.f(argument);
		case 14: return ValidationUtils.b(argument);
		case 15: return ValidationUtils.c(argument);
		case 16: return com.braze.support.p_2.a(argument);
		case 17: return com.braze.triggers.managers.c_2.a(argument);
		case 18: return ((Month.Companion) null).a(argument);
		case 19: return com.braze.managers.n_2.a(argument);
		case 20: return com.braze.managers.n_2.b(argument);
		case 21: return ContentCardAdapter.i(argument);
		case 22: return ContentCardAdapter.j(argument);
		case 23: return InAppMessageBase.a(argument);
		// Ids above 23 and negative ids all reach this default.
		default: return InAppMessageBase.e(argument);
	}}}
