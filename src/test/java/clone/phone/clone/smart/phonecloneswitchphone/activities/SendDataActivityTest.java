/*
 * Robolectric tests of the send screen's photo selection and its send step. setUp empties the
 * static selection lists, which outlive each activity, and inserts two 768-byte JPEG rows into the
 * shadow media store. Each test then calls open() to build a fresh SendDataActivity that reads
 * those rows. Tests click the photos box, toggle rows in the FoldersActivity it starts, or press
 * send. They then check the label, the static lists and the next started activity.
 */
package clone.phone.clone.smart.phonecloneswitchphone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clone.phone.clone.smart.phonecloneswitchphone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SendDataActivityTest {
    /**
     * Set by open(); null until a test calls it.
     */
    private SendDataActivity send;
    private TextView photosLabel;
    private CheckBox photosBox;

    @Before
    public void setUp() {
        // The static selections outlive each test's activity.
        SendDataActivity.images_list.clear();
        SendDataActivity.apps_list_package.clear();
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            // Two rows of 768 bytes give 1536 bytes, which the label shows as 1.5 KB (1536 /
            // 1024).
            values.put(MediaStore.Images.Media.SIZE, 768);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * Kept out of setUp so a test can change the environment first, as the send test does by
     * installing a package.
     */
    private void open() {
        send = Robolectric.buildActivity(SendDataActivity.class).setup().get();
        photosLabel = send.findViewById(R.id.text_photos_1);
        photosBox = send.findViewById(R.id.checkbox_photos);
    }

    /** Opens the photos in FoldersActivity, clicks the box of each row given, and goes back. */
    private void pickInFolders(int... rows) {
        send.findViewById(R.id.next_photos).performClick();
        ShadowActivity.IntentForResult started = shadowOf(send).getNextStartedActivityForResult();
        assertEquals("Pic", started.intent.getStringExtra("type"));
        FoldersActivity folders = Robolectric.buildActivity(FoldersActivity.class, started.intent).setup().get();
        RecyclerView list = folders.findViewById(R.id.recycler_view_folders);
        for (int row : rows) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, and this
            // click would then throw.
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.checkbox_items).performClick();
        }
        folders.findViewById(R.id.back_btn_folders).performClick();
        assertTrue(folders.isFinishing());
        // The result is delivered by hand as a cancel with no data, so the label checks after this
        // call rely on the send screen refreshing from the shared lists.
        shadowOf(send).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void categoryBoxSelectsAllAndBackClearsEveryList() {
        open();
        assertEquals("0/2 Items, 1.5 KB", photosLabel.getText().toString());

        // A click on the empty box selects every photo, making images_list equal to total_photos.
        photosBox.performClick();
        assertEquals("2/2 Items, 1.5 KB", photosLabel.getText().toString());
        assertEquals(SendDataActivity.total_photos, SendDataActivity.images_list);
        assertEquals(2, SendDataActivity.images_list.size());

        photosBox.performClick();
        assertEquals("0/2 Items, 1.5 KB", photosLabel.getText().toString());
        assertTrue(SendDataActivity.images_list.isEmpty());

        photosBox.performClick();
        send.findViewById(R.id.back_btn).performClick();
        assertTrue(SendDataActivity.images_list.isEmpty());
        assertTrue(send.isFinishing());
    }

    @Test
    public void partialPickInFoldersKeepsTheItemsAndAFullPickChecksTheBox() {
        open();
        photosBox.performClick();
        // Row 0 in FoldersActivity is expected to be the first of total_photos, so toggling it off
        // should leave this second photo.
        String kept = SendDataActivity.total_photos.get(1);

        pickInFolders(0);
        // One of two is picked, so the label reads 1/2 and the category box unchecks.
        assertEquals("1/2 Items, 1.5 KB", photosLabel.getText().toString());
        assertFalse(photosBox.isChecked());
        assertEquals(Arrays.asList(kept), SendDataActivity.images_list);

        // Toggling the same row back restores the full pick, which checks the box too.
        pickInFolders(0);
        assertTrue(photosBox.isChecked());
        assertEquals("2/2 Items, 1.5 KB", photosLabel.getText().toString());
    }

    @Test
    public void sendWithNothingSelectedOnlyToasts() {
        open();
        send.btn_send_data(null);
        assertEquals("Select items to send", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(send).getNextStartedActivity());
    }

    @Test
    public void sendQueuesPhotosThenAppPathsWithTheirIcons() throws Exception {
        // sourceDir points at a real 100-byte file, and this exact path is expected at index 3 of
        // the queue.
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "other.apk");
        Files.write(apk.toPath(), new byte[100]);
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new android.content.pm.ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        open();

        photosBox.performClick();
        ((CheckBox) send.findViewById(R.id.checkbox_apps)).performClick();
        send.btn_send_data(null);

        // The app itself is user-installed too: it comes before the other app.
        assertEquals(SendDataActivity.total_photos, SendDataActivity.centered_list.subList(0, 2));
        assertEquals(apk.getPath(), SendDataActivity.centered_list.get(3));
        // Icons run parallel to centered_list, one per queued path: two photos, then two apps.
        assertEquals(Arrays.asList(R.drawable.ic_photos, R.drawable.ic_photos, R.drawable.ic_apps, R.drawable.ic_apps),
                SendDataActivity.centered_list_icon);
        assertEquals(DetectReceiverActivity.class.getName(),
                shadowOf(send).getNextStartedActivity().getComponent().getClassName());
    }
}
