/*
 * Turns an opcode into one no-argument static call on a storage-package class and returns its
 * result on invoke; nothing is captured but the opcode. Opcodes are grouped by class in order: 0
 * i3_2, 1–4 l1_2, 5–6 m1_2, 7–9 o3_2, 10–12 p_2, 13–16 p2_2, 17–18 t0, 19 t2_2, 20–23 u0_2, 24–28
 * u3_2, and everything else v0_2.
 */
package app.dispatch10;

import com.braze.storage.i3_2;
import com.braze.storage.l1_2;
import com.braze.storage.m1_2;
import com.braze.storage.o3_2;
import com.braze.storage.p2_2;
import com.braze.storage.t0;
import com.braze.storage.t2_2;
import com.braze.storage.u0_2;
import com.braze.storage.u3_2;
import com.braze.storage.v0_2;

import kotlin.jvm.functions.Function0;

public final class StorageReaderCall implements Function0 {
    public final int opcode;

    public StorageReaderCall(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        // Each value from 0 to 28 has its own case. For example, 29, 100 and -1 all end in v0_2.f.
        switch (this.opcode) {
            case 0:
                return i3_2.R();
            case 1:
                return l1_2.b();
            case 2:
                return l1_2.a();
            case 3:
                return l1_2.e();
            case 4:
                return l1_2.d();
            case 5:
                return m1_2.a();
            case 6:
                return m1_2.b();
            case 7:
                return o3_2.a();
            case 8:
                return o3_2.b();
            case 9:
                return o3_2.d();
            case 10:
                return com.braze.storage.p_2.d();
            case 11:
                return com.braze.storage.p_2.e();
            case 12:
                return com.braze.storage.p_2.b();
            case 13:
                return p2_2.a();
            case 14:
                return p2_2.b();
            case 15:
                return p2_2.c();
            case 16:
                return p2_2.d();
            case 17:
                return t0.a();
            case 18:
                return t0.b();
            case 19:
                return t2_2.c();
            case 20:
                return u0_2.b();
            case 21:
                return u0_2.c();
            case 22:
                return u0_2.d();
            case 23:
                return u0_2.a();
            case 24:
                return u3_2.k();
            case 25:
                return u3_2.i();
            case 26:
                return u3_2.e();
            case 27:
                return u3_2.f();
            case 28:
                return u3_2.d();
            default:
                return v0_2.f();
        }
    }
}
