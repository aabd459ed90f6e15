/*
 * Adds an icon list to ReceivingAdapter's name and status binding, using the sending row layout
 * and its view ids.
 */
package clone.phone.clone.smart.phonecloneswitchphone.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import clone.phone.clone.smart.phonecloneswitchphone.R;

import java.util.ArrayList;

/**
 * The sender's list: each queued file's category icon, name and status, from lists kept by index.
 */
public class SendingAdapter extends ReceivingAdapter {
    private final ArrayList<Integer> fileIcons;

    public SendingAdapter(Context context, ArrayList<String> fileNames, ArrayList<String> fileStatuses,
                          ArrayList<Integer> fileIcons) {
        super(context, fileNames, fileStatuses, R.layout.sending_items, R.id.file_name_send, R.id.file_status_send);
        this.fileIcons = fileIcons;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The superclass binds name and status first. The icon view is then looked up on every
        // bind, because ViewHolder holds only those two views. fileIcons needs an entry at every
        // position.
        super.onBindViewHolder(holder, position);
        ((ImageView) holder.itemView.findViewById(R.id.img_send_pics)).setImageResource(fileIcons.get(position));
    }
}
