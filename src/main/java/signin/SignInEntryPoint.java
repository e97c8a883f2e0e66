/*
 * Has no members; injectOnce casts the component to it before using FeatureModuleComponent.
 */
package signin;

public interface SignInEntryPoint {
}
