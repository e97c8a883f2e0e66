/*
 * Empty interface with no methods, usable only as a common type.
 */
package signup;

public interface SignUpAction {}
