/*
 * Serializable snapshot of a section's expanded flag, title and details.
 */
package app.sections;

import java.io.Serializable;
import java.util.ArrayList;

public final class SectionState implements Serializable {
    public final Object details;
    public final boolean expanded;
    public final String title;

    public SectionState(boolean expanded, String title, ArrayList items, SectionInfo details) {
        this.expanded = expanded;
        // Falls back to the first label's text when no title is given
        if (title == null || title.isEmpty()) {
            // The items must be `Label` objects. A null or empty title with items [Label("Fries")]
            // becomes "Fries"; with no items, the title stays as given.
            if (items != null && !items.isEmpty()) {
                title = ((Label) items.get(0)).text;
            }
        }
        this.title = title;
        this.details = details;
    }
}
