/*
 * Keeps only an id, and on invoke returns the result of one argument-free static method chosen by
 * that id. Ids 0 to 20 call the in-app message manager, and 21 to 28 call the default in-app
 * message view wrapper. No other state is held, so two instances with the same id always make the
 * same call.
 */
package app.braze.dispatch;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

// Runs one of several argument-free Braze callbacks, chosen by id.
public final class NoArgDispatcher implements Function0 {
	public final int id;
	/**
	 * The id is fixed for the life of the instance, and its explicit cases run from 0 to 28.
	 */
	public NoArgDispatcher(int id) {this.id=id;}
	@Override
	public final Object invoke() { switch(id){
		case 0: return BrazeInAppMessageManager.j();
		case 1: return BrazeInAppMessageManager.n();
		case 2: return BrazeInAppMessageManager.w();
		case 3: return BrazeInAppMessageManager.y();
		case 4: return BrazeInAppMessageManager.c();
		case 5: return BrazeInAppMessageManager.u();
		case 6: return BrazeInAppMessageManager.J();
		case 7: return BrazeInAppMessageManager.i();
		case 8: return BrazeInAppMessageManager.q();
		case 9: return BrazeInAppMessageManager.m();
		case 10: return BrazeInAppMessageManager.P();
		case 11: return BrazeInAppMessageManager.f();
		case 12: return BrazeInAppMessageManager.K();
		case 13: return BrazeInAppMessageManager.s();
		case 14: return BrazeInAppMessageManager.B();
		case 15: return BrazeInAppMessageManager.o();
		case 16: return BrazeInAppMessageManager.e0();
		case 17: return BrazeInAppMessageManager.I();
		case 18: return BrazeInAppMessageManager.Y();
		case 19: return BrazeInAppMessageManager.S();
		case 20: return BrazeInAppMessageManager.T();
		case 21: return DefaultInAppMessageViewWrapper.h();
		case 22: return DefaultInAppMessageViewWrapper.n();
		case 23: return DefaultInAppMessageViewWrapper.p();
		case 24: return DefaultInAppMessageViewWrapper.t();
		case 25: return DefaultInAppMessageViewWrapper.f();
		case 26: return DefaultInAppMessageViewWrapper.a();
		case 27: return DefaultInAppMessageViewWrapper.i();
		case 28: return DefaultInAppMessageViewWrapper.g();
		// Ids above 28 and negative ids call v here rather than throwing, so an id outside the
		// table still runs a wrapper method.
		default: return DefaultInAppMessageViewWrapper.v();
	}}}
