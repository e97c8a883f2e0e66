/*
 * Named key for metadata values that pairs a name string with a Kotlin class and prints as
 * Metadata.Key(name).
 */
package app.metadata2;

import app.text.BuilderText;

import java.util.HashMap;

import kotlin.reflect.KClass;

public final class MetadataKey {
    public static final HashMap cache = new HashMap();
    public final KClass keyClass;
    public final String name;

    public MetadataKey(String str, KClass kClass) {
        this.name = str;
        this.keyClass = kClass;
    }

    public final String toString() {
        return BuilderText.appendAndClose(new StringBuilder("Metadata.Key("), this.name, ')');
    }
}
