package app.compose.lambdas;

import androidx.compose.runtime.d_2;

import com.braze.Braze;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import app.menu.categories.MenuGraph;

import app.ui.compose2.BooleanStateHolder;

import host.Host;

import serialization.EnumSerializer;

// The variants of DefaultValueSupplier that only library code builds, moved here verbatim: a random key (3), the
// Braze SDK's singleton accessors (13 to 28 and the default) and the host constructor. The app's variants stay in
// DefaultValueSupplier.java. Stays out of the build.

/**
 * Zero-argument factory; variant picks Unit, a random int, a state holder, a serializer or a Braze
 * value.
 */
public final class DefaultValueSupplierLibraryKinds implements Function0 {
    // Selects which value is produced.
    public final int variant;

    public DefaultValueSupplierLibraryKinds(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 11:
                return Unit.INSTANCE;
            case 3: {
                Random.a.getClass();
                // If c(n) yields 0 to n-1, the result spans 65536 to 2147483647, since 2147418111
                // + 65536 stays within int range.
                int seed = Random.b.c(2147418112);
                return seed + 65536;
            }
            case 13:
                return Braze.y();
            case 14:
                return Braze.p0();
            case 15:
                return Braze.q2();
            case 16:
                return Braze.J2();
            case 17:
                return Braze.a1();
            case 18:
                return Braze.I2();
            case 19:
                return Braze.E2();
            case 20:
                return Braze.R0();
            case 21:
                return Braze.I1();
            case 22:
                return Braze.p();
            case 23:
                return Braze.g();
            case 24:
                return Braze.z2();
            case 25:
                return Braze.k0();
            case 26:
                return Braze.a2();
            case 27:
                return Braze.L0();
            case 28:
                return Braze.D1();
            // Any variant above 27, or a negative one, lands here.
            default:
                return Braze.G0();
        }
    }

    /**
     * host is ignored; this constructor always selects variant 11, which returns Unit.
     */
    public DefaultValueSupplierLibraryKinds(Host host) {
        variant = 11;
    }
}
