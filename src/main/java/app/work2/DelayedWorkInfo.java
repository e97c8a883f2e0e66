/*
 * Immutable pair of an int work id and a long timeToExecuteInMs.
 */
package app.work2;

public final class DelayedWorkInfo {
    public final long timeToExecuteInMs;
    public final int workId;

    public DelayedWorkInfo(int workId, long timeToExecuteInMs) {
        this.workId = workId;
        this.timeToExecuteInMs = timeToExecuteInMs;
    }
}
