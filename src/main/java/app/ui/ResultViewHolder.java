/*
 * Keeps the name, open, close and result text views of one mrkt_item1 row, which LiveResultAdapter
 * inflates and fills on binding.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvorix.spgroup.R;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final TextView close;
    public final TextView name;
    public final TextView open;
    public final TextView result;

    /**
     * The views are resolved once by ID here, so binding a reused row only sets text on these
     * stored fields.
     */
    public ResultViewHolder(View view) {
        super(view);
        this.name = view.findViewById(R.id.name);
        this.open = view.findViewById(R.id.open);
        this.close = view.findViewById(R.id.close);
        RelativeLayout relativeLayout = view.findViewById(R.id.op);
        ImageView imageView = view.findViewById(R.id.play);
        this.result = view.findViewById(R.id.result);
        TextView textView = view.findViewById(R.id.runOrNotText);
        ImageView imageView2 = view.findViewById(R.id.chart);
    }
}
