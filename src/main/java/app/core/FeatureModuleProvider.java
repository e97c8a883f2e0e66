package app.core;

/**
 * The error classification base under the shrunk name some singleton errors extend: an ErrorMapper.
 */
public abstract class FeatureModuleProvider extends ErrorMapper {
}
