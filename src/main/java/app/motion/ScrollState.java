/*
 * State record that carries a ComposerConstants mode and a reversed flag.
 */
package app.motion;

public final class ScrollState extends StateRecord {
    public ComposerConstants mode;
    public boolean reversed;
}
