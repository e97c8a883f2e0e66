package app.componentmanagers;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * What the fragment component answers to the default view-model factories.
 */
public interface ComponentHolder extends DefaultViewModelFactories.FragmentEntryPoint {}
