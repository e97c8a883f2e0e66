/*
 * Holds a LayoutWeightElement built from a weight and a fill flag, and implements q_2 around it.
 * foldIn, foldOut, any, all and then all forward to that element, and real() returns it. Equality
 * and hashing follow the element's own, so two instances holding equal elements compare equal and
 * hash alike.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import h3.ComposeBridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import w3.q_2;

/** LayoutWeightElement (weight, fill), the modifier of RowScope/ColumnScope.weight; h = then. */
public final class k1_2 implements q_2, ComposeBridge.Wrapper {
    /**
     * Set once in the constructor and never replaced, so the hash stays stable for the object's
     * life.
     */
    private final Modifier element;

    public k1_2(float weight, boolean fill) {
        this.element = new LayoutWeightElement(weight, fill);
    }

    /**
     * Unlike then, h takes an untyped other, passes it through q_2.real and passes the combined
     * chain through q_2.of. then takes and returns a plain Modifier.
     */
    public q_2 h(Object other) {
        return q_2.of(element.then(q_2.real(other)));
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return element.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return element.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return element.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return element.all(predicate);
    }

    @Override
    public Modifier then(Modifier other) {
        return element.then(other);
    }

    @Override
    public Object real() {
        return element;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k1_2 && ((k1_2) other).element.equals(element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }
}
