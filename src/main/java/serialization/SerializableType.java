package serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a navigation route written in Java as a serializable type (kotlinx.serialization's
 * {@code @Serializable} in the Kotlin source it came from). The serialization plugin does not run
 * on Java, so such a class carries its serializer itself ({@code serializer()}).
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SerializableType {
}
