/*
 * Looks up metadata by MetadataKey, with a second form that also takes a fallback provider.
 */
package app.metadata2;

import app.reflect.DefaultValueProvider;

public interface MetadataSource {
    Object getMetadata(MetadataKey key);
    Object getMetadataOrDefault(MetadataKey key, DefaultValueProvider action);
}
