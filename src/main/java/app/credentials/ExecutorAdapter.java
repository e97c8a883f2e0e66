package app.credentials;

import app.tasks.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * Executor that either runs tasks directly or hands them to the shared task executor.
 */
public final class ExecutorAdapter implements Executor {

    public final int mode;

    public ExecutorAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        // Mode 0 runs the command synchronously on the caller's thread. Every other mode value
        // hands it to the shared task executor.
        switch (mode) {
            case 0:
                // run immediately on the current thread
                command.run();
                break;
            default:
                TaskExecutor.getInstance().delegate.executor.execute(command);
                break;
        }
    }
}
