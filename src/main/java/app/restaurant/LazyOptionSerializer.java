/*
 * Returns the KSerializer stored in DealsDetailContent.cachedSerializer by calling getValue on its
 * Lazy.
 */
package app.restaurant;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class LazyOptionSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) DealsDetailContent.cachedSerializer).getValue();
    }
}
