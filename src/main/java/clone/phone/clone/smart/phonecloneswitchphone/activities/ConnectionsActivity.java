/*
 * Gives subclass screens one Nearby Connections client and a set of hooks. A subclass supplies its
 * name, service id and strategy, then calls startAdvertising or startDiscovering,
 * connectToEndpoint and acceptConnection. The lifecycle callback moves each endpoint from the
 * pending map to the established map on success, or drops it on failure. The payload callback
 * looks the sender up in the established map before calling onReceive or onPayloadUpdate. The
 * client is created in onCreate, so every start, stop, send or connect call must come after
 * super.onCreate has run.
 */
package clone.phone.clone.smart.phonecloneswitchphone.activities;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.location.LocationManagerCompat;

import clone.phone.clone.smart.phonecloneswitchphone.R;

import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionInfo;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;
import com.google.android.gms.nearby.connection.ConnectionsClient;
import com.google.android.gms.nearby.connection.ConnectionsStatusCodes;
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.Strategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps one Nearby ConnectionsClient for a screen: keeps the endpoints it has found, is
 * connecting to and is connected to, and hands each event on to the hooks below.
 */
public abstract class ConnectionsActivity extends BaseActivity {
    private static final String TAG = "ConnectionsActivity";

    /**
     * Null until onCreate; each method below dereferences it without a check.
     */
    private ConnectionsClient mConnectionsClient;
    /**
     * Endpoints between onConnectionInitiated and onConnectionResult, keyed by endpoint id; a
     * second initiation for the same id replaces the entry.
     */
    private final Map<String, Endpoint> mPendingConnections = new HashMap<>();
    /**
     * Endpoints whose connection succeeded, keyed by id; send and disconnectFromAllEndpoints act
     * on all of them.
     */
    private final Map<String, Endpoint> mEstablishedConnections = new HashMap<>();
    /**
     * Set only by showConnectDialog and null before that, so subclasses must check it before
     * dismissing.
     */
    Dialog connectingDialog;

    /**
     * The same callback object is passed to startAdvertising and to requestConnection, so incoming
     * and outgoing connections both move through these three methods.
     */
    private final ConnectionLifecycleCallback mConnectionLifecycleCallback = new ConnectionLifecycleCallback() {
        @Override
        public void onConnectionInitiated(String endpointId, ConnectionInfo connectionInfo) {
            Endpoint endpoint = new Endpoint(endpointId, connectionInfo.getEndpointName());
            // Recorded before the hook runs, so onConnectionResult can still find the endpoint
            // when the hook accepts at once.
            mPendingConnections.put(endpointId, endpoint);
            ConnectionsActivity.this.onConnectionInitiated(endpoint, connectionInfo);
        }

        @Override
        public void onConnectionResult(String endpointId, ConnectionResolution result) {
            // Removing takes the endpoint out of pending on success and failure alike; a result
            // for an id that was never initiated is ignored.
            Endpoint endpoint = mPendingConnections.remove(endpointId);
            if (endpoint == null) {
                return;
            }
            // Only STATUS_OK promotes the endpoint; any other code, a rejection for example, goes
            // to onConnectionFailed.
            if (result.getStatus().getStatusCode() == ConnectionsStatusCodes.STATUS_OK) {
                mEstablishedConnections.put(endpointId, endpoint);
                onEndpointConnected(endpoint);
            } else {
                logW("Connection to " + endpoint.getName() + " failed: " + result.getStatus());
                onConnectionFailed(endpoint);
            }
        }

        @Override
        public void onDisconnected(String endpointId) {
            // Only an established endpoint triggers onEndpointDisconnected; an id that is pending
            // or already cleared is ignored.
            Endpoint endpoint = mEstablishedConnections.remove(endpointId);
            if (endpoint != null) {
                onEndpointDisconnected(endpoint);
            }
        }
    };

