/*
 * Defers a call that takes a Class object, chosen by opcode: 0 and 1 go to static methods on
 * Braze, 2 and 3 to d_2, and any other value to d_2.c.
 */
package app.garveno;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class ClassLookupCall implements Function0 {
    public final int opcode;

    /**
     * This is a raw Class, so any class can be passed; nothing checks it here.
     */
    public final Class clazz;

    public ClassLookupCall(Class clazz, int opcode) {
        this.opcode = opcode;
        this.clazz = clazz;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return Braze.t(this.clazz);
            case 1:
                return Braze.R(this.clazz);
            case 2:
                return com.braze.events.d_2.d(this.clazz);
            case 3:
                return com.braze.events.d_2.b(this.clazz);
            default:
                return com.braze.events.d_2.c(this.clazz);
        }
    }
}
