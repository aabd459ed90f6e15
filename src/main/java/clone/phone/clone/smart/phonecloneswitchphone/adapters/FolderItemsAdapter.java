/*
 * Binds each item to a row that shows its file name and a box checked when the selected list
 * contains the item. Toggling the box adds the item to that list or removes it. The list belongs
 * to the caller and is changed in place.
 */
package clone.phone.clone.smart.phonecloneswitchphone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import clone.phone.clone.smart.phonecloneswitchphone.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of one category's items (paths, or package names for apps); each box edits the
 * selection list it is given.
 */
public class FolderItemsAdapter extends RecyclerView.Adapter<FolderItemsAdapter.ViewHolder> {
    private final Context context;
    /**
     * items is only read; selected is changed by the checkbox listener.
     */
    private final ArrayList<String> items;
    private final ArrayList<String> selected;

    public FolderItemsAdapter(Context context, ArrayList<String> items, ArrayList<String> selected) {
        this.context = context;
        this.items = items;
        this.selected = selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String item = items.get(position);
        // getName returns the last path segment; a package name has no slash, so it shows whole.
        holder.name.setText(new File(item).getName());
        // A recycled row's listener must not see the box being set for its new item.
        holder.checkBox.setOnCheckedChangeListener(null);
        // A box is checked only when selected already holds this exact string.
        holder.checkBox.setChecked(selected.contains(item));
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // remove(Object) removes only the first match. The contains check before add keeps
            // duplicates out, so one removal unselects the item.
            if (!isChecked) {
                selected.remove(item);
            } else if (!selected.contains(item)) {
                selected.add(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_folder_name);
            checkBox = itemView.findViewById(R.id.checkbox_items);
        }
    }
}
