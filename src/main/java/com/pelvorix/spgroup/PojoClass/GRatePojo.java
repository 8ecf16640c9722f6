/*
 * Game-rate answer: the status and msg of ReturnPojo plus a "data" list of GRateDataPojo, which is
 * null when the key is absent.
 */
package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class GRatePojo extends ReturnPojo {
    @SerializedName("data")
    @Expose
    private ArrayList<GRateDataPojo> data;

    public ArrayList<GRateDataPojo> getData() {
        return data;
    }
}
