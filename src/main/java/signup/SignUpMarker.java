/*
 * Abstract class with no members, usable only as a common supertype.
 */
package signup;

public abstract class SignUpMarker {}
