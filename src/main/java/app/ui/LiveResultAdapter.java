/*
 * Shows a list of LiveResultPojo markets as rows of name, result and opening and closing times,
 * inflating mrkt_item1 for every row. Binding turns each stored 24-hour time into 12-hour text
 * through formatTime. Whenever a time cannot be read, its label is left blank.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvorix.spgroup.DefaultActivity;
import com.pelvorix.spgroup.PojoClass.LiveResultPojo;
import com.pelvorix.spgroup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class LiveResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw list, read by position and cast to LiveResultPojo on binding. The adapter keeps the
     * caller's list itself, so changes to that list show after a notify call.
     */
    public final ArrayList items;
    public final LayoutInflater inflater;

    public LiveResultAdapter(DefaultActivity defaultActivity, ArrayList arrayList) {
        this.items = arrayList;
        this.inflater = LayoutInflater.from(defaultActivity);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
        LiveResultPojo liveResultPojo = (LiveResultPojo) items.get(i);
        try {
            // formatTime returns "nothing" on failure, which blanks the label instead of showing
            // "OPEN : nothing". It is called twice per label, parsing the same string each time.
            if (!formatTime(liveResultPojo.getMarketOpeningTime()).equalsIgnoreCase("nothing")) {
                resultViewHolder.open.setText("OPEN : " + formatTime(liveResultPojo.getMarketOpeningTime()));
            } else {
                resultViewHolder.open.setText("");
            }
            if (!formatTime(liveResultPojo.getMarketClosingTime()).equalsIgnoreCase("nothing")) {
                resultViewHolder.close.setText("CLOSE : " + formatTime(liveResultPojo.getMarketClosingTime()));
            } else {
                resultViewHolder.close.setText("");
            }
            // Any exception while binding is swallowed. Labels set earlier in this call keep their
            // new text, and later ones keep whatever the reused holder showed before.
            resultViewHolder.name.setText(liveResultPojo.getMarketName().toUpperCase());
            resultViewHolder.result.setText(String.valueOf(liveResultPojo.getMarketResult()));

        } catch (Exception e) {

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ResultViewHolder(inflater.inflate(R.layout.mrkt_item1, parent, false));
    }

    /**
     * Converts a 24-hour "HH:mm" string to upper-case 12-hour time: "14:30" gives "02:30 PM" and
     * "09:05" gives "09:05 AM". Null or unparsable input prints the stack trace and returns the
     * marker "nothing". Upper-casing keeps the AM/PM marker uniform where the locale prints it in
     * lower case.
     */
    public static String formatTime(String TimeEnd) {
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat parseDateFormat = new SimpleDateFormat("HH:mm");
            Date date = parseDateFormat.parse(TimeEnd);

            @SuppressLint("SimpleDateFormat") SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm aa");
            return (displayFormat.format(date)).toUpperCase();

        } catch (Exception e) {
            e.printStackTrace();
            return "nothing";
        }
    }
}