    private final PayloadCallback mPayloadCallback = new PayloadCallback() {
        @Override
        public void onPayloadReceived(String endpointId, Payload payload) {
            // get returns null for an id that is not in the established map, so onReceive can be
            // handed a null endpoint.
            onReceive(mEstablishedConnections.get(endpointId), payload);
        }

        @Override
        public void onPayloadTransferUpdate(String endpointId, PayloadTransferUpdate update) {
            // The endpoint can be null here as well, for the same reason as in onPayloadReceived.
            onPayloadUpdate(mEstablishedConnections.get(endpointId), update);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConnectionsClient = Nearby.getConnectionsClient(this);
    }

    protected void startAdvertising() {
        // Advertises under getName so discoverers see this device; a failure is only logged and no
        // hook is called.
        mConnectionsClient.startAdvertising(getName(), getServiceId(), mConnectionLifecycleCallback,
                        new AdvertisingOptions.Builder().setStrategy(getStrategy()).build())
                .addOnFailureListener(e -> logW("startAdvertising() failed: " + e));
    }

    protected void stopAdvertising() {
        mConnectionsClient.stopAdvertising();
    }

    protected void startDiscovering() {
        // Each endpoint found is wrapped and passed to onEndpointDiscovered; a failure to start is
        // only logged.
        mConnectionsClient.startDiscovery(getServiceId(), new EndpointDiscoveryCallback() {
                            @Override
                            public void onEndpointFound(String endpointId, DiscoveredEndpointInfo info) {
                                onEndpointDiscovered(new Endpoint(endpointId, info.getEndpointName()));
                            }
                        },
                        new DiscoveryOptions.Builder().setStrategy(getStrategy()).build())
                .addOnFailureListener(e -> logW("startDiscovering() failed: " + e));
    }

    protected void stopDiscovering() {
        mConnectionsClient.stopDiscovery();
    }

    protected void connectToEndpoint(Endpoint endpoint) {
        // The outcome arrives through the lifecycle callback, like an incoming request. A request
        // that fails at once never reaches the pending map, so it calls onConnectionFailed here
        // instead.
        mConnectionsClient.requestConnection(getName(), endpoint.getId(), mConnectionLifecycleCallback)
                .addOnFailureListener(e -> {
                    logW("requestConnection() failed: " + e);
                    onConnectionFailed(endpoint);
                });
    }

    protected void acceptConnection(Endpoint endpoint) {
        // The payload callback is registered only on accept, so payloads from an endpoint reach
        // onReceive only after it has been accepted.
        mConnectionsClient.acceptConnection(endpoint.getId(), mPayloadCallback)
                .addOnFailureListener(e -> logW("acceptConnection() failed: " + e));
    }

    protected void rejectConnection(Endpoint endpoint) {
        mConnectionsClient.rejectConnection(endpoint.getId())
                .addOnFailureListener(e -> logW("rejectConnection() failed: " + e));
    }

    /**
     * Sends the payload to every connected endpoint.
     */
    protected void send(Payload payload) {
        // The established ids are copied into a new list; when nothing is connected, that list is
        // empty.
        mConnectionsClient.sendPayload(new ArrayList<>(mEstablishedConnections.keySet()), payload)
                .addOnFailureListener(e -> logW("sendPayload() failed: " + e));
    }

    protected void disconnectFromAllEndpoints() {
        // The map is cleared here rather than in onDisconnected, so a later onDisconnected for
        // these ids finds nothing and calls no hook.
        for (String endpointId : mEstablishedConnections.keySet()) {
            mConnectionsClient.disconnectFromEndpoint(endpointId);
        }
        mEstablishedConnections.clear();
    }

    protected void stopAllEndpoints() {
        // Both maps are emptied; pending endpoints are dropped without an onConnectionFailed call.
        mConnectionsClient.stopAllEndpoints();
        mPendingConnections.clear();
        mEstablishedConnections.clear();
    }

    protected boolean isLocationOn() {
        return LocationManagerCompat.isLocationEnabled((LocationManager) getSystemService(Context.LOCATION_SERVICE));
    }

    protected void showConnectDialog() {
        // Each call creates a new dialog and overwrites the field; an earlier dialog is not
        // dismissed here.
        connectingDialog = new Dialog(this);
        connectingDialog.setContentView(R.layout.connect_dialog_box);
        connectingDialog.show();
    }

    protected void logD(String msg) {
        Log.d(TAG, msg);
    }

    protected void logW(String msg) {
        Log.w(TAG, msg);
    }

    protected abstract String getName();

    protected abstract String getServiceId();

    protected abstract Strategy getStrategy();

    /**
     * These hooks do nothing by default; a subclass overrides only the ones it needs.
     */
    protected void onEndpointDiscovered(Endpoint endpoint) {
    }

    protected void onConnectionInitiated(Endpoint endpoint, ConnectionInfo connectionInfo) {
    }

    protected void onEndpointConnected(Endpoint endpoint) {
    }

    protected void onEndpointDisconnected(Endpoint endpoint) {
    }

    protected void onConnectionFailed(Endpoint endpoint) {
    }

    protected void onReceive(Endpoint endpoint, Payload payload) {
    }

    protected void onPayloadUpdate(Endpoint endpoint, PayloadTransferUpdate update) {
    }

    /**
     * A device found or connected over Nearby: its endpoint id and the name it gave.
     */
    protected static class Endpoint {
        private final String id;
        private final String name;

        Endpoint(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
