/*
 * Base for error mappers: each subclass names a subpackage, and wrapError wraps any throwable in a
 * ClassifiedException whose top stack frame is relabelled into that subpackage's error package.
 * The float read and write hooks default to doing nothing.
 */
package app.core

import analytics.flags.StableMarker

import app.netstate.ClassifiedException

public abstract class ErrorMapper {
    public abstract fun getErrorSubpackage(): String

    public open fun wrapError(e: Throwable): ClassifiedException {
        val subpackage = getErrorSubpackage()
        return ClassifiedException(subpackage, e).apply {
            // Skipped when the new exception has no frames, since index 0 would not exist.
            if (stackTrace.isNotEmpty()) {
                // Example: subpackage network yields the class
                // com.selnonex.dairyqueen.common.errors.network for the top frame, while method,
                // file and line number stay as they were.
                val newErrorPackage = "com.selnonex.dairyqueen.common.errors.$subpackage"
                val mutableStackTrace = stackTrace.toMutableList()
                val originalClassStackTrace = mutableStackTrace[0]
                mutableStackTrace[0] = StackTraceElement(
                    newErrorPackage,
                    originalClassStackTrace.methodName,
                    originalClassStackTrace.fileName,
                    originalClassStackTrace.lineNumber
                )

                setStackTrace(mutableStackTrace.toTypedArray())
            }
        }
    }

    // No error class stores a float of its own: a read answers 0 and a write keeps nothing.
    public open fun readFloat(storage: StableMarker): Float = 0f

    public open fun writeFloat(
        storage: StableMarker,
        value: Float,
    ) {
    }

    public companion object {
        public const val DEFAULT_CODE: Int = 0
    }
}
