package app.work

import app.camera.capture.ConfigurableAdapter
import androidx.work.impl.WorkDatabase
import com.google.firebase.messaging.s_2
import common.DatabaseCalls
import dao.IdQuery
import java.util.concurrent.Callable
import processor.WorkStore

/**
 * Runs one of two jobs, picked by [kind]: kind 0 submits a callable on the executor of a [TaskRunner],
 * any other kind collects the tags of a work id and then loads that work's data from the database.
 */
public class DatabaseTask(
    public val target: Any?,
    public val argument: Any?,
    public val extra: Any?,
    public val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val runner = target as TaskRunner
                val callable = argument as Callable<*>
                val adapter = extra as ConfigurableAdapter
                // Returns the pending Future from submit without waiting for it.
                return runner.executor.submit(s_2(17, callable, adapter))
            }
            else -> {
                // These casts assume kind matches the argument types; a mismatched kind fails with
                // ClassCastException before any database access.
                val store = target as WorkStore
                val tags = argument as ArrayList<Any?>
                val id = extra as String
                val workDatabase: WorkDatabase = store.workDatabase
                val tagDao = workDatabase.x()
                // Tags are appended to the caller's list, so entries already there stay and
                // duplicates are not removed.
                tags.addAll(DatabaseCalls.runQuery(tagDao.database, true, false, IdQuery(id, 15)) as List<Any?>)
                // Runs after the tag query, so the caller's list is filled by the time the work
                // data is returned.
                return workDatabase.w().c(id)
            }
        }
    }
}
