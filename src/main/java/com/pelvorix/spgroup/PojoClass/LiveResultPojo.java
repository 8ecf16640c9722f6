/*
 * Gson model for one market's live result row: its name and id, the result text, when the result
 * was last updated, opening and closing times, and a disable flag. All eight fields are strings
 * mapped by @SerializedName, so times, dates and the flag reach callers unparsed.
 */
package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class LiveResultPojo {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("market_name")
    @Expose
    private String marketName;
    @SerializedName("market_id")
    @Expose
    private String marketId;
    @SerializedName("market_result")
    @Expose
    private String marketResult;
    @SerializedName("result_update_date")
    @Expose
    private String resultUpdateDate;
    @SerializedName("marketOpeningTime")
    @Expose
    private String marketOpeningTime;
    /**
     * The disable flag is held as a String rather than a boolean, so readers get the raw text, or
     * null when the key is absent.
     */
    @SerializedName("isMarketDisable")
    @Expose
    private String isMarketDisable;
    @SerializedName("marketClosingTime")
    @Expose
    private String marketClosingTime;

    public String getId() {
        return id;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getMarketResult() {
        return marketResult;
    }

    public String getResultUpdateDate() {
        return resultUpdateDate;
    }

    public String getMarketOpeningTime() {
        return marketOpeningTime;
    }

    public String getIsMarketDisable() {
        return isMarketDisable;
    }

    public String getMarketClosingTime() {
        return marketClosingTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setMarketResult(String marketResult) {
        this.marketResult = marketResult;
    }

    public void setResultUpdateDate(String resultUpdateDate) {
        this.resultUpdateDate = resultUpdateDate;
    }

    public void setMarketOpeningTime(String marketOpeningTime) {
        this.marketOpeningTime = marketOpeningTime;
    }

    public void setIsMarketDisable(String isMarketDisable) {
        this.isMarketDisable = isMarketDisable;
    }

    public void setMarketClosingTime(String marketClosingTime) {
        this.marketClosingTime = marketClosingTime;
    }
}
