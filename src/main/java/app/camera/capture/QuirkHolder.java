/*
 * Pairs a metadata provider with two output-size quirks, one for excluded sizes and one for extra
 * supported sizes. Each quirk is looked up once from QuirkRegistry by class when the holder is
 * built, then kept in a final field.
 */
package app.camera.capture;

import androidx.camera.camera2.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.compat.quirk.ExtraSupportedOutputSizeQuirk;

import app.metadata2.MetadataProvider;

import app.quirks.QuirkRegistry;

public final class QuirkHolder
{
    public final ExcludedSupportedSizesQuirk excludedSizesQuirk;
    public final MetadataProvider config;
    public final ExtraSupportedOutputSizeQuirk extraSizeQuirk;

    public QuirkHolder(MetadataProvider config)
    {
        super();
        this.config = config;
        excludedSizesQuirk = (ExcludedSupportedSizesQuirk) QuirkRegistry.find(
                ExcludedSupportedSizesQuirk.class);
        extraSizeQuirk = (ExtraSupportedOutputSizeQuirk) QuirkRegistry.find(
                ExtraSupportedOutputSizeQuirk.class);
    }
}
