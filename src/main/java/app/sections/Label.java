/*
 * Immutable holder of one text string, read by `SectionState` for its fallback title.
 */
package app.sections;

public final class Label {
    public final String text;

    public Label(String text) {
        this.text = text;
    }
}
