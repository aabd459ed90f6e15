/*
 * Stand-in for Google Play services' Nearby Connections (play-services-nearby), which is not served
 * here; its radios are a device. ConnectionsClient does their work inside one process. Only what
 * the app calls is here.
 */
package com.google.android.gms.nearby.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All clients made in one process (one Application) share one medium: a discoverer finds the
 * advertisers of its service id, a connection is made once both sides accept, payloads reach the
 * peer's PayloadCallback (a file as a copy in the receiving app's cache). Callbacks come later on
 * the main looper, as the real service's do.
 */
public class ConnectionsClient {
    private static final Map<String, ConnectionsClient> MEDIUM = new LinkedHashMap<>();
    private static Context process;
    private static int lastEndpointId;

    private final Context context;
    private final String endpointId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String advertisingName;
    private String advertisingServiceId;
    private ConnectionLifecycleCallback advertisingCallback;
    private String discoveryServiceId;
    private EndpointDiscoveryCallback discoveryCallback;
    /** This side of each connection, pending or made, by the peer's endpoint id. */
    private final Map<String, Link> links = new HashMap<>();

    private static class Link {
        final ConnectionLifecycleCallback lifecycleCallback;
        /** Set once this side accepts. */
        PayloadCallback payloadCallback;
        boolean connected;

        Link(ConnectionLifecycleCallback lifecycleCallback) {
            this.lifecycleCallback = lifecycleCallback;
        }
    }

    /**
     * The real ConnectionsClient is an interface that apps get from Nearby.getConnectionsClient;
     * in this stub it is a class that can also be built directly.
     */
    public ConnectionsClient(Context context) {
        this.context = context.getApplicationContext();
        synchronized (MEDIUM) {
            if (this.context != process) {
                // A new process: the clients of the old one are gone.
                MEDIUM.clear();
                process = this.context;
            }
            endpointId = "E" + (++lastEndpointId);
            MEDIUM.put(endpointId, this);
        }
    }

    private static Task<Void> failure(int statusCode) {
        return Tasks.forException(new ApiException(new Status(statusCode)));
    }

