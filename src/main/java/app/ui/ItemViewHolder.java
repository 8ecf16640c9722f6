/*
 * Holds the name and icon views of one RecordAdapter row, and keeps the adapter so the row's click
 * handler can reach it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvorix.spgroup.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final RecordAdapter parent;
    public final ImageView icon;
    public final TextView name;

    public ItemViewHolder(RecordAdapter recordAdapter, View view) {
        super(view);
        this.parent = recordAdapter;
        this.name = view.findViewById(R.id.name);
        this.icon = view.findViewById(R.id.icon);
        // A tap anywhere on the row goes to DrawerMenuClickListener in mode 2, which is given this
        // holder and the adapter.
        view.setOnClickListener(new androidx.appcompat.widget.DrawerMenuClickListener(this, 2, recordAdapter));
    }
}
