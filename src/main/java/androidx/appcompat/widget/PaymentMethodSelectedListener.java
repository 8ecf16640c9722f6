/*
 * Listens to Withdr's method spinner: each pick stores the method in withdraw.selectedMethod and
 * changes the hint of withdraw.numberinp to match.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import com.pelvorix.spgroup.Withdr;

/**
 * Withdr's method spinner: keeps the chosen method ("null" for the prompt row) and sets the number
 * field's hint to match it.
 */
public final class PaymentMethodSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Withdr withdraw;

    public PaymentMethodSelectedListener(int mode, Withdr withdraw) {
        this.withdraw = withdraw;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the prompt, so it maps to the literal text "null" and not to its label; every
        // other row uses the adapter's item text.
        withdraw.selectedMethod = position == 0 ? "null" : parent.getItemAtPosition(position).toString();
        String method = withdraw.selectedMethod;
        // Example: a row "Bank" gives "Enter Bank Number", "Upi Id" has its own hint, and the
        // prompt gives "Enter Number".
        withdraw.numberinp.setHint(method.equals("Upi Id") ? "Enter Upi Id" : method.equals("null") ? "Enter Number" : "Enter " + method + " Number");
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Clears the method but leaves the hint as it was.
        withdraw.selectedMethod = "null";
    }
}
