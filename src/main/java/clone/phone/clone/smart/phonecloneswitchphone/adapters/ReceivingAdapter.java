/*
 * Binds two parallel lists, names and statuses, to rows. The row layout and its two view ids are
 * constructor arguments, so a subclass can reuse the binding with another layout. Both lists are
 * held by reference: the caller changes them and calls notifyDataSetChanged.
 */
package clone.phone.clone.smart.phonecloneswitchphone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import clone.phone.clone.smart.phonecloneswitchphone.R;

import java.util.ArrayList;

/**
 * The receiver's list: each incoming file's name and status, from two lists kept by index.
 * SendingAdapter shows the sender's list through it with its own row layout.
 */
public class ReceivingAdapter extends RecyclerView.Adapter<ReceivingAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> fileNames;
    private final ArrayList<String> fileStatuses;
    /**
     * These three layout ids are used to inflate rows and look up the name and status views.
     */
    private final int rowLayout;
    private final int nameId;
    private final int statusId;

    /**
     * The public constructor uses the receive row layout and its view ids.
     */
    public ReceivingAdapter(Context context, ArrayList<String> fileNames, ArrayList<String> fileStatuses) {
        this(context, fileNames, fileStatuses, R.layout.receive_items, R.id.file_name_receive, R.id.file_status_receive);
    }

    protected ReceivingAdapter(Context context, ArrayList<String> fileNames, ArrayList<String> fileStatuses,
                               int rowLayout, int nameId, int statusId) {
        this.context = context;
        this.fileNames = fileNames;
        this.fileStatuses = fileStatuses;
        this.rowLayout = rowLayout;
        this.nameId = nameId;
        this.statusId = statusId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The ids go to the ViewHolder, so each inflated row looks up its views once.
        return new ViewHolder(LayoutInflater.from(context).inflate(rowLayout, parent, false), nameId, statusId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The count comes from fileNames, so fileStatuses must be at least as long, or this throws
        // IndexOutOfBoundsException.
        holder.name.setText(fileNames.get(position));
        holder.status.setText(fileStatuses.get(position));
    }

    @Override
    public int getItemCount() {
        return fileNames.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView status;

        ViewHolder(View itemView, int nameId, int statusId) {
            super(itemView);
            name = itemView.findViewById(nameId);
            status = itemView.findViewById(statusId);
        }
    }
}
