/*
 * Owns one camera pipe configuration: it hands out graph and stream state from its component's
 * providers and builds traced camera graphs on request. One lock guards the closed flag, so
 * getGraphState, getStreamState and close throw IllegalStateException once close has finished.
 * close shuts the shared pipe resources down before marking the pipe closed. Each instance takes
 * its id from a shared atomic counter, and toString reports that id.
 */
package app.metadata2;

import android.os.Trace;

import app.atomic.AtomicIntHolder;
import app.camera.PipeResources;
import app.camera.StreamState;
import app.di.GraphComponent;
import app.di.PipeComponent;
import app.dispatch4.TaskDispatcher;
import app.wrapper.SurfaceRequest;

import kotlin.Unit;

public final class CameraPipe {
    public boolean closed;
    public final PipeComponent config;
    public final Object lock;
    public final int pipeId;

    public CameraPipe(PipeComponent pipeComponent) {
        this.config = pipeComponent;
        AtomicIntHolder counter = CameraPipeCounter.NEXT_ID;
        counter.getClass();
        // The atomic increment gives every pipe a distinct id even when pipes are created on
        // several threads at once.
        this.pipeId = AtomicIntHolder.UPDATER.incrementAndGet(counter);
        this.lock = new Object();
    }

    public final GraphState getGraphState() {
        GraphState graphState;
        // Checking closed and reading the provider under the same lock keeps a concurrent close
        // from landing between the two steps.
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            graphState = (GraphState) this.config.graphStateProvider.get();
        }
        return graphState;
    }

    public final StreamState getStreamState() {
        StreamState streamState;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            streamState = (StreamState) this.config.streamStateProvider.get();
        }
        return streamState;
    }

    public final SurfaceRequest startGraph(ContactInfoUiState contactInfoUiState, IdleState idleState) {
        // The trace section name embeds the camera id, so each graph build shows up under its own
        // label in system traces.
        String concat = "CXCP#CameraGraph-" + DealsComposables.toIdString(contactInfoUiState.cameraId);
        try {
            Trace.beginSection(concat);
            // Each call builds a fresh GraphComponent from the parent component and a dispatcher
            // over the request and idle state, so every call yields a new graph.
            return (SurfaceRequest) new GraphComponent(this.config.parentComponent, new TaskDispatcher(contactInfoUiState, idleState)).graphProvider.get();
        } finally {
            // Ending the section in finally keeps begin and end paired even when graph
            // construction throws.
            Trace.endSection();
        }
    }

    public final void close() {
        synchronized (this.lock) {
            // A second close throws instead of shutting the resources down twice.
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            ((PipeResources) this.config.resourcesProvider.get()).shutdown();
            // The flag is set only after shutdown returns, so if shutdown throws the pipe stays
            // open and a later close runs shutdown again.
            this.closed = true;
            Unit unit = Unit.INSTANCE;
        }
    }

    public final String toString() {
        return "CameraPipe-" + this.pipeId;
    }
}
