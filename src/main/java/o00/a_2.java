package o00;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Shrunk name of the entry point through which injected fragments ask the application component
 * whether the fragment get-context fix is disabled.
 */
public interface a_2 extends FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.internal.GeneratedComponent {}
