package preferences

/** The preference center's view-model owner producers (kinds 0 to 3) under the name its fragment imports. */
typealias PreferenceCenterProducer<T> = app.preferences.FragmentStoreProvider<T>
