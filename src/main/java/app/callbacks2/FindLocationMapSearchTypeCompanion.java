/*
 * Returns the serializer for FindLocationMapSearchType from the Lazy held in its cachedSerializer
 * field, so it is created on first use and reused after.
 */
package app.callbacks2;

import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class FindLocationMapSearchTypeCompanion {

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) FindLocationMapSearchType.cachedSerializer).getValue();
    }
}
