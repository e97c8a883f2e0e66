/*
 * Empty marker interface; HiltFragmentBase casts its component to it on first attach.
 */
package app.navigation;

public interface ComponentEntryPoint {}
