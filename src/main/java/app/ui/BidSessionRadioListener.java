/*
 * Reacts to the session radio group on two bid screens, choosing by action. Action 0 treats the
 * activity as BidHalfSangam and any other value treats it as BidLive, so a mismatched pairing
 * throws ClassCastException. Both record the chosen session in pendingKey as "open" or "close".
 * They store null when neither known button is checked, for example the -1 id that RadioGroup
 * reports after its check is cleared.
 */
package app.ui;

import android.text.InputFilter;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvorix.spgroup.BidHalfSangam;
import com.pelvorix.spgroup.BidLive;
import com.pelvorix.spgroup.R;

public final class BidSessionRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int action;

    public BidSessionRadioListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final AppCompatActivity activity;
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (action) {
            case 0:
                BidHalfSangam halfSangam = (BidHalfSangam) activity;
                if (i == R.id.openradio) {
                    halfSangam.pendingKey = "open";
                    // For Half Sangam, the hints, widths and length limits follow the session: a
                    // 3-digit panel in the first field and a 1-digit digit in the second, with the
                    // open and close labels swapped. The same setup appears in BidHalfSangamTask's
                    // time check, so the two must stay in step.
                    if (halfSangam.playType.equalsIgnoreCase("Half Sangam")) {
                        halfSangam.bidDigit1Layout.setHint("Enter Open Panel".toUpperCase());
                        halfSangam.bidDigit2Layout.setHint("Enter Close Digit".toUpperCase());
                        halfSangam.bidDigit1x.setEms(3);
                        halfSangam.bidDigit2x.setEms(1);
                        InputFilter lengthFilter = new InputFilter.LengthFilter(3);
                        halfSangam.bidDigit1x.setFilters(new InputFilter[]{lengthFilter});
                        lengthFilter = new InputFilter.LengthFilter(1);
                        halfSangam.bidDigit2x.setFilters(new InputFilter[]{lengthFilter});
                    }
                } else if (i == R.id.closeradio) {
                    halfSangam.pendingKey = "close";
                    if (halfSangam.playType.equalsIgnoreCase("Half Sangam")) {
                        halfSangam.bidDigit1Layout.setHint("Enter Close Panel".toUpperCase());
                        halfSangam.bidDigit2Layout.setHint("Enter Open Digit".toUpperCase());
                        halfSangam.bidDigit1x.setEms(3);
                        halfSangam.bidDigit2x.setEms(1);
                        InputFilter lengthFilter = new InputFilter.LengthFilter(3);
                        halfSangam.bidDigit1x.setFilters(new InputFilter[]{lengthFilter});
                        lengthFilter = new InputFilter.LengthFilter(1);
                        halfSangam.bidDigit2x.setFilters(new InputFilter[]{lengthFilter});
                    }
                } else {
                    // A null key makes the half-sangam click listener refuse the bid with a
                    // "Choose Session" toast.
                    halfSangam.pendingKey = null;
                }
                return;
            default:
                // BidLive only records the key and has no field setup.
                BidLive live = (BidLive) activity;
                // Determine which session was selected
                if (i == R.id.openradio) {
                    live.pendingKey = "open";
                } else if (i == R.id.closeradio) {
                    live.pendingKey = "close";
                } else {
                    live.pendingKey = null;
                }
        }
    }
}
