/*
 * Shared descriptors for two custom scalar types, DateTime and Decimal, each built with the same
 * second argument.
 */
package app.cart.input;

import app.graphql.DataTypeDescriptor;

public abstract class DataTypes {
  public static final DataTypeDescriptor dateTime = new DataTypeDescriptor("DateTime", 3);

  public static final DataTypeDescriptor decimal = new DataTypeDescriptor("Decimal", 3);
}
