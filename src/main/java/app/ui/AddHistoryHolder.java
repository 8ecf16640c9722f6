/*
 * Looks up once the points, date and status views of one add_item row, so that RecordAdapter's
 * type 0 binding can fill them without repeated searches.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvorix.spgroup.R;

public final class AddHistoryHolder extends RecyclerView.ViewHolder {
    public final TextView pointsView;
    public final TextView dateView;
    public final TextView statusView;

    public AddHistoryHolder(View itemView) {
        super(itemView);
        pointsView = itemView.findViewById(R.id.point);
        dateView = itemView.findViewById(R.id.date);
        statusView = itemView.findViewById(R.id.status);
    }
}
