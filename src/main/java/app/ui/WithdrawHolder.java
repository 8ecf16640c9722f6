/*
 * Looks up once the five text views of a wme_item row, so RecordAdapter's type 3 binding can fill
 * points, date, status, method and number. It then changes the status text and colour from the
 * record's status.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvorix.spgroup.R;

public final class WithdrawHolder extends RecyclerView.ViewHolder {
    public final TextView pointsText;
    public final TextView dateText;
    public final TextView statusView;
    public final TextView methodText;
    public final TextView numberText;

    public WithdrawHolder(View itemView) {
        super(itemView);
        pointsText = itemView.findViewById(R.id.points);
        dateText = itemView.findViewById(R.id.date);
        statusView = itemView.findViewById(R.id.status);
        methodText = itemView.findViewById(R.id.method);
        numberText = itemView.findViewById(R.id.number);
    }
}
