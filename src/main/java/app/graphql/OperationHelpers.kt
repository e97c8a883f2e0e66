package app.graphql

/** The adapter object itself, as some operations spell an object's instance. */
internal val <A : com.apollographql.apollo.api.Adapter<*>> A.instance: A
    get() = this
