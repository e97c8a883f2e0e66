// Stand-in for the unserved-here MaterialDrawer under its shrunk names: only what this app calls.
package com.mikepenz.materialdrawer.a;

/** A text for a badge (StringHolder). */
public class e_2 {
    public final String text;

    public e_2(String text) {
        this.text = text;
    }
}
