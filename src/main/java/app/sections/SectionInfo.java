/*
 * Serializable section record that keeps only its title; the items argument is accepted but not
 * stored.
 */
package app.sections;

import java.io.Serializable;
import java.util.ArrayList;

public final class SectionInfo implements Serializable {
    public final String title;

    public SectionInfo(String title, ArrayList items) {
        this.title = title;
    }
}
