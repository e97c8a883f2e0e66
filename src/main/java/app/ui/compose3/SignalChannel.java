/*
 * Turns close() into a single Unit event, sent without blocking through trySend on the events
 * channel.
 */
package app.ui.compose3;

import kotlin.Unit;

import app.ui2.ChannelFactory;

import app.channels.ChannelSender;

import app.callbacks.SignalSink;

public final class SignalChannel implements SignalSink {

    public final ChannelSender<Unit> events = ChannelFactory.create(
            0, null, null, 7
    );

    @Override
    public final void close() {
        events.trySend(Unit.INSTANCE);
    }
}
