package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class GetAddPojo {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ArrayList<GetAddDataPojo> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<GetAddDataPojo> getData() {
        return data;
    }
}
