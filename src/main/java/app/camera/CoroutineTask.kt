/*
 * Dispatches on kind to one of six suspend routines, each casting the receiver to the type it
 * needs. The routines submit through a camera graph session, save a pending draft, show a prompt
 * and wait for it to be resumed, wait for input events to go idle, delete migrated
 * SharedPreferences keys, or invoke a deals view model. A receiver of the wrong type fails with
 * ClassCastException.
 */
package app.camera

import android.os.Build
import app.compat.PreferencesApi24
import app.deals.DealsViewModel
import app.dialog.PromptState
import app.editor.DraftEditor
import app.editor.DraftSaver
import app.input.InputSession
import app.migration.Step
import app.ui.deals.AppLog
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Runs one of several suspend blocks against [receiver]; [kind] selects the block. */
class CoroutineTask(private val receiver: Any, private val kind: Int) {

    /**
     * Any kind other than 0 to 4 falls through to the deals routine.
     */
    suspend fun run(): Any? = when (kind) {
        0 -> submitInSession()
        1 -> saveDraft()
        2 -> awaitPrompt()
        3 -> awaitInput()
        4 -> deleteMigratedKeys()
        else -> invokeDeals()
    }

    private suspend fun submitInSession(): Any? {
        AppLog.isDebugEnabled("CXCP")
        val control = receiver as CameraRequestControl
        return try {
            // Cancellation is returned as the shared cancelled marker rather than rethrown, so the
            // caller receives it as an ordinary result.
            control.graphContext.graph().openSession().use { session -> session.submit() }
        } catch (e: CancellationException) {
            AppLog.isDebugEnabled("CXCP")
            CameraRequestControl.cancelledResult
        }
    }

    private suspend fun saveDraft(): Any? {
        val editor = receiver as DraftEditor
        editor.prepare()
        // A null pair means there is no pending draft, and the routine goes straight to marking
        // the editor finished.
        val pending = DraftEditor.pendingDraft(editor)
        if (pending != null) {
            val text = pending.first
            val position = pending.second
            val saver = editor.saver
            if (saver != null) {
                val draftSaver = saver as DraftSaver
                // Nothing is saved for empty text or an unset position.
                if (text.isNotEmpty() && !position.isUnset) {
                    // The save runs on the saver's own coroutine context, and execution returns to
                    // the caller's context afterwards.
                    withContext(draftSaver.context) { draftSaver.save(text, position) }
                }
            }
        }
        // The editor is marked finished even when nothing was saved, but not if prepare or save
        // throws.
        editor.finished = true
        return Unit
    }

    private suspend fun awaitPrompt(): Any? {
        val prompt = receiver as PromptState
        // Shows the prompt and suspends until its stored continuation is resumed.
        suspendCancellableCoroutine<Unit> { continuation ->
            prompt.host.visible.value = true
            // Whatever later resumes the stored continuation ends this wait, and cancelling the
            // coroutine ends it with CancellationException.
            prompt.continuation = continuation
        }
        return Unit
    }

    private suspend fun awaitInput(): Any? {
        (receiver as InputSession).events.awaitIdle()
        return Unit
    }

    private fun deleteMigratedKeys(): Any? {
        val step = receiver as Step
        // All removals are batched in one editor and written together by commit.
        val editor = step.preferences.value.edit()
        val keys = step.keys
        // A null key set clears every entry, not only the migrated ones.
        if (keys == null) {
            editor.clear()
        } else {
            for (key in keys) {
                editor.remove(key)
            }
        }
        // A failed commit throws, so the file is not deleted and the key set is not cleared.
        if (!editor.commit()) {
            throw IOException("Unable to delete migrated keys from SharedPreferences.")
        }
        // Once nothing is left, the preferences file itself is removed.
        if (step.preferences.value.all.isEmpty()) {
            val context = step.context
            if (context != null) {
                val name = step.name
                if (name != null) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        PreferencesApi24.deletePreferences(context, name)
                    } else {
                        val prefsDir = File(context.applicationInfo.dataDir, "shared_prefs")
                        // For example, the name "settings" gives shared_prefs/settings.xml and the
                        // backup settings.xml.bak.
                        val prefsFile = File(prefsDir, name + ".xml")
                        val backupFile = File(prefsFile.path + ".bak")
                        prefsFile.delete()
                        backupFile.delete()
                    }
                }
            }
        }
        // Emptying the key set means a later run loops over nothing, unless the set was null.
        keys?.clear()
        return Unit
    }

    private suspend fun invokeDeals(): Any? {
        return (receiver as DealsViewModel).invoke()
    }
}
