/*
 * RecyclerView adapter that turns Home's LiveResultPojo rows into MarketViewHolder views. Each row
 * shows the name, the times as LiveResultAdapter.formatTime formats them, and the result, then a
 * running or closed label with its color. Whether a market runs is worked out from its disable
 * flag and from isMarketOpen.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvorix.spgroup.Home;
import com.pelvorix.spgroup.PojoClass.LiveResultPojo;
import com.pelvorix.spgroup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Home's market list. A market runs until its closing time ("HH:mm") by the device clock, unless
 * it is disabled.
 */
public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Home context;
    /**
     * A raw list; onBindViewHolder casts each element to LiveResultPojo, so it must hold only
     * those.
     */
    public final ArrayList items;
    public AlertDialog dialog;

    public HomeAdapter(Home context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketViewHolder(this, LayoutInflater.from(context).inflate(R.layout.mrkt_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MarketViewHolder marketHolder = (MarketViewHolder) holder;
        LiveResultPojo market = (LiveResultPojo) items.get(position);
        marketHolder.name.setText(market.getMarketName().toUpperCase());
        marketHolder.open.setText("OPEN : " + LiveResultAdapter.formatTime(market.getMarketOpeningTime()));
        marketHolder.close.setText("CLOSE : " + LiveResultAdapter.formatTime(market.getMarketClosingTime()));
        marketHolder.result.setText(market.getMarketResult());
        // The disable flag is checked first: "true" in any case closes the market at any hour.
        boolean running = !market.getIsMarketDisable().equalsIgnoreCase("true") && isMarketOpen(market.getMarketClosingTime());
        marketHolder.runOrNotText.setText(running ? "Market Running" : "Market Closed");
        marketHolder.runOrNotText.setTextColor(context.getResources().getColor(running ? R.color.green : R.color.red));
    }

    /**
     * True while the device clock is before the given "HH:mm" closing time of today.
     */
    public final boolean isMarketOpen(String close) {
        // Compares strings, not times, which matches time order only when both sides are
        // zero-padded 24-hour "HH:mm". At 14:05 with a close of "18:30", "14:05" < "18:30" gives
        // true; at 18:30 the strings are equal and the result is false, so the market closes on
        // its closing minute.
        return new SimpleDateFormat("HH:mm").format(new Date()).compareTo(close) < 0;
    }
}
