/*
 * Abstract type whose only state is one public, mutable name string.
 */
package app.compose.lambda;

public abstract class AddressRecord {
  public String name;
}
