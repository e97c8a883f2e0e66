/*
 * Stores SessionConfigs as UTF-8 JSON. read decodes a whole stream into configs, write encodes
 * configs into bytes for the output, and defaultValue supplies configs whose fields are all null.
 * Any decoding failure surfaces as a CorruptionException that carries the original error.
 */
package session.config;

import java.io.FileInputStream;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;

import kotlinx.serialization.KSerializer;

import strings.StringUtils2;
import store.ConfigOutput;
import store.CorruptionException;
import store.ParserScope;

import app.serialization.JsonTreeDecoder;

public final class SessionConfigSerializer implements ParserScope {
    public static final SessionConfigSerializer instance = new SessionConfigSerializer();
    /**
     * All five fields null; returned as the default value.
     */
    public static final SessionConfigs defaultConfigs = new SessionConfigs(null, null, null, null, null);
    
    @Override
    public final Object defaultValue() {
        return defaultConfigs;
    }
    
    @Override
    public final Object read(FileInputStream fileInputStream) {
        try {
            try {
                // Reads the stream to its end before decoding, so the whole file must be valid
                // JSON for SessionConfigs.
                return (SessionConfigs) JsonTreeDecoder.instance.decode(
                        new String(ByteStreamsKt.readBytes(fileInputStream), Charsets.UTF_8),
                        (KSerializer) SessionConfigs.Companion.serializer()
                );
            } catch (Exception e) {
                // Any Exception from reading or decoding becomes a CorruptionException, with the
                // original error kept as the cause.
                throw new CorruptionException("Cannot parse session configs", e);
            }
        } catch (Throwable thrown) {
            // rethrow throws its argument unchanged, so this line never returns. The
            // CorruptionException, or an Error, leaves the method as is.
            throw rethrow(thrown);
        }
    }
    
    @Override
    public final Unit write(Object o, ConfigOutput configOutput) {
        SessionConfigs sessionConfigs = (SessionConfigs) o;
        // Encodes to a JSON string, converts it to bytes, and writes them in one call.
        configOutput.write(StringUtils2.toBytes(JsonTreeDecoder.instance.encode((KSerializer) SessionConfigs.Companion.serializer(), sessionConfigs)));
        return Unit.INSTANCE;
    }

    // Lets a checked exception pass through a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause; the declared
        // return type is never produced.
        throw (T) thrown;
    }
}
