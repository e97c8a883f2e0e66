/*
 * Mixes an object's hash code, null as 0: multiply, rotate left 15, multiply.
 */
package app.ui2;

public abstract class HashUtil {
    public static int hashObject(Object value) {
        return (int)(Integer.rotateLeft(((int)((value == null ? 0 : value.hashCode()) * 0xCC9E2D51L)), 15) * 0x1B873593L);
    }
}
