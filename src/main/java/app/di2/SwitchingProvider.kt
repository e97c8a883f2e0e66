package app.di2

/**
 * The application component's switching provider under the name AppComponent uses: one class,
 * app.session2.SwitchingProvider, builds every binding. A provider whose component is its own
 * module (SwitchingProvider(component, index, kind)) builds the application binding [index]
 * (app.session2.applicationBinding); view-model and camera bindings name their module.
 */
typealias SwitchingProvider<T> = app.session2.SwitchingProvider<T>
