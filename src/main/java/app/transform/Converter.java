/*
 * Single-method interface that converts a DynamicValue into a plain Object.
 */
package app.transform;

import app.serial.DynamicValue;

public interface Converter {
    Object convert(DynamicValue dynamicValue);
}
