package app.session5

/**
 * The graph's module of the session store and of the JSON serializer the content client reads
 * its answers with. The application component (app.di2.AppComponent) is handed one instance when
 * it is made and keeps it.
 */
class SessionStoreProvider
