/*
 * Immutable key for a reflective Type: the constructor stores d_2.a(type) as rawType, derives
 * rawClass from it with d_2.g, and caches rawType's hashCode once.
 */
package reflect.types;

import j$.util.Objects;

import java.lang.reflect.Type;

import pq.d_2;

public final class TypeToken {
    public final int hash;

    public final Class rawClass;

    public final Type rawType;

    public TypeToken(Type type) {
        // A null type fails here with NullPointerException before any field is set.
        Objects.requireNonNull(type);
        this.rawType = d_2.a(type);
        this.rawClass = d_2.g(this.rawType);
        this.hash = this.rawType.hashCode();
    }

    /**
     * Two tokens are equal only when d_2.d accepts their rawType values, while hashCode stays the
     * cached rawType hash.
     */
    @Override
    public final boolean equals(Object other) {
        return (other instanceof TypeToken) && d_2.d(this.rawType, ((TypeToken) other).rawType);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return d_2.k(this.rawType);
    }
}
