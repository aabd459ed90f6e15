/*
 * Shows one category of items for selection. It reads the "type" extra and picks from
 * SendDataActivity two static lists: every item of that category and the items already selected.
 * It hands both lists to FolderItemsAdapter, which edits the selected list in place, so choices
 * stay in SendDataActivity after this screen closes. The back button finishes the screen without
 * an ad.
 */
package clone.phone.clone.smart.phonecloneswitchphone.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clone.phone.clone.smart.phonecloneswitchphone.R;
import clone.phone.clone.smart.phonecloneswitchphone.adapters.FolderItemsAdapter;

import java.util.ArrayList;

/**
 * Lists every item of one category ("type" extra: Pic, Videos, Audio, Document or Apps) with a
 * box that adds it to or removes it from that category's selection in SendDataActivity.
 */
public class FoldersActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folders);
        // A switch on a null String throws NullPointerException, so callers must pass the extra.
        // Any value other than the four cases, such as "Apps", falls to the apps lists.
        String type = getIntent().getStringExtra("type");
        ArrayList<String> items;
        ArrayList<String> selected;
        switch (type) {
            case "Pic":
                items = SendDataActivity.total_photos;
                selected = SendDataActivity.images_list;
                break;
            case "Videos":
                items = SendDataActivity.total_videos;
                selected = SendDataActivity.videos_list;
                break;
            case "Audio":
                items = SendDataActivity.total_audios;
                selected = SendDataActivity.audios_list;
                break;
            case "Document":
                items = SendDataActivity.total_document;
                selected = SendDataActivity.document_list;
                break;
            default:
                items = SendDataActivity.total_apps_package;
                selected = SendDataActivity.apps_list_package;
                break;
        }
        ((TextView) findViewById(R.id.text_folder)).setText(type);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_folders);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FolderItemsAdapter(this, items, selected));
        findViewById(R.id.back_btn_folders).setOnClickListener(v -> finish());
    }
}
