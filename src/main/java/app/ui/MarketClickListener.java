/*
 * Handles taps on a market row built by MarketViewHolder. Mode 0, for the chart icon, opens Chart
 * for the row's market; any other mode, for the row itself, either opens BidType or shows the
 * closed dialog. The row's item is looked up from the adapter's list at the holder's current
 * adapter position on each tap, so it follows the row after list changes. A shown dialog is stored
 * on the adapter so that DialogClickListener, built with this listener, can dismiss it.
 */
package app.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvorix.spgroup.BidType;
import com.pelvorix.spgroup.Chart;
import com.pelvorix.spgroup.PojoClass.LiveResultPojo;
import com.pelvorix.spgroup.R;

public final class MarketClickListener implements View.OnClickListener {
    public final int mode;
    public final MarketViewHolder holder;

    public MarketClickListener(MarketViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                try {
                    // If startActivity throws, it is retried with FLAG_ACTIVITY_NEW_TASK, which
                    // Android requires when the context is not an activity.
                    holder.adapter.context.startActivity(new Intent(holder.adapter.context, Chart.class).putExtra("market_name", ((LiveResultPojo) holder.adapter.items.get(holder.getAdapterPosition())).getMarketName()));

                } catch (Exception ex) {

                    holder.adapter.context.startActivity(new Intent(holder.adapter.context, Chart.class).
                            putExtra("market_name", ((LiveResultPojo) holder.adapter.items.get(holder.getAdapterPosition())).getMarketName()).
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }


                break;
            default:
                LiveResultPojo obj1 = (LiveResultPojo) holder.adapter.items.get(holder.getAdapterPosition());

                // A market flagged disabled ("true" in any letter case) always shows the closed
                // dialog, whatever the time.
                if (obj1.getIsMarketDisable().equalsIgnoreCase("true")) {
                    try {

                        AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context);
                        View inflatedView = LayoutInflater.from(holder.adapter.context).inflate(R.layout.closed, null);
                        builder.setView(inflatedView);
                        TextView okay = inflatedView.findViewById(R.id.okay);
                        okay.setOnClickListener(new DialogClickListener(this,0));
                        // Storing the dialog replaces any earlier reference on the adapter, and
                        // DialogClickListener dismisses whichever one is stored.
                        holder.adapter.dialog = builder.create();
                        holder.adapter.dialog.show();

                    } catch (Exception ex) {

                    }
                } else {
                    String TimeEnd = obj1.getMarketClosingTime();
                    // Despite the local's name, it is a true result from isMarketOpen for the
                    // closing time that opens BidType; false shows the closed dialog.
                    boolean isCurrentTimeAfterEndTime = holder.adapter.isMarketOpen(TimeEnd);
                    if (isCurrentTimeAfterEndTime) {
                        try {

                            // BidType receives the market name and the raw opening and closing
                            // times as the extras "market_name", "open" and "close".
                            holder.adapter.context.startActivity(new Intent(holder.adapter.context, BidType.class).putExtra("market_name", ((LiveResultPojo) holder.adapter.items.get(holder.getAdapterPosition())).getMarketName())
                                    .putExtra("open", ((LiveResultPojo) holder.adapter.items.get(holder.getAdapterPosition())).getMarketOpeningTime())
                                    .putExtra("close", ((LiveResultPojo) holder.adapter.items.get(holder.getAdapterPosition())).getMarketClosingTime()));
                        } catch (Exception exxx) {

                            // This is the same FLAG_ACTIVITY_NEW_TASK retry as in the chart case.
                            holder.adapter.context.startActivity(new Intent(holder.adapter.context, BidType.class).
                                    putExtra("market_name", ((LiveResultPojo) holder.adapter.items.get(holder.getAdapterPosition())).getMarketName())
                                    .putExtra("open", ((LiveResultPojo) holder.adapter.items.get(holder.getAdapterPosition())).getMarketOpeningTime())
                                    .putExtra("close", ((LiveResultPojo) holder.adapter.items.get(holder.getAdapterPosition())).getMarketClosingTime())
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    } else {
                        try {

                            AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context);
                            View inflatedView = LayoutInflater.from(holder.adapter.context).inflate(R.layout.closed, null);
                            builder.setView(inflatedView);
                            TextView okay = inflatedView.findViewById(R.id.okay);
                            okay.setOnClickListener(new DialogClickListener(this,1));
                            holder.adapter.dialog = builder.create();
                            holder.adapter.dialog.show();

                        } catch (Exception ex) {

                        }
                    }
                }

                break;

        }
    }
}
