/*
 * Holds one HomeAdapter market row's views and wires its taps. The chart icon leads to the chart,
 * and the rest of the row goes through the bid-or-closed-market path.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvorix.spgroup.R;

public final class MarketViewHolder extends RecyclerView.ViewHolder {
    public final HomeAdapter adapter;
    public final TextView close;
    public final TextView name;
    public final TextView open;
    public final ImageView play;
    public final TextView result;
    public final TextView runOrNotText;

    public MarketViewHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.adapter = homeAdapter;
        this.name = view.findViewById(R.id.name);
        this.open = view.findViewById(R.id.open);
        this.close = view.findViewById(R.id.close);
        RelativeLayout relativeLayout = view.findViewById(R.id.op);
        this.play = view.findViewById(R.id.play);
        this.result = view.findViewById(R.id.result);
        this.runOrNotText = view.findViewById(R.id.runOrNotText);
        ImageView imageView = view.findViewById(R.id.chart);
        // Mode 0 goes on the chart icon and mode 1 on the row. Because the icon has its own click
        // listener, a tap on it is handled there and does not also trigger the row listener.
        imageView.setOnClickListener(new MarketClickListener(this, 0));
        view.setOnClickListener(new MarketClickListener(this, 1));
    }
}
