/*
 * End-to-end tests that run the receive and send screens in one Robolectric process, where the
 * Nearby ConnectionsClient passes files between them in memory. setUp writes two files, queues
 * their paths in SendDataActivity's static lists, and leaves ReceiveDataActivity waiting after its
 * connect button is pressed. senderAwaitingAnswer then brings a DetectReceiverActivity up to the
 * receiver's prompt, and answer presses a button on that prompt. Tests check the copies under
 * Downloads/Phone Clone Data and each screen's per-file status list.
 */
package clone.phone.clone.smart.phonecloneswitchphone.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import clone.phone.clone.smart.phonecloneswitchphone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    /**
     * A new test instance rebuilds these, and both files sit in the app's files directory.
     */
    private final File[] files = {
            new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg"),
            new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.pdf")};
    private ReceiveDataActivity receiver;

    @Before
    public void setUp() throws Exception {
        Files.write(files[0].toPath(), "first file".getBytes(StandardCharsets.UTF_8));
        // One text file and one binary file holding zero bytes, so the byte comparison also covers
        // content that is not text.
        Files.write(files[1].toPath(), new byte[] {0, 1, 2, 3, 4});
        // The queue is static and outlives activities, so it is reset and refilled in file order:
        // index i holds files[i].
        SendDataActivity.centered_list.clear();
        SendDataActivity.centered_list_icon.clear();
        for (File file : files) {
            SendDataActivity.centered_list.add(file.getPath());
            SendDataActivity.centered_list_icon.add(R.drawable.ic_photos);
        }
        receiver = Robolectric.buildActivity(ReceiveDataActivity.class).setup().get();
        receiver.findViewById(R.id.connect_btn_receive).performClick();
    }

    /** A sender screen that searches and, after the receiver's 2 s wait, waits for its user's answer. */
    private DetectReceiverActivity senderAwaitingAnswer() {
        DetectReceiverActivity sender = Robolectric.buildActivity(DetectReceiverActivity.class).setup().get();
        sender.findViewById(R.id.connect_btn).performClick();
        // Three seconds cover the receiver's 2 s wait and run every callback posted in that time,
        // up to the prompt to the receiver's user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("connected before the receiver's user accepted", sender.file_status.isEmpty());
        return sender;
    }

    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the callbacks posted after the answer, such as the connection results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DetectReceiverActivity connectSender() {
        DetectReceiverActivity sender = senderAwaitingAnswer();
        answer(DialogInterface.BUTTON_POSITIVE);
        return sender;
    }

    @Test
    public void filesReachDownloadsWithTheirBytes() throws Exception {
        DetectReceiverActivity sender = connectSender();

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Phone Clone Data");
        for (File file : files) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(new File(folder, file.getName()).toPath()));
        }
        // Statuses follow queue order, with one entry per file on each side.
        assertEquals(Arrays.asList("Received", "Received"), receiver.file_status);
        assertEquals(Arrays.asList("Sent", "Sent"), sender.file_status);
    }

    @Test
    public void aRejectedSenderSendsNothing() {
        DetectReceiverActivity sender = senderAwaitingAnswer();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(sender.file_status.isEmpty());
        assertTrue(receiver.file_status.isEmpty());
    }

    @Test
    public void aFileThatCannotBeSavedIsNotReportedReceived() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Phone Clone Data");
        // A folder already holds the first file's name, so that file can't be written there.
        new File(folder, files[0].getName()).mkdirs();
        connectSender();

        // Only the first file fails; the second is still saved and reported, so one failure does
        // not stop the rest of the queue.
        assertEquals(Arrays.asList("Failed", "Received"), receiver.file_status);
    }

    @Test
    public void locationOffAsksToTurnItOn() {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(false);
        Activity sender = Robolectric.buildActivity(DetectReceiverActivity.class).setup().get();
        for (Activity screen : new Activity[] {receiver, sender}) {
            // Each screen's connect button is pressed with location off, and both must show the
            // toast and open location settings instead of connecting.
            screen.findViewById(screen == receiver ? R.id.connect_btn_receive : R.id.connect_btn).performClick();
            assertEquals("Turn on location", ShadowToast.getTextOfLatestToast());
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void receiverSearchesAgainAfterTheSenderLeaves() {
        DetectReceiverActivity sender = connectSender();
        sender.findViewById(R.id.back_btn_detect).performClick();
        // Delivers the disconnect to the receiver so that its status text changes.
        shadowOf(Looper.getMainLooper()).idle();
        TextView status = receiver.findViewById(R.id.text_connected_device_receive);
        assertTrue(status.getText().toString().startsWith("Disconnected from "));
        assertTrue(sender.isFinishing());

        // The receiver's connect button is not pressed again, so a second sender connecting proves
        // the receiver went back to waiting on its own.
        connectSender();
        assertTrue(status.getText().toString().startsWith("Connected to "));
    }
}
