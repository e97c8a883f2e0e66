/*
 * Pairs two byte arrays; the fields keep exactly the references given.
 */
package app.segment;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
