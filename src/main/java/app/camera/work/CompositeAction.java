/*
 * A TextEdit that applies a fixed array of edits to one connection in array order, so later edits
 * run after earlier ones; an empty array changes nothing.
 */
package app.camera.work;

import app.textinput.TextEdit;

public final class CompositeAction implements TextEdit
{
    public final TextEdit[] actions;

    public CompositeAction( TextEdit[] actions )
    {
        this.actions = actions;
    }

    @Override
    public final void applyTo(
            com.google.android.material.datepicker.n_2 connection )
    {
        TextEdit[] edits = this.actions;
        int count = edits.length;

        for ( int i = 0; i < count; ++i )
        {
            edits[i].applyTo( connection );
        }
    }
}
