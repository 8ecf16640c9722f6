/*
 * Drives five kinds of RecyclerView list from one adapter, choosing the kind from the viewType
 * fixed at construction, not from the per-item type RecyclerView passes in. Types 0 to 3 take an
 * ArrayList of add-history, played-bid, second-style bid or withdraw records with their matching
 * holders. The second constructor sets type 4 and takes parallel arrays of names and image
 * resources for sidelayout rows. getItemCount, onCreateViewHolder and onBindViewHolder must agree
 * on the cast for the current type, so every row in one adapter has the same layout.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvorix.spgroup.PojoClass.GetAddDataPojo;
import com.pelvorix.spgroup.PojoClass.GetWidDataPojo;
import com.pelvorix.spgroup.PojoClass.PlayedBidData;
import com.pelvorix.spgroup.R;

import java.util.ArrayList;

public final class RecordAdapter extends RecyclerView.Adapter {
    /**
     * Chooses both the layout and the element class. Values other than 0 to 3 take the array
     * branches, which the second constructor sets up.
     */
    public final int viewType;
    public final Context context;
    /**
     * Holds either an ArrayList or a String[], depending on which constructor ran, and is cast
     * back at each use.
     */
    public final Object items;
    /**
     * Holds the int[] of images for type 4. For types 0 to 3, onCreateViewHolder overwrites it
     * with a LayoutInflater, so it keeps images only in array mode.
     */
    public Object extra;

    public RecordAdapter(AppCompatActivity context, ArrayList items, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    /**
     * In array mode, images must be at least as long as items, because binding indexes both by the
     * same position; three names need three resource IDs.
     */
    public RecordAdapter(Context context, String[] items, int[] images) {
        this.viewType = 4;
        this.context = context;
        this.items = items;
        this.extra = images;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return ((ArrayList) this.items).size();
            default:
                // Only the names array sets the count here.
                return ((String[]) this.items).length;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object items = this.items;
        int viewType = this.viewType;
        Context context = this.context;
        switch (viewType) {
            case 0:
                AddHistoryHolder addHolder = (AddHistoryHolder) holder;
                GetAddDataPojo item = (GetAddDataPojo) ((ArrayList) items).get(position);
                // Any exception in this block, such as one from a null status, hides the status
                // view instead of ending the bind.
                try {
                    addHolder.dateView.setText(item.getDate() + "\n" + item.getTime());
                    addHolder.pointsView.setText(item.getPoints());

                    boolean isProcessing = item.getStatus().equalsIgnoreCase("processing");
                    TextView statusView = addHolder.statusView;
                    // Visibility is reset to visible first because a recycled holder may have been
                    // set to GONE by an earlier row with an unknown status.
                    statusView.setVisibility(View.VISIBLE);

                    if (isProcessing) {
                        statusView.setText("Processing");
                        statusView.setTextColor(context.getResources().getColor(R.color.main));
                    } else if (item.getStatus().equalsIgnoreCase("success")) {
                        statusView.setText("Success");
                        statusView.setTextColor(context.getResources().getColor(R.color.green));
                    } else if (item.getStatus().equalsIgnoreCase("failed")) {
                        statusView.setText("Failed");
                        statusView.setTextColor(context.getResources().getColor(R.color.red));
                    } else {
                        statusView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    addHolder.statusView.setVisibility(View.GONE);
                }
                return;
            case 1:
                BidHolder bidHolder = (BidHolder) holder;
                PlayedBidData bid = (PlayedBidData) ((ArrayList) items).get(position);
                String dateTime = bid.getBidDate() + " " + bid.getBidTime();
                bidHolder.dateText.setText(dateTime);

                String points = bid.getBidPoint() + " Points";
                bidHolder.pointsText.setText(points);

                String digitLabel = "Digit : " + bid.getBidDigit();
                bidHolder.digitText.setText(digitLabel);

                boolean isPending = bid.getBidStatus().equalsIgnoreCase("pending");
                TextView statusText = bidHolder.statusText;

                // Only three statuses set text. Any other value keeps whatever text and colour the
                // recycled holder last showed.
                if (isPending) {
                    statusText.setText("Result Pending");
                    statusText.setTextColor(context.getResources().getColor(R.color.main));
                } else if (bid.getBidStatus().equalsIgnoreCase("win")) {
                    statusText.setText("Win");
                    statusText.setTextColor(context.getResources().getColor(R.color.green));
                } else if (bid.getBidStatus().equalsIgnoreCase("loose")) {
                    statusText.setText("Loose");
                    statusText.setTextColor(context.getResources().getColor(R.color.red));
                }

                // Starts empty so that an unmatched market bid type clears the text left by a
                // previous row.
                String session = "";
                if (bid.getMarketBidType().equalsIgnoreCase("open")) {
                    session = "Session : Open";
                } else if (bid.getMarketBidType().equalsIgnoreCase("close")) {
                    session = "Session : Close";
                } else if (bid.getMarketBidType().equalsIgnoreCase("jodi")) {
                    session = "Jodi"; // "Jodi"
                }
                bidHolder.sessionText.setText(session);

                String typeLabel = bid.getMarketName() + " (" + bid.getBidType() + ")";
                bidHolder.playTypeText.setText(typeLabel);
                return;
            case 2:
                // Type 2 shows the same fields as type 1 except the status line.
                BidViewHolder bidViewHolder = (BidViewHolder) holder;
                PlayedBidData bidData = (PlayedBidData) ((ArrayList) items).get(position);
                String bidDateTime = bidData.getBidDate() + " " + bidData.getBidTime();
                bidViewHolder.date.setText(bidDateTime);

                String bidPoints = bidData.getBidPoint() + " Points";
                bidViewHolder.points.setText(bidPoints);

                String bidDigitText = "Digit : " + bidData.getBidDigit();
                bidViewHolder.bidDigit.setText(bidDigitText);

                String sessionName = "";
                if (bidData.getMarketBidType().equalsIgnoreCase("open")) {
                    sessionName = "Session : Open";
                } else if (bidData.getMarketBidType().equalsIgnoreCase("close")) {
                    sessionName = "Session : Close";
                } else if (bidData.getMarketBidType().equalsIgnoreCase("jodi")) {
                    sessionName = "Jodi";
                }
                bidViewHolder.session.setText(sessionName);

                String bidTypeAndCategory = bidData.getMarketName() + " (" + bidData.getBidType() + ")";
                bidViewHolder.bidType.setText(bidTypeAndCategory);
                return;
            case 3:
                WithdrawHolder withdrawHolder = (WithdrawHolder) holder;
                TextView withdrawStatusView = withdrawHolder.statusView;
                GetWidDataPojo withdrawData = (GetWidDataPojo) ((ArrayList) items).get(position);
                // Failures in this block are ignored, so a partly filled row can remain. The
                // status shown here is the raw server value until the checks below replace it.
                try {
                    String withdrawDateTime = withdrawData.getDate() + "\n" + withdrawData.getTime();
                    withdrawHolder.dateText.setText(withdrawDateTime);
                    withdrawHolder.pointsText.setText(withdrawData.getAmountW());
                    withdrawStatusView.setText(withdrawData.getStatus());
                    withdrawHolder.methodText.setText(withdrawData.getwMethod());
                    withdrawHolder.numberText.setText(withdrawData.getwNumber());
                } catch (Exception e) {
                }
                // Comparing from the literal side means a null status matches none of the branches
                // instead of throwing; the raw text and the old colour then stay.
                if ("processing".equalsIgnoreCase(withdrawData.getStatus())) {
                    withdrawStatusView.setText("Processing");
                    withdrawStatusView.setTextColor(context.getResources().getColor(R.color.main));
                } else if ("success".equalsIgnoreCase(withdrawData.getStatus())) {
                    withdrawStatusView.setText("Success");
                    withdrawStatusView.setTextColor(context.getResources().getColor(R.color.green));
                } else if ("failed".equalsIgnoreCase(withdrawData.getStatus())) {
                    withdrawStatusView.setText("Failed");
                    withdrawStatusView.setTextColor(context.getResources().getColor(R.color.red));
                }
                return;
            default:
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                // Names and images are read at the same position, which pairs each label with its
                // icon by index.
                String name = ((String[]) items)[position];
                viewHolder.name.setText(name);
                int imageRes = ((int[]) this.extra)[position];
                viewHolder.icon.setImageResource(imageRes);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int type = this.viewType;
        Context ctx = this.context;
        switch (type) {
            case 0:
                this.extra = LayoutInflater.from(ctx);
                return new AddHistoryHolder(((LayoutInflater) this.extra).inflate(R.layout.add_item, parent, false));
            case 1:
                this.extra = LayoutInflater.from(ctx);
                return new BidHolder(((LayoutInflater) this.extra).inflate(R.layout.bid_item, parent, false));
            case 2:
                this.extra = LayoutInflater.from(ctx);
                return new BidViewHolder(((LayoutInflater) this.extra).inflate(R.layout.bid_item1, parent, false));
            case 3:
                this.extra = LayoutInflater.from(ctx);
                return new WithdrawHolder(((LayoutInflater) this.extra).inflate(R.layout.wme_item, parent, false));
            default:
                // The array-mode holder receives the adapter itself. The inflater is not stored in
                // extra here, which keeps the image array intact.
                return new ItemViewHolder(this, LayoutInflater.from(ctx).inflate(R.layout.sidelayout, parent, false));
        }
    }

}
