/*
 * Withdrawal history answer: the status and msg of ReturnPojo plus a "data" list of GetWidDataPojo
 * rows.
 */
package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class GetWidPojo extends ReturnPojo {
    @SerializedName("data")
    @Expose
    private ArrayList<GetWidDataPojo> data;

    public ArrayList<GetWidDataPojo> getData() {
        return data;
    }
}
