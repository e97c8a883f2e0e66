// Stand-in for the unserved firebase-perf PerfSession: only what this app calls.
package com.google.firebase.perf.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.List;

/** A performance session kept in memory: its id, its creation time and whether it is verbose. */
public class PerfSession implements Parcelable {
    private final String sessionId;
    private final Timer creationTime;
    private final boolean verbose;

    /**
     * Reads a session in the layout {@link #writeToParcel} writes: the id, the verbose flag as a
     * byte, then the creation time as wall-clock and elapsed microseconds.
     */
    public PerfSession(Parcel in) {
        this.sessionId = in.readString();
        this.verbose = in.readByte() != 0;
        this.creationTime = new Timer(in.readLong(), in.readLong());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(sessionId);
        out.writeByte((byte) (verbose ? 1 : 0));
        out.writeLong(creationTime.a);
        out.writeLong(creationTime.b);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the sessions as an array with the first verbose one moved to the front and the others
     * in their given order, or null when there are none.
     */
    public static PerfSession[] b(List<PerfSession> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        List<PerfSession> ordered = new ArrayList<>(sessions);
        for (int i = 0; i < ordered.size(); i++) {
            if (ordered.get(i).verbose) {
                ordered.add(0, ordered.remove(i));
                break;
            }
        }
        return ordered.toArray(new PerfSession[0]);
    }
}
