/*
 * One row of withdrawal history as Gson reads it. Every field is a string, the amount included.
 */
package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetWidDataPojo {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("amountWithdraw")
    @Expose
    private String amountW;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("withdrawMethod")
    @Expose
    private String wMethod;
    @SerializedName("withdrawNumber")
    @Expose
    private String wNumber;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getAmountW() {
        return amountW;
    }

    public String getStatus() {
        return status;
    }

    public String getwMethod() {
        return wMethod;
    }

    public String getwNumber() {
        return wNumber;
    }
}
