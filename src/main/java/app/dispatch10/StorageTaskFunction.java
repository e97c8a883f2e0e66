/*
 * Binds one string to one of thirty single-argument calls, chosen by an int selector, and exposes
 * the pair as a Kotlin Function0 so the call can run later with no arguments. Both fields are
 * final and set in the constructor, so an instance makes the same call with the same string each
 * time. invoke returns that call's result as Object for the caller to cast.
 */
package app.dispatch10;

// Runs the string-argument task chosen by selector.
public final class StorageTaskFunction
        implements kotlin.jvm.functions.Function0 {
    public final int selector;
    /**
     * Passed unchanged to whichever call the selector picks; a null here is forwarded as is.
     */
    public final String input;

    /**
     * Takes the string first and the selector second, the reverse of the field order.
     */
    public StorageTaskFunction(String input, int selector) {
        this.selector = selector;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 28 map to fixed calls, and any other value, negative or larger, runs the
        // default call.
        switch (selector) {
            case 0:  return com.braze.storage.p_2.j(input);
            case 1:  return com.braze.storage.p_2.d(input);
            case 2:  return com.braze.storage.p_2.o(input);
            case 3:  return com.braze.storage.p_2.p(input);
            case 4:  return com.braze.storage.r_2.a(input);
            case 5:  return com.braze.storage.s_2.a(input);
            case 6:  return com.braze.storage.t2_2.b(input);
            case 7:  return com.braze.storage.u_2.a(input);
            case 8:  return com.braze.storage.u3_2.a(input);
            case 9:  return com.braze.storage.w1_2.a(input);
            case 10: return com.braze.storage.w2_2.a(input);
            case 11: return com.braze.storage.w2_2.b(input);
            case 12: return com.braze.storage.w2_2.c(input);
            case 13: return com.braze.storage.x1_2.a(input);
            case 14: return com.braze.storage.z2_2.a(input);
            case 15: return com.braze.support.BrazeFileUtils.a(input);
            case 16: return com.braze.support.BrazeFileUtils.b(input);
            case 17: return com.braze.support.BrazeImageUtils.p(input);
            case 18: return com.braze.support.BrazeLogger.d(input);
            case 19: return com.braze.support.BrazeLogger.b(input);
            case 20: return com.braze.support.DateTimeUtils.b(input);
            case 21: return com.braze.support.JsonUtils.a(input);
            case 22: return com.braze.support.JsonUtils.d(input);
            case 23: return com.braze.support.PermissionUtils.h(input);
            case 24: return com.braze.support.PermissionUtils.c(input);
            case 25: return com.braze.support.ReflectionUtils.b(input);
            case 26: return com.braze.support.ValidationUtils.a(input);
            case 27: return com.braze.support.ValidationUtils.k(input);
            case 28: return com.braze.support.ValidationUtils.i(input);
            default: return com.braze.support.WebContentUtils.l(input);
        }
    }
}
