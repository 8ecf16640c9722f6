/*
 * Gson model for a settings response that carries deposit and withdrawal limits, a deposit
 * message, withdrawal timing, support number, UPI id and app version. Java field names differ from
 * the JSON keys, so @SerializedName holds the mapping. Every value is kept as a plain string.
 */
package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ContactSportPojo {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("deposit_msg")
    @Expose
    private String add_msg;
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("supportNumber")
    @Expose
    private String supportNumber;
    /**
     * Gson reads a JSON number into these String fields as text, so 500 becomes "500". A field
     * absent from the JSON stays null rather than empty.
     */
    @SerializedName("minimum_deposit")
    @Expose
    private String minimumAdd;
    @SerializedName("minimum_withdrawal")
    @Expose
    private String minimumOut;
    @SerializedName("withdraw_timing")
    @Expose
    private String out_timing;
    @SerializedName("upi_id")
    @Expose
    private String upin_Id;

    public String getId() {
        return id;
    }

    public String getAdd_msg() {
        return add_msg;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getMinimumAdd() {
        return minimumAdd;
    }

    public String getMinimumOut() {
        return minimumOut;
    }

    public String getOut_timing() {
        return out_timing;
    }

    public String getSupportNumber() {
        return supportNumber;
    }

    public String getUpin_Id() {
        return upin_Id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAdd_msg(String add_msg) {
        this.add_msg = add_msg;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setMinimumAdd(String minimumAdd) {
        this.minimumAdd = minimumAdd;
    }

    public void setMinimumOut(String minimumOut) {
        this.minimumOut = minimumOut;
    }

    public void setOut_timing(String out_timing) {
        this.out_timing = out_timing;
    }

    public void setSupportNumber(String supportNumber) {
        this.supportNumber = supportNumber;
    }

    public void setUpin_Id(String upin_Id) {
        this.upin_Id = upin_Id;
    }
}