    /**
     * The options, and so their strategy, are ignored here, so any advertiser and discoverer with
     * the same service id find each other. The real service also requires both sides to use the
     * same strategy.
     */
    public Task<Void> startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback,
                                       AdvertisingOptions options) {
        advertisingName = name;
        advertisingServiceId = serviceId;
        advertisingCallback = callback;
        for (ConnectionsClient other : MEDIUM.values()) {
            if (other != this && serviceId.equals(other.discoveryServiceId)) {
                other.found(this);
            }
        }
        return Tasks.forResult(null);
    }

    public void stopAdvertising() {
        advertisingServiceId = null;
    }

    public Task<Void> startDiscovery(String serviceId, EndpointDiscoveryCallback callback, DiscoveryOptions options) {
        discoveryServiceId = serviceId;
        discoveryCallback = callback;
        for (ConnectionsClient other : MEDIUM.values()) {
            if (other != this && serviceId.equals(other.advertisingServiceId)) {
                found(other);
            }
        }
        return Tasks.forResult(null);
    }

    public void stopDiscovery() {
        discoveryServiceId = null;
    }

    private void found(ConnectionsClient advertiser) {
        EndpointDiscoveryCallback callback = discoveryCallback;
        DiscoveredEndpointInfo info = new DiscoveredEndpointInfo(advertiser.advertisingName);
        mainHandler.post(() -> callback.onEndpointFound(advertiser.endpointId, info));
    }

    /**
     * In this stub every refusal fails with STATUS_ENDPOINT_UNKNOWN, including a link that already
     * exists. The real service reports distinct codes such as
     * STATUS_ALREADY_CONNECTED_TO_ENDPOINT.
     */
    public Task<Void> requestConnection(String name, String endpointId, ConnectionLifecycleCallback callback) {
        ConnectionsClient peer = MEDIUM.get(endpointId);
        if (peer == null || peer == this || peer.advertisingServiceId == null || links.containsKey(endpointId)) {
            return failure(ConnectionsStatusCodes.STATUS_ENDPOINT_UNKNOWN);
        }
        ConnectionLifecycleCallback peerCallback = peer.advertisingCallback;
        ConnectionInfo toPeer = new ConnectionInfo(name);
        ConnectionInfo toThis = new ConnectionInfo(peer.advertisingName);
        links.put(endpointId, new Link(callback));
        peer.links.put(this.endpointId, new Link(peerCallback));
        mainHandler.post(() -> callback.onConnectionInitiated(endpointId, toThis));
        mainHandler.post(() -> peerCallback.onConnectionInitiated(this.endpointId, toPeer));
        return Tasks.forResult(null);
    }

    public Task<Void> acceptConnection(String endpointId, PayloadCallback payloadCallback) {
        Link link = links.get(endpointId);
        ConnectionsClient peer = MEDIUM.get(endpointId);
        if (link == null || peer == null) {
            return failure(ConnectionsStatusCodes.STATUS_ENDPOINT_UNKNOWN);
        }
        link.payloadCallback = payloadCallback;
        Link peerLink = peer.links.get(this.endpointId);
        if (peerLink != null && peerLink.payloadCallback != null) {
            link.connected = true;
            peerLink.connected = true;
            ConnectionResolution ok = new ConnectionResolution(new Status(ConnectionsStatusCodes.STATUS_OK));
            mainHandler.post(() -> link.lifecycleCallback.onConnectionResult(endpointId, ok));
            mainHandler.post(() -> peerLink.lifecycleCallback.onConnectionResult(this.endpointId, ok));
        }
        return Tasks.forResult(null);
    }

    /** Ends a pending connection: both sides get a rejected result. */
    public Task<Void> rejectConnection(String endpointId) {
        Link link = links.get(endpointId);
        ConnectionsClient peer = MEDIUM.get(endpointId);
        if (link == null || link.connected || peer == null) {
            return failure(ConnectionsStatusCodes.STATUS_ENDPOINT_UNKNOWN);
        }
        links.remove(endpointId);
        Link peerLink = peer.links.remove(this.endpointId);
        ConnectionResolution rejected = new ConnectionResolution(new Status(ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED));
        mainHandler.post(() -> link.lifecycleCallback.onConnectionResult(endpointId, rejected));
        if (peerLink != null) {
            mainHandler.post(() -> peerLink.lifecycleCallback.onConnectionResult(this.endpointId, rejected));
        }
        return Tasks.forResult(null);
    }

    /**
     * Here the whole file is copied before returning, and each side gets a single SUCCESS update.
     * The real service transfers in the background and reports IN_PROGRESS updates first.
     */
    public Task<Void> sendPayload(List<String> endpointIds, Payload payload) {
        for (String peerId : endpointIds) {
            Link link = links.get(peerId);
            if (link == null || !link.connected) {
                return failure(ConnectionsStatusCodes.STATUS_NOT_CONNECTED_TO_ENDPOINT);
            }
            ConnectionsClient peer = MEDIUM.get(peerId);
            Link peerLink = peer.links.get(endpointId);
            Payload received;
            try {
                received = payload.copyTo(peer.context.getCacheDir());
            } catch (IOException e) {
                return Tasks.forException(e);
            }
            PayloadTransferUpdate success = new PayloadTransferUpdate(payload.getId(), PayloadTransferUpdate.Status.SUCCESS);
            mainHandler.post(() -> {
                peerLink.payloadCallback.onPayloadReceived(endpointId, received);
                peerLink.payloadCallback.onPayloadTransferUpdate(endpointId, success);
            });
            mainHandler.post(() -> link.payloadCallback.onPayloadTransferUpdate(peerId, success));
        }
        return Tasks.forResult(null);
    }

    public void disconnectFromEndpoint(String endpointId) {
        ConnectionsClient peer = MEDIUM.get(endpointId);
        if (links.remove(endpointId) == null || peer == null) {
            return;
        }
        Link peerLink = peer.links.remove(this.endpointId);
        if (peerLink != null && peerLink.connected) {
            mainHandler.post(() -> peerLink.lifecycleCallback.onDisconnected(this.endpointId));
        }
    }

    public void stopAllEndpoints() {
        stopAdvertising();
        stopDiscovery();
        for (String peerId : new ArrayList<>(links.keySet())) {
            disconnectFromEndpoint(peerId);
        }
    }
}
