package app.components;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * What the activity component answers to the default view-model factories.
 */
public interface ActivityEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {}
