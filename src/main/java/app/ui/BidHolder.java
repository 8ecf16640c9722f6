/*
 * Holds the six text views of one bid_item row for RecordAdapter's type 1 binding, each found once
 * in the constructor.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvorix.spgroup.R;

public final class BidHolder extends RecyclerView.ViewHolder {
    public final TextView pointsText;
    public final TextView digitText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView sessionText;
    public final TextView playTypeText;

    public BidHolder(View itemView) {
        super(itemView);
        pointsText = itemView.findViewById(R.id.points);
        digitText = itemView.findViewById(R.id.biddigit);
        dateText = itemView.findViewById(R.id.date);
        statusText = itemView.findViewById(R.id.bidstatus);
        sessionText = itemView.findViewById(R.id.session);
        // The status view is made visible here because type 1 binding only changes its text and
        // colour, never its visibility.
        statusText.setVisibility(View.VISIBLE);
        playTypeText = itemView.findViewById(R.id.playtype);
    }
}
