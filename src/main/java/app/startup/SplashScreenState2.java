/*
 * Empty abstract class with no members, usable only as a shared supertype.
 */
package app.startup;

public abstract class SplashScreenState2 {
}
