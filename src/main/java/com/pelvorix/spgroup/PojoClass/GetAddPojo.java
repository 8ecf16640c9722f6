/*
 * Deposit history answer: the status and msg of ReturnPojo plus a "data" list of GetAddDataPojo
 * rows.
 */
package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class GetAddPojo extends ReturnPojo {
    @SerializedName("data")
    @Expose
    private ArrayList<GetAddDataPojo> data;

    public ArrayList<GetAddDataPojo> getData() {
        return data;
    }
}
