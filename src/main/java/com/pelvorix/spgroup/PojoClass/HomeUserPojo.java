/*
 * User lookup answer: the status and msg of ReturnPojo plus one HomeUserDataPojo under "data".
 */
package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class HomeUserPojo extends ReturnPojo {
    @SerializedName("data")
    @Expose
    private HomeUserDataPojo data;

    public HomeUserDataPojo getData() {
        return data;
    }
}
