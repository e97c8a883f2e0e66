/*
 * Singleton subclass of DeliveryAddressSearchKt, shared through the static INSTANCE field.
 */
package app.compose.lambda;

public final class DeliveryDefaults extends DeliveryAddressSearchKt {
  public static final DeliveryDefaults INSTANCE = new DeliveryDefaults();
}
