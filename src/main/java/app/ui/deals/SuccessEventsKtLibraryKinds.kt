package app.ui.deals

import java.io.File
import java.io.IOException

/*
 * Cut verbatim from SuccessEventsKt.kt: a file-access wrapper of a storage library (DataStore's file exceptions) that
 * the shrinker merged into the file; nothing of the app calls it (v7.b_2 and fileOperationException are defined
 * nowhere in the tree). Stays out of the build.
 */
/**
 * Runs [block]; an [IOException] other than [v7.b_2] is rethrown as an exception that names [file].
 */
suspend fun <T> withFileExceptions(file: File, block: suspend () -> T): T {
    try {
        // Exceptions that are not IOException pass through unchanged.
        return block()
    } catch (e: IOException) {
        // A v7.b_2 skips the wrapping and is rethrown as is below.
        if (e !is v7.b_2) {
            // Every file state ends in the same exception.
            throw if (file.exists()) {
                if (file.isFile) {
                    if (file.canRead()) {
                        if (file.canWrite()) fileOperationException(file, e) else fileOperationException(file, e)
                    } else {
                        if (file.canWrite()) fileOperationException(file, e) else fileOperationException(file, e)
                    }
                } else {
                    if (file.canRead()) {
                        if (file.canWrite()) fileOperationException(file, e) else fileOperationException(file, e)
                    } else {
                        if (file.canWrite()) fileOperationException(file, e) else fileOperationException(file, e)
                    }
                }
            } else {
                fileOperationException(file, e)
            }
        }
        throw e
    }
}
