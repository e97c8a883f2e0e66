/*
 * Defers one no-argument call into Braze, its companion, the activity lifecycle listener,
 * BrazeUser or two small classes, selected by an opcode fixed at construction, and returns its
 * result on invoke. Opcodes 0–8 go to Braze.Companion, 9–10 to the lifecycle listener, 11–26 to
 * BrazeUser, 27–28 to c_2, and anything else to v_2.a.
 */
package app.garveno;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class BrazeStateCall implements Function0 {
    public final int opcode;

    public BrazeStateCall(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        // For example, opcode 4 runs Braze.Companion.G, while 30 or -2 fall through to the
        // default.
        switch (this.opcode) {
            case 0:
                return Braze.Companion.b();
            case 1:
                return Braze.Companion.D();
            case 2:
                return Braze.Companion.m();
            case 3:
                return Braze.Companion.o();
            case 4:
                return Braze.Companion.G();
            case 5:
                return Braze.Companion.u();
            case 6:
                return Braze.Companion.i();
            case 7:
                return Braze.Companion.L();
            case 8:
                return Braze.Companion.s();
            case 9:
                return BrazeActivityLifecycleCallbackListener.c();
            case 10:
                return BrazeActivityLifecycleCallbackListener.i();
            case 11:
                return BrazeUser.N();
            case 12:
                return BrazeUser.I();
            case 13:
                return BrazeUser.U();
            case 14:
                return BrazeUser.L();
            case 15:
                return BrazeUser.g();
            case 16:
                return BrazeUser.T();
            case 17:
                return BrazeUser.o();
            case 18:
                return BrazeUser.p();
            case 19:
                return BrazeUser.H();
            case 20:
                return BrazeUser.m();
            case 21:
                return BrazeUser.e();
            case 22:
                return BrazeUser.u();
            case 23:
                return BrazeUser.t();
            case 24:
                return BrazeUser.F();
            case 25:
                return BrazeUser.a();
            case 26:
                return BrazeUser.x();
            case 27:
                return com.braze.c_2.a();
            case 28:
                return com.braze.c_2.b();
            default:
                return com.braze.v_2.a();
        }
    }
}
