/*
 * Two static helpers that share no state. The first sends an internal-usage attribution id to the
 * remote service held in RendererLoader.remoteService by writing it into a Parcel. When that
 * service is null, it adds the request to RendererLoader.pendingRequests instead. The second walks
 * a tree of config nodes depth-first and appends every wrapped value to a ListBuilder. A group's
 * head comes before its children, and list items come in iterator order.
 */
package app.deals;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.k6_2;

import java.util.Iterator;

import app.home.compose.RendererLoader;
import app.orders.AttributionIdRequest;

import config.Node;
import config.NodeDecorator;
import config.NodeDeferred;
import config.NodeEmpty;
import config.NodeGroup;
import config.NodeItem;
import config.NodeList;
import config.NodeWrapper;

import dynamic.ObjectWrapperUtil;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.builders.ListBuilder;

import parcel.ParcelHelper;

public abstract class AnalyticsHelper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The AttributionIdRequest is always built but is only used when no service is set, where it
     * is queued. A RemoteException is logged under tag "g" and not rethrown, so the caller gets no
     * failure signal.
     */
    public static void addInternalUsageAttributionId(Context context, String str) {
        try {
            AttributionIdRequest attributionIdRequest = new AttributionIdRequest(context, str);
            k6_2 service = RendererLoader.remoteService;
            if (service != null) {
                ObjectWrapperUtil objectWrapperUtil = new ObjectWrapperUtil(context);
                Parcel parcel = service.V();
                // Parcel data is read back in the order it is written, so the wrapped context must
                // stay ahead of the string.
                ParcelHelper.writeObjectWrapper(parcel, objectWrapperUtil);
                parcel.writeString(str);
                // Transaction code 12 on the remote service.
                service.X(parcel, 12);
            } else {
                // Not connected yet: queue the request.
                RendererLoader.pendingRequests.add(attributionIdRequest);
            }
        } catch (RemoteException e) {
            Log.e("g", "Failed to add internal usage attribution id.", e);
        }
    }

    /**
     * Appends each NodeWrapper value it can reach. Example: a NodeGroup whose head wraps A, with
     * one child that is a NodeList of wrappers B and C, appends A, B, C.
     */
    public static final void flattenSerialized(ListBuilder b, Node node) {
        if (node instanceof NodeWrapper) {
            b.add(((NodeWrapper) node).value);
            return;
        }
        if (node instanceof NodeList) {
            Iterator it = ((NodeList) node).items.iterator();
            while (it.hasNext()) {
                // Every element of a NodeList must be a NodeItem. Any other element throws
                // ClassCastException before it is visited.
                flattenSerialized(b, (NodeItem) it.next());
            }
            return;
        }
        if (node instanceof NodeEmpty) {
            return;
        }
        if (node instanceof NodeDecorator) {
            flattenSerialized(b, ((NodeDecorator) node).inner);
        } else if (node instanceof NodeGroup) {
            NodeGroup nodeGroup = (NodeGroup) node;
            // The head is flattened before the children, so its values come first in the builder.
            flattenSerialized(b, nodeGroup.head);
            Iterator<Node> it2 = nodeGroup.children.iterator();
            while (it2.hasNext()) {
                flattenSerialized(b, it2.next());
            }
        } else {
            // Any node kind not handled above throws NoWhenBranchMatchedException. Values appended
            // before that stay in the builder.
            if (!(node instanceof NodeDeferred)) {
                throw new NoWhenBranchMatchedException();
            }
            // A deferred node adds nothing of its own. It flattens its list, and any throwable
            // from that call propagates unchanged.
            NodeList nodeList = ((NodeDeferred) node).list;
            try {
                flattenSerialized(b, nodeList);
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
