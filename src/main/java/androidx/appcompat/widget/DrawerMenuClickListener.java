/*
 * Maps a tapped drawer row to an action by its adapter position: rows 0 to 5 open the screens in
 * the screens array order, row 6 opens a share chooser with text naming the app's label, and any
 * later row clears the stored mobile, password and player key and then opens LoginActivity as a
 * fresh task.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.ItemViewHolder;
import app.ui.RecordAdapter;

import com.pelvorix.spgroup.Add;
import com.pelvorix.spgroup.Bids;
import com.pelvorix.spgroup.GameRat;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;
import com.pelvorix.spgroup.LoginActivity;
import com.pelvorix.spgroup.Profile;
import com.pelvorix.spgroup.Wins;
import com.pelvorix.spgroup.Withdr;

/**
 * A tap on a drawer menu row of Home, in the order of Home's menuTitles.
 */
public final class DrawerMenuClickListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final RecordAdapter adapter;

    /**
     * mode is accepted but not stored.
     */
    public DrawerMenuClickListener(ItemViewHolder holder, int mode, RecordAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        Class[] screens = {Profile.class, Add.class, Withdr.class, Bids.class, Wins.class, GameRat.class};
        // getAdapterPosition returns -1 for an unbound holder; that matches no branch, so the tap
        // does nothing.
        int position = holder.getAdapterPosition();
        if (position >= 0 && position < screens.length) {
            context.startActivity(new Intent(context, screens[position]));
        } else if (position == screens.length) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "Play with me on " + context.getApplicationInfo().loadLabel(context.getPackageManager()));
            context.startActivity(Intent.createChooser(share, "Share App"));
        } else if (position > screens.length) {
            GetSharedPref.setMobile(context, "");
            GetSharedPref.setPassword(context, "");
            GetSharedPref.setPlayerKey(context, "");
            // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK removes the task's existing activities, so
            // back does not return to the screens opened before logout.
            context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
