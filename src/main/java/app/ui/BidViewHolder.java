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

    public BidViewHolder(View view) {
        super(view);
        this.points = (TextView) view.findViewById(R.id.points);
        this.bidDigit = (TextView) view.findViewById(R.id.biddigit);
        this.date = (TextView) view.findViewById(R.id.date);
        TextView bidstatus = (TextView) view.findViewById(R.id.bidstatus);
        this.session = (TextView) view.findViewById(R.id.session);
        this.bidType = (TextView) view.findViewById(R.id.bidtype);
    }
}
