/*
 * Holds two separate j0_2 instances, each created once when a DualBuffer is constructed.
 */
package app.buffer;

import z1.j0_2;

public final class DualBuffer {

    public final j0_2 first;

    public final j0_2 second;

    public DualBuffer() {
        this.first = new j0_2();
        this.second = new j0_2();

    }
}
