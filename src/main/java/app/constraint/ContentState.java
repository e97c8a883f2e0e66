/*
 * Content makes the measure policy re-solve; Unknown lets it reuse.
 */
package app.constraint;

public enum ContentState {
    Unknown,
    Content
}
