/*
 * One row of deposit history as Gson reads it: date, time and status strings, plus the amount.
 */
package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetAddDataPojo {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * The JSON key is "amount", but the field and its getter are named points, so callers use
     * getPoints.
     */
    @SerializedName("amount")
    @Expose
    private String points;
    @SerializedName("status")
    @Expose
    private String status;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getPoints() {
        return points;
    }

    public String getStatus() {
        return status;
    }
}
