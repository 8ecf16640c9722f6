/*
 * Played-bid answer: the status and msg of ReturnPojo plus a "data" list of PlayedBidData rows.
 */
package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class PlyedBidPojo extends ReturnPojo {
    @SerializedName("data")
    @Expose
    private ArrayList<PlayedBidData> data;

    public ArrayList<PlayedBidData> getData() {
        return data;
    }
}
