package branch.sdk;

import android.os.AsyncTask;

import app.ui.deals.BranchLog;

public abstract class SafeAsyncTask extends AsyncTask {
    public final void executeSafely(Object... objArr) {
        try {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objArr);
        } catch (Exception e) {
            BranchLog.logWarning("Caught Exception in AsyncTask: " + e.getMessage());
            // If handing the task to the thread pool throws before the task was marked as running,
            // run it through plain execute with the same arguments.
            if (getStatus() == AsyncTask.Status.PENDING) {
                execute(objArr);
            }
        }
    }
}
