package app.deals.detail

/*
 * Out of the build (README, "Sources out of the build"): the kind of FunctionDispatchReference.invoke() that only
 * a library calls. The shrinker merged androidx.room's RoomDatabase::onClosed reference (k9.u_2 = RoomDatabase; the
 * CloseBarrier runs it: cancel the database scope, stop the invalidation tracker, close the connection manager)
 * into FunctionDispatchReference. No app code creates kind 26. The branch below is cut from invoke()'s `when`
 * verbatim, unchanged.
 */
            26 -> {
                val database = receiver as k9.u_2
                // The scope is cancelled before the connection manager's f is closed, so
                // coroutines launched in that scope are cancelled ahead of the close.
                database.coroutineScope.cancel()
                database.f()
                database.connectionManager.f.close()
            }
