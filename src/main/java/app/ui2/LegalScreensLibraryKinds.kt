package app.ui2

import java.io.File

/*
 * The on-device model tasks' reader and downloader (a library's internals under the app's package), moved verbatim
 * out of LegalScreens.kt, with which the shrinker merged them; only that library would call them.
 */

/**
 * Builds a model task from its JSON description; returns null when a required field is missing or invalid.
 */
fun buildModelTask(json: h50.c_2): ej.c_2? {
    // The task stays null if any read throws. The exception is swallowed, so callers only ever see
    // null.
    var task: ej.c_2? = null
    try {
        val useCase = json.j("use_case")
        val assetUri = json.j("asset_uri")
        // rules_uri has a null fallback, so it may be absent without failing the task.
        val rulesUri = json.x("rules_uri", null)
        val versionId = json.f("version_id")
        val manager = ej.d_2.a
        val thresholdsJson = json.g("thresholds")
        // Threshold parsing runs under the crash shield; any failure yields null thresholds.
        val thresholds: FloatArray? = if (!oj.a_2.b(ej.d_2::class.java)) {
            try {
                if (!oj.a_2.b(manager)) {
                    try {
                        val values = thresholdsJson.a
                        val parsed = FloatArray(values.size)
                        val size = values.size
                        for (index in 0 until size) {
                            try {
                                // An h50.b_2 from one element leaves that slot at 0.0f, so ["0.5",
                                // <bad>] yields [0.5, 0.0]. Any other error, such as a non-numeric
                                // string, reaches the outer handler and all thresholds become
                                // null.
                                parsed[index] = java.lang.Float.parseFloat(thresholdsJson.e(index))
                            } catch (e: h50.b_2) {
                            }
                        }
                        parsed
                    } catch (e: Throwable) {
                        oj.a_2.a(manager, e)
                        null
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                oj.a_2.a(ej.d_2::class.java, e)
                null
            }
        } else {
            null
        }
        task = ej.c_2(useCase, assetUri, rulesUri, versionId, thresholds)
    } catch (e: Exception) {
    }
    return task
}

/**
 * Deletes older model files of the task's use case, then hands the current model file to the callback,
 * downloading it first when it is not on disk yet.
 */
fun executeModelTask(task: ej.c_2, slaves: ArrayList<*>) {
    val useCase = task.a
    val versionId = task.d
    val modelDir = ej.f_2.b()
    if (modelDir != null) {
        val files = modelDir.listFiles()
        if (files != null && files.isNotEmpty()) {
            val currentPrefix = useCase + "_" + versionId
            for (file in files) {
                val name = file.name
                // With use case "x" and version 3, "x_2" is deleted while "x_3" and "x_3.tmp" are
                // kept.
                if (name.startsWith(useCase) && !name.startsWith(currentPrefix)) {
                    file.delete()
                }
            }
        }
    }
    val fileName = useCase + "_" + versionId
    val assetUri = task.b
    val callback = androidx.credentials.playservices.f_2(slaves, 21)
    val modelBase = ej.f_2.b()
    val modelFile = File(modelBase, fileName)
    // The name comes from task data, so the resolved path must stay inside the model directory. A
    // null directory falls back to File(""), which resolves to the working directory.
    if (!isInsideDirectory(modelFile, modelBase ?: File(""))) {
        return
    }
    // An existing file goes straight to the callback. Otherwise dj.l_2 gets the asset URI, the
    // target file and the same callback.
    if (modelFile.exists()) {
        callback.a(modelFile)
        return
    }
    dj.l_2(assetUri, modelFile, callback).execute()
}

private fun isInsideDirectory(file: File, directory: File): Boolean {
    // Path.startsWith compares whole name elements, so "/a/models2" does not count as inside
    // "/a/models".
    return file.canonicalFile.toPath().startsWith(directory.canonicalFile.toPath())
}
