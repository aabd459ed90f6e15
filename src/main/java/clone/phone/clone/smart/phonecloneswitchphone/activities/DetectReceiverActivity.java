/*
 * Runs the sending side. A button click starts discovery, but only when location is on. The first
 * endpoint found stops discovery and is connected to, and the connection is accepted
 * automatically. On connect the screen switches to the file list and sendFiles queues every
 * selected file. Transfer updates then mark rows as Sent by payload id. Four lists are kept in
 * step by index: the three the adapter displays and payload_ID.
 */
package clone.phone.clone.smart.phonecloneswitchphone.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clone.phone.clone.smart.phonecloneswitchphone.R;
import clone.phone.clone.smart.phonecloneswitchphone.adapters.SendingAdapter;

import com.google.android.gms.nearby.connection.ConnectionInfo;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.Strategy;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The sending side: finds a receiving phone, connects, and sends every file of
 * SendDataActivity.centered_list, each as "<file payload id>:<path>" followed by the file.
 */
public class DetectReceiverActivity extends ConnectionsActivity {

    TextView text_connect, text_connected;
    /**
     * file_name, file_status and file_icon are shared by reference with sendingAdapter and hold
     * one row per index.
     */
    ArrayList<String> file_name = new ArrayList<>();
    ArrayList<String> file_status = new ArrayList<>();
    ArrayList<Integer> file_icon = new ArrayList<>();
    /**
     * Holds each file payload id in row order, so onPayloadUpdate can find the row for an update.
     */
    ArrayList<Long> payload_ID = new ArrayList<>();
    RecyclerView recyclerView;
    SendingAdapter sendingAdapter;
    AppCompatButton connect_btn;
    ImageView back_btn, gifImageView;
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect_receiver);
        // Model and manufacturer are joined with no separator; the result is the name sent with
        // requestConnection.
        mName = Build.MODEL + Build.MANUFACTURER;
        back_btn = findViewById(R.id.back_btn_detect);
        connect_btn = findViewById(R.id.connect_btn);
        gifImageView = findViewById(R.id.sending_side_gif);
        text_connect = findViewById(R.id.text_connect);
        text_connected = findViewById(R.id.text_connected_device);
        recyclerView = findViewById(R.id.recycler_view_send);
        sendingAdapter = new SendingAdapter(this, file_name, file_status, file_icon);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(sendingAdapter);
        back_btn.setOnClickListener(view -> back());
    }

    public void btn_click(View view) {
        // With location off, discovery never starts and the location settings screen opens
        // instead.
        if (isLocationOn()) {
            startDiscovering();
            showConnectDialog();
        } else {
            showToast("Turn on location");
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    @Override
    protected void onEndpointDiscovered(Endpoint endpoint) {
        // Discovery stops at the first endpoint found, so only that device is connected to.
        stopDiscovering();
        connectToEndpoint(endpoint);
    }

    @Override
    protected void onConnectionInitiated(Endpoint endpoint, ConnectionInfo connectionInfo) {
        // Every incoming request is accepted without asking the user; accepting also registers the
        // payload callback.
        acceptConnection(endpoint);
    }

    @Override
    protected void onEndpointConnected(Endpoint endpoint) {
        showToast(getString(R.string.toast_connected, endpoint.getName()));
        connect_btn.setVisibility(View.GONE);
        text_connect.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);
        text_connected.setVisibility(View.VISIBLE);
        text_connected.setText(getString(R.string.toast_connected, endpoint.getName()));
        recyclerView.setVisibility(View.VISIBLE);
        // The dialog exists only after btn_click has run showConnectDialog.
        if (connectingDialog != null) {
            connectingDialog.dismiss();
        }
        sendFiles();
    }

    private void sendFiles() {
        // Clearing first means a reconnect resends every file and rebuilds the list from scratch.
        file_name.clear();
        file_status.clear();
        file_icon.clear();
        payload_ID.clear();
        for (int i = 0; i < SendDataActivity.centered_list.size(); i++) {
            String path = SendDataActivity.centered_list.get(i);
            File file = new File(path);
            try {
                // fromFile throws FileNotFoundException for a path it cannot open. That file is
                // logged and gets no row, so the row lists can be shorter than centered_list.
                Payload filePayload = Payload.fromFile(file);
                // The receiver reads this message first to name the file payload that follows.
                send(Payload.fromBytes((filePayload.getId() + ":" + path).getBytes(StandardCharsets.UTF_8)));
                // Each send goes to every established endpoint; the path header is queued before
                // its file.
                send(filePayload);
                file_name.add(file.getName());
                file_status.add("In Progress");
                // The icon is read at the same index i as the path, so it stays matched to its
                // file even when an earlier file was skipped.
                file_icon.add(SendDataActivity.centered_list_icon.get(i));
                payload_ID.add(filePayload.getId());
            } catch (FileNotFoundException e) {
                logW("Cannot send " + path + ": " + e);
            }
        }
        sendingAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPayloadUpdate(Endpoint endpoint, PayloadTransferUpdate update) {
        // The byte header payloads have no row, so indexOf returns -1 for their updates and they
        // are skipped.
        int position = payload_ID.indexOf(update.getPayloadId());
        // Only SUCCESS changes a row; FAILURE and in-progress updates leave it at "In Progress".
        if (update.getStatus() == PayloadTransferUpdate.Status.SUCCESS && position >= 0) {
            file_status.set(position, "Sent");
            sendingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onEndpointDisconnected(Endpoint endpoint) {
        showToast(getString(R.string.toast_disconnected, endpoint.getName()));
        // Brings back the connect controls while the sent list stays visible.
        connect_btn.setVisibility(View.VISIBLE);
        text_connect.setVisibility(View.VISIBLE);
        gifImageView.setVisibility(View.VISIBLE);
        text_connected.setText(getString(R.string.toast_disconnected, endpoint.getName()));
    }

    public void back() {
        // Disconnects first, so connections end even while an interstitial delays finish.
        disconnectFromAllEndpoints();
        adOnBack();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected String getName() {
        return mName;
    }

    @Override
    protected String getServiceId() {
        return ReceiveDataActivity.SERVICE_ID;
    }

    @Override
    protected Strategy getStrategy() {
        return ReceiveDataActivity.STRATEGY;
    }
}
