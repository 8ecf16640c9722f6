/*
 * Gson model for one record of rate values, with one string per play type, keyed by the JSON names
 * in @SerializedName. Values stay strings, and a field missing from the JSON is left null rather
 * than zero. Callers that format or parse these values must therefore handle null.
 */
package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GRateDataPojo {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Getters and setters pass the raw strings through without conversion. A JSON number such as
     * 10 lands in these String fields as "10".
     */
    @SerializedName("doublepana")
    @Expose
    private String doublepana;
    @SerializedName("single")
    @Expose
    private String single;
    @SerializedName("singlepana")
    @Expose
    private String singlepana;
    @SerializedName("triplepana")
    @Expose
    private String triplepana;
    @SerializedName("halfsangam")
    @Expose
    private String halfsangam;
    @SerializedName("fullsangam")
    @Expose
    private String fullsangam;
    @SerializedName("jodi")
    @Expose
    private String jodi;

    public String getId() {
        return id;
    }

    public String getDoublepana() {
        return doublepana;
    }

    public String getSingle() {
        return single;
    }

    public String getSinglepana() {
        return singlepana;
    }

    public String getTriplepana() {
        return triplepana;
    }

    public String getHalfsangam() {
        return halfsangam;
    }

    public String getFullsangam() {
        return fullsangam;
    }

    public String getJodi() {
        return jodi;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDoublepana(String doublepana) {
        this.doublepana = doublepana;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public void setSinglepana(String singlepana) {
        this.singlepana = singlepana;
    }

    public void setTriplepana(String triplepana) {
        this.triplepana = triplepana;
    }

    public void setHalfsangam(String halfsangam) {
        this.halfsangam = halfsangam;
    }

    public void setFullsangam(String fullsangam) {
        this.fullsangam = fullsangam;
    }

    public void setJodi(String jodi) {
        this.jodi = jodi;
    }
}
