/*
 * Receives files from a nearby device through Google Nearby Connections and copies each one into a
 * "Phone Clone Data" folder under Downloads. The connect button starts searching: the device
 * advertises and discovers at once, connects to the first peer it finds, and asks the user before
 * accepting any connection. Each file arrives as two payloads: a BYTES message of the form
 * "<id>:<filename>" and the FILE payload carrying that id. These can finish in either order, so
 * both paths call processFilePayload, which saves the file only once both halves are present.
 */
package clone.phone.clone.smart.phonecloneswitchphone.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clone.phone.clone.smart.phonecloneswitchphone.R;
import clone.phone.clone.smart.phonecloneswitchphone.adapters.ReceivingAdapter;

import com.weltavex.admob.libs.admob.ENUMS;
import com.google.android.gms.nearby.connection.ConnectionInfo;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.Strategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class ReceiveDataActivity extends ConnectionsActivity {

    TextView text_path,text_connected,text_send_receive;
    /**
     * file_name, file_status and payload_ID are parallel lists, so index i in each describes the
     * same file row. The adapter shows the first two, and payload_ID maps a payload id back to its
     * row.
     */
    ArrayList<String> file_name = new ArrayList<>();
    ArrayList<String> file_status = new ArrayList<>();
    ArrayList<Long>payload_ID = new ArrayList<>();
    RecyclerView recyclerView;
    ReceivingAdapter receivingAdapter;
    AppCompatButton connect_btn;
    ImageView back_btn,gifImageView;

    static final String SERVICE_ID = "com.google.apps.phoneClone.SERVICE_ID";
    static final Strategy STRATEGY = Strategy.P2P_STAR;
    private String mName;

    /**
     * FILE payloads whose transfer is still running, keyed by payload id. On SUCCESS,
     * onPayloadUpdate moves each one to completedFilePayloads.
     */
    private final SimpleArrayMap<Long, Payload> incomingFilePayloads = new SimpleArrayMap<>();
    private final SimpleArrayMap<Long, Payload> completedFilePayloads = new SimpleArrayMap<>();


    /**
     * Filenames parsed from BYTES messages, keyed by the id of the FILE payload they name rather
     * than by the id of the message itself.
     */
    private final SimpleArrayMap<Long, String> filePayloadFilenames = new SimpleArrayMap<>();
    private State mState = State.UNKNOWN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_data);
        back_btn = findViewById(R.id.back_btn_receive);
        // Model followed by manufacturer, returned by getName as this device's endpoint name.
        mName = Build.MODEL+Build.MANUFACTURER;
        connect_btn = findViewById(R.id.connect_btn_receive);
        gifImageView = findViewById(R.id.receiving_side_gif);
        text_send_receive = findViewById(R.id.text_connect_receive);
        text_connected = findViewById(R.id.text_connected_device_receive);
        text_path = findViewById(R.id.text_path);
        recyclerView = findViewById(R.id.recycler_view_receive);
        receivingAdapter = new ReceivingAdapter(this,file_name,file_status);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(receivingAdapter);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        refreshAd(ENUMS.SMALL_ADS);
    }

    /**
     * A repeated state is ignored, so the side effects in onStateChanged, such as restarting
     * discovery, run only on a real transition.
     */
    private void setState(State state) {
        if (mState == state) {
            logW("State set to " + state + " but already in that state");
            return;
        }

        logD("State set to " + state);
        State oldState = mState;
        mState = state;
        onStateChanged(oldState, state);
    }
    private void onStateChanged(State oldState, State newState) {
        switch (newState) {
            case SEARCHING:

                // Existing links are dropped before searching, and both discovery and advertising
                // start, so this device can either find the sender or be found by it.
                disconnectFromAllEndpoints();
                startDiscovering();
                startAdvertising();

                break;
            case CONNECTED:
                // Once linked, both searches stop so that no second peer is picked up.
                stopDiscovering();
                stopAdvertising();
                break;
            case UNKNOWN:
                stopAllEndpoints();
                break;
            default:
                // no-op
                break;
        }
    }
    @Override
    protected String getName() {
        return mName;
    }

    @Override
    protected Strategy getStrategy() {
        return STRATEGY;
    }

    @Override
    protected void onEndpointDiscovered(ConnectionsActivity.Endpoint endpoint) {
        // We found an advertiser!
        stopDiscovering();
        // Discovery stops on the first endpoint, so only that advertiser is asked to connect.
        connectToEndpoint(endpoint);
    }

    @Override
    protected void onEndpointConnected(Endpoint endpoint) {
        Toast.makeText(
                this, getString(R.string.toast_connected, endpoint.getName()), Toast.LENGTH_SHORT)
                .show();
      connect_btn.setVisibility(View.GONE);
      text_send_receive.setVisibility(View.GONE);
      text_connected.setVisibility(View.VISIBLE);
      text_path.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.VISIBLE);
      gifImageView.setVisibility(View.GONE);
        // The three lists are cleared together on every new connection, so their indices stay
        // aligned.
        file_name.clear();
        file_status.clear();
        payload_ID.clear();
        text_connected.setText(getString(R.string.toast_connected, endpoint.getName()));
      // Any failure while refreshing the list or closing the connecting dialog is only printed, so
      // the state change below still runs.
      try {
          receivingAdapter.notifyDataSetChanged();
          connectingDialog.dismiss();
      }catch (Exception e){
          e.printStackTrace();
      }
        try {
            setState(State.CONNECTED);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    protected void onEndpointDisconnected(Endpoint endpoint) {
        Toast.makeText(
                this, getString(R.string.toast_disconnected,endpoint.getName()), Toast.LENGTH_SHORT)
                .show();
        connect_btn.setVisibility(View.VISIBLE);
        text_path.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        text_send_receive.setVisibility(View.VISIBLE);
       text_connected.setVisibility(View.VISIBLE);
      gifImageView.setVisibility(View.VISIBLE);
        text_connected.setText(getString(R.string.toast_disconnected,endpoint.getName()));

        // A lost link sends the screen back to SEARCHING, which drops all endpoints and advertises
        // and discovers again.
        setState(State.SEARCHING);

    }

    @Override
    protected void onConnectionFailed(Endpoint endpoint) {
        // Let's go back to searching for devices if we are already in this mode.
        if (getState() == State.SEARCHING) {
            startDiscovering();
        }

    }
    private State getState() {
        return mState;
    }


    @Override
    protected void onConnectionInitiated(Endpoint endpoint, ConnectionInfo connectionInfo) {
        // After a short delay, ask the user: only a sender they accept may write files here.

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check runs 2000 ms after the request; if the activity is closing by then,
                // the request is rejected instead of shown. The dialog cannot be cancelled, so the
                // user must pick Accept or Reject.
                if (isFinishing()) {
                    // The screen is gone: there is no one to ask.
                    rejectConnection(endpoint);
                    return;
                }
                new AlertDialog.Builder(ReceiveDataActivity.this)
                        .setMessage("Accept files from " + endpoint.getName() + "?")
                        .setPositiveButton("Accept", (dialog, which) -> acceptConnection(endpoint))
                        .setNegativeButton("Reject", (dialog, which) -> rejectConnection(endpoint))
                        .setCancelable(false)
                        .show();
            }
        }, 2000);


    }

    public void back(){
                // Links are dropped only when connected; adOnBack then runs in every case.
                if (getState() == State.CONNECTED) {
                    disconnectFromAllEndpoints();
                }
        adOnBack();


    }
    @Override
    public void onBackPressed() {

        back();


    }

    public void btn_click(View view) {

        // Searching starts only with location on; otherwise the location settings screen opens and
        // the state is left unchanged.
        if(isLocationOn()){
            setState(State.SEARCHING);
            showConnectDialog();
        }else {
            Toast.makeText(this,"Turn on location",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }

    }

    @Override
    protected void onReceive(Endpoint endpoint, Payload payload) {
        if (payload.getType() == Payload.Type.BYTES) {
            // Each BYTES payload is read as a UTF-8 filename message. It adds one "In Progress"
            // row whose index matches the payload_ID entry added next to it.
            long payloadId = addPayloadFilename(new String(payload.asBytes(),StandardCharsets.UTF_8));
            Log.d("hello","byte "+filePayloadFilenames.get(payloadId));
            file_name.add(filePayloadFilenames.get(payloadId));
            file_status.add("In Progress");
            payload_ID.add(payloadId);
            receivingAdapter.notifyDataSetChanged();
            // The file may have completed before its name arrived.
            processFilePayload(payloadId);
        } else if (payload.getType() == Payload.Type.FILE) {
              Log.d("payload","REceive File  "+payload.getId()+" pay"+payload);
            // FILE payloads are only stored here; saving waits for a SUCCESS update in
            // onPayloadUpdate.
            incomingFilePayloads.put(payload.getId(),payload);

        }
    }
    // The message has the form "<payloadId>:<filename>"
    private long addPayloadFilename(String payloadFilenameMessage) {
        // A limit of 2 keeps any further colons in the name, so "42:a:b.txt" gives id 42 and name
        // "a:b.txt". A message with no colon makes parts[1] throw ArrayIndexOutOfBoundsException.
        // A non-numeric id makes Long.parseLong throw NumberFormatException.
        String[] parts = payloadFilenameMessage.split(":", 2);
        Log.d("payl",""+parts[1]);
        long payloadId =Long.parseLong(parts[0]) ;
        String filename = parts[1];
        filePayloadFilenames.put(payloadId, filename);
        return payloadId;
    }
    @Override
    protected void onPayloadUpdate(Endpoint endpoint, PayloadTransferUpdate update) {
        // Only SUCCESS updates are handled. BYTES payloads are never put in incomingFilePayloads,
        // so their updates find null and are skipped.
        if (update.getStatus() == PayloadTransferUpdate.Status.SUCCESS) {
            long payloadId = update.getPayloadId();
            Log.d("payload",payloadId+" size "+incomingFilePayloads.size());
            Payload payload = incomingFilePayloads.get(payloadId);
            Log.d("payload"," pay "+payload+" ");

            if (payload != null && payload.getType() == Payload.Type.FILE) {
                incomingFilePayloads.remove(payloadId);
                completedFilePayloads.put(payloadId, payload);
                processFilePayload(payloadId);

            }

        }
    }
    private void processFilePayload(long payloadId){
        Log.d("payload"," fiel  "+completedFilePayloads.get(payloadId)+"  "+filePayloadFilenames.get(payloadId));

        Payload completedFilePayload = completedFilePayloads.get(payloadId);
        String filename = filePayloadFilenames.get(payloadId);

        // Whichever half arrives second triggers the save. Both map entries are removed first, so
        // a payload is saved at most once.
        if (completedFilePayload != null && filename != null) {
            completedFilePayloads.remove(payloadId);
            filePayloadFilenames.remove(payloadId);

            // Get the received file
            Uri uri = completedFilePayload.asFile().asUri();
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            boolean saved = false;

            try {
                File dataFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Phone Clone Data");
                // mkdirs returns false when the folder already exists as well as when creation
                // fails; the second call simply retries.
                if(!dataFolder.mkdirs()){
                dataFolder.mkdirs();
                }

                inputStream = getContentResolver().openInputStream(uri);

                // getName keeps only the last path segment, so "photos/a.jpg" is saved as "a.jpg".
                // A file of the same name in the folder is truncated and overwritten.
                fileOutputStream = new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Phone Clone Data/", new File(filename).getName()));
                copyStream(inputStream, fileOutputStream);
                saved = true;

            } catch (IOException e) {
                Log.d("payload", "" + e);
                // The input stream is closed here because copyStream may not have been reached.
                // When copyStream does run, it closes both streams itself.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            } finally {
                // Delete the original file once it is saved; a failed copy keeps it.
                if (saved) {
                    // The file Nearby delivered is deleted only after a full copy; on failure it
                    // is kept.
                    getContentResolver().delete(uri, null, null);
                }

                // The index in payload_ID is the row whose status changes to "Received" or
                // "Failed".
                int position = payload_ID.indexOf(payloadId);

                file_status.set(position,saved ? "Received" : "Failed");
                receivingAdapter.notifyDataSetChanged();

            }

        } else {
            Log.d("payload", "null");
        }


    }


    /**
     * Copies in 1024-byte chunks until read returns -1. Both streams are closed in the finally
     * block even when a read or write throws.
     */
    private static void copyStream(InputStream inputStream, OutputStream fileOutputStream)
            throws IOException {
        try {
            final byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
        } finally {
            inputStream.close();
            fileOutputStream.close();
        }
    }

    /**
     * UNKNOWN is the initial state; switching into it stops all endpoints.
     */
    public enum State {
        UNKNOWN,
        SEARCHING,
        CONNECTED
    }

    /**
     * Discovery and advertising use this fixed id, so only peers using the same service id are
     * seen.
     */
    @Override
    protected String getServiceId() {
        return SERVICE_ID;
    }
}
