/*
 * A Runnable that carries one target object and one int and, on run, hands the int to the target
 * in a way chosen by kind, so one class serves as many posted tasks. The two-argument constructor
 * always gives kind 2, which runs a wrapped Runnable at a given thread priority; the
 * three-argument one takes the kind directly. The casts in run assume the target matches the kind,
 * so a mismatch throws ClassCastException.
 */
package app.camera.work;

import android.view.View;

import app.camera.core.BackCallbackCompat;
import app.camera.core.ComposeCoroutineAction;
import app.camera.core.ConfigChild;
import app.camera.core.GuardedCallback;
import app.encoder.Encoder;
import app.encoder.EncoderInputHandler;
import app.fonts.FontResultCallback;
import app.logging.BufferedBackgroundAudioBuffer;
import app.playback.PlaybackController;
import app.playback.PlaybackHolder;
import app.reflect.IntReceiver;
import app.settings3.ComposeUtils;
import app.video.RecorderController;
import app.video.VideoCaptureTarget;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.function.IntConsumer;

public final class MultiTaskRunnable implements Runnable
{
    public final int kind;

    public final Object target;
    /**
     * The int handed to the target; depending on kind it is a priority, settle target, recorder
     * state, input index or plain value.
     */
    public final int value;

    public MultiTaskRunnable( int priority, Runnable runnable )
    {
        this.kind = 2;
        this.target = runnable;
        this.value = priority;
    }

    public MultiTaskRunnable(
            Object callback, int id, int kind )
    {
        this.kind = kind;
        this.target = callback;
        this.value = id;
    }

    @Override
    public final void run()
    {
        switch ( kind )
        {
            case 0:
                ( ( IntConsumer ) target ).accept( value );
                return;

            case 1:
                ( ( IntReceiver ) target ).accept( value );
                return;

            case 2:
            {
                Runnable runnable = ( Runnable ) target;
                int priority = value;
                // The priority is set on whichever thread executes run and is not restored after
                // the wrapped runnable returns.
                android.os.Process.setThreadPriority( priority );
                runnable.run();
                return;
            }

            case 3:
            {
                SideSheetBehavior behavior = ( SideSheetBehavior ) target;
                View view = ( View ) behavior.p.get();
                // When the target's p reference yields no view, nothing happens and the switch
                // falls to break.
                if ( view != null )
                {
                    behavior.startSettling( view, value, false );
                    return;
                }
            }
            break;

            case 4:
            {
                RecorderController recorder = ( RecorderController ) target;
                int newState = value;
                // The new state is stored before the comparison, and a debug line is logged
                // whether or not the state changed.
                int previousState = recorder.state;
                recorder.state = newState;
                if ( previousState != newState )
                {
                    BufferedBackgroundAudioBuffer.debug( "Recorder" );
                    // Entering state 3 with no pending recording shuts the retry timer down at
                    // most once, guarded by its b flag. Its f future is cancelled without
                    // interrupting, and then the timer is dropped and onIdle is called.
                    if ( newState == 3 )
                    {
                        if ( recorder.pendingRecording == null )
                        {
                            androidx.recyclerview.widget.u_2 timerManager = recorder.retryTimer;
                            if ( timerManager != null )
                            {
                                if ( !timerManager.b )
                                {
                                    timerManager.b = true;
                                    Future future = ( ScheduledFuture ) timerManager.f;
                                    if ( future != null )
                                    {
                                        future.cancel( false );
                                        timerManager.f = null;
                                    }
                                }
                                recorder.retryTimer = null;
                            }
                            recorder.onIdle();
                        }
                    } else if ( newState == 2 )
                    {
                        // Entering state 2 releases the encoder only if the stop future exists and
                        // cancel(false) succeeds, meaning it had not already completed or been
                        // cancelled.
                        Future stopTask = recorder.stopFuture;
                        if ( stopTask != null
                                && stopTask.cancel( false ) )
                        {
                            Encoder callback = recorder.encoder;
                            if ( callback != null )
                            {
                                RecorderController.releaseEncoder( callback );
                            }
                        }
                    }
                } else
                {
                    BufferedBackgroundAudioBuffer.debug( "Recorder" );
                }
                return;
            }

            case 5:
            {
                GuardedCallback holder = ( GuardedCallback ) target;
                if ( holder.active.get() )
                {
                    ( ( ConfigChild ) holder.target.listener ).update( value );
                }
                return;
            }

            case 6:
            {
                EncoderInputHandler codec = ( EncoderInputHandler ) target;
                int timestamp = value;
                Encoder muxer = codec.encoder;
                // After a reset, the input is dropped with a warning instead of being queued.
                if ( codec.isReset )
                {
                    BufferedBackgroundAudioBuffer.warn( muxer.tag,
                            "Receives input frame after codec is reset." );
                    return;
                }
                // Branches on the state ordinal. States 1 to 6 queue the int as a free input index
                // and process input at once. States 0, 7 and 8 ignore it, and anything else throws
                // with the state's name.
                switch ( BackCallbackCompat.ordinal( muxer.state ) )
                {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        muxer.freeInputIndices.offer( timestamp );
                        muxer.processInput();
                        return;
                    case 0:
                    case 7:
                    case 8:
                        return;
                    default:
                        throw new IllegalStateException(
                                "Unknown state: ".concat( ComposeUtils.playerStateName( muxer.state ) ) );
                }
            }

            case 7:
            {
                ( ( FontResultCallback ) target ).onResult( value );
                return;
            }

            case 8:
            {
                PlaybackHolder holder;
                holder = ( PlaybackHolder ) target;
                int newValue = value;
                // Only while the holder is active: the value is stored as lastValue and pushed to
                // the capture, preview and video targets in that order. Capture and video apply
                // the update only when updateValue reports true; preview never calls applyUpdate
                // here.
                if ( holder.active.get() )
                {
                    PlaybackController playbackController = holder.owner.controller;
                    playbackController.lastValue = newValue;
                    ComposeCoroutineAction coroutineAction =
                            playbackController.captureTarget;
                    if ( coroutineAction.updateValue( newValue ) )
                    {
                        coroutineAction.applyUpdate();
                    }
                    playbackController.previewTarget.updateValue( newValue );
                    VideoCaptureTarget bitrateController =
                            playbackController.videoTarget;
                    if ( bitrateController.updateValue( newValue ) )
                    {
                        bitrateController.applyUpdate();
                        return;
                    }
                }
                return;
            }

            default:
            {
                // Every kind above 8 or below 0 ends here and delegates to ContentCardAdapter.e,
                // with the int first.
                ContentCardAdapter listener = ( ContentCardAdapter ) target;
                ContentCardAdapter.e( value, listener );
            }
            break;
        }
    }
}
