/*
 * Combines MetadataSource and MetadataElement, and exposes the MetadataProviderDefaults singleton
 * as the DEFAULT constant.
 */
package app.metadata2;

public interface MetadataProvider extends MetadataSource, MetadataElement {
    public static final MetadataProviderDefaults DEFAULT = MetadataProviderDefaults.INSTANCE;
}
