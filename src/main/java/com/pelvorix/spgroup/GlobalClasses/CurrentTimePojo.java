/*
 * Gson model of a time answer with hour, minute and seconds. Each is a boxed Integer that stays
 * null when the JSON lacks its key.
 */
package com.pelvorix.spgroup.GlobalClasses;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CurrentTimePojo {
    @SerializedName("hour")
    @Expose
    private Integer hour;
    @SerializedName("minute")
    @Expose
    private Integer minute;
    @SerializedName("seconds")
    @Expose
    private Integer seconds;

    public Integer getHour() {
        return hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public Integer getSeconds() {
        return seconds;
    }
}
