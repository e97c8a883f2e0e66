package app.braze.dispatch;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

// Runs one of several Braze callbacks taking a user change event, chosen by id.
public final class UserChangeDispatcher implements Function0 {
	public final int id;
	public final BrazeUserChangeEvent event;
	public UserChangeDispatcher(BrazeUserChangeEvent event, int id) {this.id=id;this.event=event;}
	@Override
	public final Object invoke() { switch(id){
		case 0: return BrazeInAppMessageManager.z(event);
		case 1: return com.braze.managers.j_2.a(event);
		default: return com.braze.managers.j_2.b(event);
	}}}
