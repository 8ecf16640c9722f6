/*
 * Caches the text views of one bid-history row so an adapter can fill them on binding without
 * repeated lookups.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvorix.spgroup.R;

public final class BidViewHolder extends RecyclerView.ViewHolder {
    public final TextView bidDigit;
    public final TextView bidType;
    public final TextView date;
    public final TextView points;
    public final TextView session;

    /**
     * Each field is resolved once by ID from the row's view and stays fixed for the holder's
     * lifetime.
     */
    public BidViewHolder(View view) {
        super(view);
        this.points = view.findViewById(R.id.points);
        this.bidDigit = view.findViewById(R.id.biddigit);
        this.date = view.findViewById(R.id.date);
        TextView bidstatus = view.findViewById(R.id.bidstatus);
        this.session = view.findViewById(R.id.session);
        this.bidType = view.findViewById(R.id.bidtype);
    }
}
