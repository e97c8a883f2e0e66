/*
 * Declares no members, so implementing it adds no methods to write.
 */
package signin;

public interface SignInMarker {
}
