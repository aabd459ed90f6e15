/*
 * Lets the user choose photos, videos, audio, documents and installed non-system apps to send,
 * then opens DetectReceiverActivity once something is chosen. onCreate scans MediaStore and the
 * package manager into the static total_* lists, summing byte sizes as it goes, and labels each
 * category "selected/total Items, size". Each checkbox listener either copies a whole total list
 * into its selection list or clears it. FoldersActivity is opened per category for partial picks,
 * and onActivityResult then brings the checkbox and label back in line with the selection.
 * btn_send_data merges the five selections into centered_list, with a matching icon list.
 */
package clone.phone.clone.smart.phonecloneswitchphone.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import clone.phone.clone.smart.phonecloneswitchphone.Constants;
import clone.phone.clone.smart.phonecloneswitchphone.R;

import com.weltavex.admob.libs.admob.ENUMS;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendDataActivity extends BaseActivity {

    public static final int REQUEST_PICS_CODE = 1;
    public static final int REQUEST_VIDEOS_CODE = 2;
    public static final int REQUEST_AUDIOS_CODE = 3;
    public static final int REQUEST_DOCUMENT_CODE = 4;
    public static final int REQUEST_APPS_CODE = 5;
    /**
     * Selection lists are public static, so their contents outlive this activity instance; both
     * back paths clear all five of them, while apps_list_paths is rebuilt on each send instead.
     */
    public static ArrayList<String> images_list = new ArrayList<>();
    public static ArrayList<String> videos_list = new ArrayList<>();
    public static ArrayList<String> audios_list = new ArrayList<>();
    public static ArrayList<String> document_list = new ArrayList<>();
    public static ArrayList<String> apps_list_package = new ArrayList<>();
    public static ArrayList<String> apps_list_paths = new ArrayList<>();
    /**
     * centered_list and centered_list_icon are parallel: the icon at index i belongs to the path
     * at index i, and btn_send_data fills them together.
     */
    public static ArrayList<String> centered_list = new ArrayList<>();
    /**
     * Hold everything found by the scans in onCreate and serve as the reference count for the "all
     * selected" checks in onActivityResult.
     */
    public static ArrayList<String> total_photos, total_videos, total_audios, total_document, total_apps_package;
    public static ArrayList<Integer> centered_list_icon = new ArrayList<>();
    /**
     * Byte totals accumulated by the scan methods; instance fields start at 0 for each new
     * activity, and the += in each loop would double-count if a scan ran twice on the same
     * instance.
     */
    long size_pics, size_video;
    long size_audio;
    long document_size;
    long apps_size = 0;
    ImageView back_btn;
    TextView text_photos, text_videos, text_audios, text_document, text_apps;
    String pics_size_gb, videos_size_gb, audio_size_gb, document_size_gb, apps_size_gb;
    AppCompatCheckBox checkBox_photos, checkBox_videos, checkBox_audios, checkBox_document, checkBox_apps;

    /**
     * Per-category guard flags: 4 means onActivityResult is unticking the box only to show a
     * partial selection, so the listener must keep the list; any other value means the user
     * unticked it and the list is cleared.
     */
    int img, vid, aud, doc, app = 0;
    /**
     * Ticking copies every scanned photo into images_list; unticking clears it unless img is 4.
     * Example: 10 photos, box ticked, 7 left after FoldersActivity returns; onActivityResult sets
     * img to 4 and unticks, this listener sees 4 and keeps the 7, and the label reads "7/10
     * Items".
     */
    private CompoundButton.OnCheckedChangeListener checked_photos = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                images_list.clear();
                images_list.addAll(total_photos);
                text_photos.setText(images_list.size() + "/" + total_photos.size() + " Items, " + pics_size_gb);
            } else {
                if (img != 4) {
                    images_list.clear();
                    text_photos.setText("0/" + total_photos.size() + " Items, " + pics_size_gb);
                } else {
                    // Resetting to 0 makes the guard one-shot, so the next real untick by the user
                    // clears the list again.
                    img = 0;
                }

            }
        }
    };
    /**
     * Same pattern as photos, keyed on vid; the else label is computed from the list it has just
     * cleared, so it also shows 0.
     */
    private CompoundButton.OnCheckedChangeListener checked_videos = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                videos_list.clear();
                videos_list.addAll(total_videos);
                text_videos.setText(videos_list.size() + "/" + total_videos.size() + " Items, " + videos_size_gb);
            } else {
                if (vid != 4) {
                    videos_list.clear();
                    text_videos.setText(videos_list.size() + "/" + total_videos.size() + " Items, " + videos_size_gb);
                } else {
                    vid = 0;
                }

            }
        }
    };
    /**
     * Audio version of the same toggle, guarded by aud.
     */
    private CompoundButton.OnCheckedChangeListener checked_audios = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                audios_list.clear();
                audios_list.addAll(total_audios);
                text_audios.setText(audios_list.size() + "/" + total_audios.size() + " Items, " + audio_size_gb);
            } else {
                if (aud != 4) {
                    audios_list.clear();
                    text_audios.setText(audios_list.size() + "/" + total_audios.size() + " Items, " + audio_size_gb);
                } else {
                    aud = 0;
                }
            }
        }
    };
    /**
     * Document version of the same toggle, guarded by doc.
     */
    private CompoundButton.OnCheckedChangeListener checked_documents = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                document_list.clear();
                document_list.addAll(total_document);
                text_document.setText(document_list.size() + "/" + total_document.size() + " Items, " + document_size_gb);
            } else {
                if (doc != 4) {
                    document_list.clear();
                    text_document.setText(document_list.size() + "/" + total_document.size() + " Items, " + document_size_gb);
                } else {
                    doc = 0;
                }
            }
        }
    };
    /**
     * Apps version guarded by app; it selects package names, which btn_send_data later resolves to
     * APK paths.
     */
    private CompoundButton.OnCheckedChangeListener checked_apps = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                apps_list_package.clear();
                apps_list_package.addAll(total_apps_package);
                text_apps.setText(apps_list_package.size() + "/" + total_apps_package.size() + " Items, " + apps_size_gb);
            } else {
                if (app != 4) {
                    apps_list_package.clear();
                    text_apps.setText(apps_list_package.size() + "/" + total_apps_package.size() + " Items, " + apps_size_gb);
                } else {
                    app = 0;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_data);

        text_photos = findViewById(R.id.text_photos_1);
        text_videos = findViewById(R.id.text_videos_1);
        text_audios = findViewById(R.id.text_audios_1);
        text_document = findViewById(R.id.text_documents_1);
        text_apps = findViewById(R.id.text_apps_1);
        back_btn = findViewById(R.id.back_btn);

        // The scans must run before the bytesToHuman calls below, because they are what fill
        // size_pics and the other sums; every label then starts at 0 selected.
        total_photos = getAllShownImagesPath();
        total_videos = getAllShownVideos();
        total_audios = getAllShownAudios();
        total_document = getAllDocuments();
        total_apps_package = getAllApps();

        pics_size_gb = Constants.bytesToHuman(size_pics);
        videos_size_gb = Constants.bytesToHuman(size_video);
        audio_size_gb = Constants.bytesToHuman(size_audio);
        document_size_gb = Constants.bytesToHuman(document_size);
        apps_size_gb = Constants.bytesToHuman(apps_size);

        text_photos.setText("0/" + total_photos.size() + " Items, " + pics_size_gb);
        text_videos.setText("0/" + total_videos.size() + " Items, " + videos_size_gb);
        text_audios.setText("0/" + total_audios.size() + " Items, " + audio_size_gb);
        text_document.setText("0/" + total_document.size() + " Items, " + document_size_gb);
        text_apps.setText("0/" + total_apps_package.size() + " Items, " + apps_size_gb);

        checkBox_photos = findViewById(R.id.checkbox_photos);
        checkBox_videos = findViewById(R.id.checkbox_videos);
        checkBox_audios = findViewById(R.id.checkbox_audios);
        checkBox_document = findViewById(R.id.checkbox_documents);
        checkBox_apps = findViewById(R.id.checkbox_apps);

        // Listeners are attached only after the total_* lists and size strings exist, since each
        // listener reads them.
        checkBox_photos.setOnCheckedChangeListener(checked_photos);
        checkBox_videos.setOnCheckedChangeListener(checked_videos);
        checkBox_audios.setOnCheckedChangeListener(checked_audios);
        checkBox_document.setOnCheckedChangeListener(checked_documents);
        checkBox_apps.setOnCheckedChangeListener(checked_apps);

        // The back button and onBackPressed both empty the five selection lists before adOnBack,
        // so the static lists carry no stale selection into a later visit.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                images_list.clear();
                videos_list.clear();
                audios_list.clear();
                document_list.clear();
                apps_list_package.clear();
                adOnBack();

            }
        });
        refreshAd(ENUMS.LARGE_ADS);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        images_list.clear();
        videos_list.clear();
        audios_list.clear();
        document_list.clear();
        apps_list_package.clear();
        adOnBack();
    }

    /**
     * Rebuilds the outgoing list from scratch on each tap: photos, then videos, audio, documents,
     * then apps, each path paired with its category icon. Example: 2 photos and 1 app give paths
     * [p1, p2, apk] and icons [ic_photos, ic_photos, ic_apps].
     */
    public void btn_send_data(View view) {
        centered_list.clear();
        centered_list_icon.clear();
        apps_list_paths.clear();
        for (int i = 0; i < images_list.size(); i++) {
            centered_list.add(images_list.get(i));
            centered_list_icon.add(R.drawable.ic_photos);
        }
        for (int i = 0; i < videos_list.size(); i++) {
            centered_list.add(videos_list.get(i));
            centered_list_icon.add(R.drawable.ic_videos);
        }
        for (int i = 0; i < audios_list.size(); i++) {
            centered_list.add(audios_list.get(i));
            centered_list_icon.add(R.drawable.ic_audio);
        }
        for (int i = 0; i < document_list.size(); i++) {
            centered_list.add(document_list.get(i));
            centered_list_icon.add(R.drawable.ic_documents);
        }
        for (int i = 0; i < apps_list_package.size(); i++) {

            try {
                // Each package name is resolved to its installed APK path (sourceDir); a package
                // that no longer exists throws NameNotFoundException and is skipped in both
                // parallel lists, so they stay aligned.
                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(apps_list_package.get(i), 0);
                apps_list_paths.add(applicationInfo.sourceDir);
                centered_list.add(applicationInfo.sourceDir);
                centered_list_icon.add(R.drawable.ic_apps);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }


        // Only a non-empty selection opens DetectReceiverActivity; otherwise a toast asks the user
        // to pick items.
        if (centered_list.size() != 0) {
            Intent iSend = new Intent(this, DetectReceiverActivity.class);
            startActivity(iSend);
        } else {
            showToast("Select items to send");
        }
    }

    /**
     * Runs when a FoldersActivity started by btn_click_next returns; the request code tells which
     * category changed, and resultCode and data are not read. A selection equal in size to the
     * total ticks the box, whose listener copies the full list again; a smaller one on a ticked
     * box sets the guard flag before unticking so the partial list survives. For each of the five
     * codes the label is rewritten from the current list size.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICS_CODE) {
            // The check compares counts only: 10 of 10 ticks the box, 9 of 10 does not.
            if (images_list.size() == total_photos.size()) {
                checkBox_photos.setChecked(true);
            } else {
                if (checkBox_photos.isChecked()) {
                    img = 4;
                    checkBox_photos.setChecked(false);
                }

            }
            text_photos.setText(images_list.size() + "/" + total_photos.size() + " Items, " + pics_size_gb);
        } else if (requestCode == REQUEST_VIDEOS_CODE) {
            if (videos_list.size() == total_videos.size()) {
                checkBox_videos.setChecked(true);
            } else {
                if (checkBox_videos.isChecked()) {
                    vid = 4;
                    checkBox_videos.setChecked(false);
                }

            }
            text_videos.setText(videos_list.size() + "/" + total_videos.size() + " Items, " + videos_size_gb);
        } else if (requestCode == REQUEST_AUDIOS_CODE) {
            if (audios_list.size() == total_audios.size()) {
                checkBox_audios.setChecked(true);
            } else {
                if (checkBox_audios.isChecked()) {
                    aud = 4;
                    checkBox_audios.setChecked(false);
                }

            }
            text_audios.setText(audios_list.size() + "/" + total_audios.size() + " Items, " + audio_size_gb);
        } else if (requestCode == REQUEST_DOCUMENT_CODE) {
            if (document_list.size() == total_document.size()) {
                checkBox_document.setChecked(true);
            } else {
                if (checkBox_document.isChecked()) {
                    doc = 4;
                    checkBox_document.setChecked(false);
                }
            }
            text_document.setText(document_list.size() + "/" + total_document.size() + " Items, " + document_size_gb);
        } else if (requestCode == REQUEST_APPS_CODE) {
            if (apps_list_package.size() == total_apps_package.size()) {
                checkBox_apps.setChecked(true);
            } else {
                if (checkBox_apps.isChecked()) {
                    app = 4;
                    checkBox_apps.setChecked(false);
                }
            }
            text_apps.setText(apps_list_package.size() + "/" + total_apps_package.size() + " Items, " + apps_size_gb);
        }
    }

    /**
     * Click handler for the per-category "next" views; the view id picks the "type" extra passed
     * to FoldersActivity and the request code that onActivityResult later matches. An id matching
     * none of the five starts nothing.
     */
    public void btn_click_next(View view) {
        int id = view.getId();
        Intent iFolder = new Intent(this, FoldersActivity.class);


        if (id == R.id.next_photos) {
            iFolder.putExtra("type", "Pic");
            startActivityForResult(iFolder, REQUEST_PICS_CODE);
        } else if (id == R.id.next_videos) {
            iFolder.putExtra("type", "Videos");
            startActivityForResult(iFolder, REQUEST_VIDEOS_CODE);
        } else if (id == R.id.next_audios) {
            iFolder.putExtra("type", "Audio");
            startActivityForResult(iFolder, REQUEST_AUDIOS_CODE);
        } else if (id == R.id.next_documents) {
            iFolder.putExtra("type", "Document");
            startActivityForResult(iFolder, REQUEST_DOCUMENT_CODE);
        } else if (id == R.id.next_apps) {
            iFolder.putExtra("type", "Apps");
            startActivityForResult(iFolder, REQUEST_APPS_CODE);
        }
    }


    /**
     * Queries the external images table with no projection or filter, returning each file path
     * from the DATA column and adding every row's SIZE to size_pics. getColumnIndexOrThrow throws
     * IllegalArgumentException if either column is absent.
     */
    public ArrayList<String> getAllShownImagesPath() {

        ArrayList<String> listOfAllImages = new ArrayList<String>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Cursor is used without a null check.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);

        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int column_size_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);

        while (cursor.moveToNext()) {

            String absolutePathOfImage = cursor.getString(column_index_data);
            long size = cursor.getLong(column_size_index_data);
            size_pics = size_pics + size;

            listOfAllImages.add(absolutePathOfImage);
        }
        cursor.close();
        return listOfAllImages;
    }

    /**
     * Same scan over the external videos table, summing into size_video.
     */
    public ArrayList<String> getAllShownVideos() {

        ArrayList<String> listOfAllVideos = new ArrayList<String>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);

        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int column_size_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);

        while (cursor.moveToNext()) {

            String absolutePathOfVideo = cursor.getString(column_index_data);
            long size = cursor.getLong(column_size_index_data);
            size_video = size_video + size;

            listOfAllVideos.add(absolutePathOfVideo);
        }
        cursor.close();
        return listOfAllVideos;
    }

    /**
     * Same scan over the external audio table, summing into size_audio.
     */
    public ArrayList<String> getAllShownAudios() {

        ArrayList<String> listOfAllAudios = new ArrayList<String>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);

        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        int column_size_index_data = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
        while (cursor.moveToNext()) {
            String absolutePathOfAudio = cursor.getString(column_index_data);
            long size = cursor.getLong(column_size_index_data);
            size_audio = size_audio + size;

            listOfAllAudios.add(absolutePathOfAudio);
        }
        cursor.close();
        return listOfAllAudios;
    }

    /**
     * Queries the MediaStore Files table for document MIME types, returning their paths and
     * summing their sizes into document_size.
     */
    private ArrayList<String> getAllDocuments() {
        ArrayList<String> listOfDocuments = new ArrayList<>();

        // VOLUME_EXTERNAL ("external") exists from Q on; older versions name the same volume.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                : MediaStore.Files.getContentUri("external");

        // PDF files plus any application/vnd* document type
        String mimeType = MediaStore.Files.FileColumns.MIME_TYPE;
        // Builds the SQL selection as text. With the single entry the loop adds no comma, so the
        // result is "mime_type IN ('application/pdf') OR mime_type LIKE 'application/vnd%'", and
        // the selection args passed to query stay null because the values are inlined.
        String selection = mimeType + " IN (";
        String[] selectionArgs = {"application/pdf"};
        for (int i = 0; i < selectionArgs.length; i++) {
            selection = selection + "'" + selectionArgs[i] + "'";
            if (i < selectionArgs.length - 1) {
                selection = selection + ",";
            }
        }
        selection = selection + ") OR ";
        selection = selection + mimeType + " LIKE 'application/vnd%'";

        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);

        // The Images DATA and SIZE constants name the shared media columns, which the Files table
        // also carries.
        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int column_size_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);

        while (cursor.moveToNext()) {

            String absolutePathOfDocument = cursor.getString(column_index_data);
            long size = cursor.getLong(column_size_index_data);
            document_size = document_size + size;

            listOfDocuments.add(absolutePathOfDocument);
        }

        cursor.close();
        return listOfDocuments;
    }

    /**
     * Lists the package names of installed apps and adds each APK's length to apps_size.
     */
    private ArrayList<String> getAllApps() {
        ArrayList<String> listOfApps = new ArrayList<>();
        List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            // The mask tests both flags at once; an app with either bit set is left out of both
            // the list and the size total.
            if ((packageInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0) {
                // skip system apps and updated system apps
                continue;
            }

            listOfApps.add(packageInfo.packageName);

            // File.length returns 0 for a path that cannot be read, so such an APK adds nothing;
            // only the base APK at sourceDir is counted.
            File apkFile = new File(packageInfo.sourceDir);

            apps_size = apps_size + apkFile.length();
        }
        return listOfApps;
    }

}
