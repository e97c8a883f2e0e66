/*
 * Runs work in database transactions on a ConfigSource, and loads a GlideModule by class name
 * through reflection. The blocking path checks the calling state, then hands a BlockingTransaction
 * to runBlockingTask. The suspending path reuses the connection when in compatibility mode with an
 * open transaction. Otherwise it resolves a coroutine context from the source's scope and runs a
 * ContextTransaction there.
 */
package app.ui2

import app.coroutines.runWithContext
import app.database.ConfigSource
import app.database.TransactionElement
import app.dbaccess.ConnectionTransaction
import app.navigation.NoOpAction
import app.transaction.BlockingTransaction
import app.transaction.ContextTransaction
import app.ui.deals.runBlockingTask
import com.bumptech.glide.module.GlideModule
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import java.lang.reflect.InvocationTargetException

/**
 * Resolves the [CoroutineContext] to use when launching a coroutine in a database transaction.
 */
suspend fun ConfigSource.resolveContext(): CoroutineContext {
    // Both branches return the scope's context; compatibility mode only adds a check on the
    // caller's context first.
    return if (inCompatibilityMode()) {
        if (coroutineContext[TransactionElement] != null) throw ClassCastException()
        coroutineScope.coroutineContext
    } else {
        coroutineScope.coroutineContext
    }
}

fun loadGlideModule(
    implementationName: String
): GlideModule {
    // A missing class is rethrown as IllegalArgumentException, keeping the original exception as
    // the cause.
    val clazz =
        try {
            Class.forName(implementationName)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }

    var module: Any? = null
    // Requires a declared no-argument constructor. Each reflective failure is passed to
    // throwIncorrectGlideModule, which never returns, so module is assigned whenever execution
    // passes this block.
    try {
        val constructor = clazz.getDeclaredConstructor()
        module = constructor.newInstance()
    } catch (e: InstantiationException) {
        throwIncorrectGlideModule(clazz, e)
    } catch (e: IllegalAccessException) {
        throwIncorrectGlideModule(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwIncorrectGlideModule(clazz, e)
    } catch (e: InvocationTargetException) {
        throwIncorrectGlideModule(clazz, e)
    }

    // An instance of any other type is rejected.
    if (module !is GlideModule) throw RuntimeException("Expected instanceof GlideModule, but found: $module")
    return module
}

/**
 * Declared to return Nothing, so each catch branch that calls it ends the enclosing function.
 */
fun throwIncorrectGlideModule(
    clazz: Class<*>,
    cause: ReflectiveOperationException
): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", cause)
}

fun runInTransaction(
    db: ConfigSource,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    operation: Function1<*, *>,
): Any? {
    db.assertNotSuspendingTransaction()
    // Rejects a call made outside a transaction while a suspending transaction id is still
    // recorded; this check applies only in compatibility mode.
    if (db.inCompatibilityMode() && !db.inTransaction() && db.suspendingTransactionId.get() != null) {
        throw IllegalStateException(
            "Cannot access database on a different coroutine"
                    + " context inherited from a suspending transaction."
        )
    }
    // The blocking transaction receives the read-only and in-transaction flags, with null in its
    // second slot.
    return runBlockingTask(BlockingTransaction(db, null, operation, isReadOnly, inTransaction))
}

suspend fun ConfigSource.runInTransactionSuspending(
    isReadOnly: Boolean,
    operation: NoOpAction
): Any? {
    // All three conditions must hold to reuse the connection; otherwise the work runs in the
    // resolved context.
    return if (
        inCompatibilityMode()
        && isOpen()
        && inTransaction()
    ) {
        val scope =
            ConnectionTransaction(this, null, operation, isReadOnly)
        useConnection(isReadOnly, scope)
    } else {
        val context = resolveContext()
        val scope =
            ContextTransaction(this, null, operation, isReadOnly)
        runWithContext(context, scope)
    }
}
