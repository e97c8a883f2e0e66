package app.tokencache

/**
 * The graph's module of the token store's bindings.
 * The application component (app.di2.AppComponent) is handed one instance when it is made and
 * keeps it; the bindings it provides carry no state of their own.
 */
class TokenCache
