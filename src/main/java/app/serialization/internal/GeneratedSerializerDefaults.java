package app.serialization.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** kotlinx.serialization's enum serializer factory (internal EnumsKt) under its shrunk name. */
public final class GeneratedSerializerDefaults {
    private GeneratedSerializerDefaults() {
    }

    /** The serializer of an enum without serial-name or annotation overrides. */
    public static <T extends Enum<T>> KSerializer<T> createEnumSerializer(String serialName, T[] values) {
        return EnumsKt.createSimpleEnumSerializer(serialName, values);
    }
}
