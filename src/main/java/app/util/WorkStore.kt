/*
 * Keeps one LinkedHashMap that is used two ways. addMigration groups migrations under their start
 * version, in TreeMaps keyed by end version. The other methods treat the keys as WorkSpecId and
 * the values as WorkSpec, taking, removing or lazily creating entries. Nothing here synchronizes
 * access.
 */
package app.util

import android.util.Log
import database.Migration
import scheduling.WorkSpec
import workspec.WorkSpecId
import java.util.TreeMap

internal class WorkStore(mode: Int) {
    // Modes 1 and 2 keep insertion order; any other mode keeps access order.
    val workSpecs: LinkedHashMap<Any?, Any?> = when (mode) {
        1 -> LinkedHashMap()
        2 -> LinkedHashMap()
        else -> LinkedHashMap(0, 0.75f, true)
    }

    fun addMigration(migration: Migration) {
        val start = migration.startVersion
        val end = migration.endVersion
        @Suppress("UNCHECKED_CAST")
        val targetMap = workSpecs.getOrPut(start) { TreeMap<Int, Migration>() } as TreeMap<Int, Migration>
        if (targetMap.containsKey(end)) {
            // A second migration with the same start and end replaces the first after a warning is
            // logged.
            Log.w("ROOM",
                "Overriding migration " + targetMap[end] + " with " + migration)
        }
        targetMap[end] = migration
    }

    fun takeWorkSpecs(workSpecId: String): List<WorkSpec> {
        val result = LinkedHashMap<WorkSpecId, Any?>()
        for ((key, value) in workSpecs) {
            if ((key as WorkSpecId).id == workSpecId) {
                result[key] = value
            }
        }
        // Matches are collected first and removed afterwards, because removing while iterating the
        // map would throw ConcurrentModificationException.
        for (spec in result.keys) {
            workSpecs.remove(spec)
        }
        @Suppress("UNCHECKED_CAST")
        return result.values.toList() as List<WorkSpec>
    }

    fun removeWorkSpec(id: WorkSpecId): WorkSpec? {
        return workSpecs.remove(id) as WorkSpec?
    }

    fun getOrCreateWorkSpec(id: WorkSpecId): WorkSpec {
        // The first request for an id creates and stores a WorkSpec, and later calls return that
        // same instance.
        return workSpecs.getOrPut(id) { WorkSpec(id) } as WorkSpec
    }
}
