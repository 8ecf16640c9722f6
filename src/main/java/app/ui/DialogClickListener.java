/*
 * Dismisses the closed-market dialog that MarketClickListener stored on the adapter. Mode 0 comes
 * from the disabled-market case and mode 1 from the closed-time case, and both behave the same.
 */
package app.ui;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MarketClickListener listener;

    public DialogClickListener(MarketClickListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                listener.holder.adapter.dialog.dismiss();
                break;
            default:
                listener.holder.adapter.dialog.dismiss();
        }
    }
}
