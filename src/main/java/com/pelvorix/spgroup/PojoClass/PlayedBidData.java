/*
 * Gson model for one placed bid record: status, time and date, amount, digit, play type, market,
 * user identity and the balance left after the bid. Several Java names differ from the JSON keys,
 * so @SerializedName carries the mapping while the getters keep the Java names. All values,
 * including amount and balance, are strings with no parsing.
 */
package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class PlayedBidData {
    @SerializedName("bet_status")
    @Expose
    private String bidStatus;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("bet_time")
    @Expose
    private String bidTime;
    @SerializedName("bet_amount")
    @Expose
    private String bidPoint;
    /**
     * Three user values arrive together (betting_user, user_uniId and user_name), and each is
     * stored exactly as sent, with no cross-check between them.
     */
    @SerializedName("betting_user")
    @Expose
    private String biddingUser;
    @SerializedName("bet_digit")
    @Expose
    private String bidDigit;
    @SerializedName("bet_date")
    @Expose
    private String bidDate;
    @SerializedName("market_name")
    @Expose
    private String marketName;
    @SerializedName("play_type")
    @Expose
    private String bidType;
    /**
     * The spelling remainingBalne is also used in getRemainingBalne and setRemainingBalne, so
     * renaming it means updating those accessor names and every call to them together.
     */
    @SerializedName("remaining_balance")
    @Expose
    private String remainingBalne;
    @SerializedName("user_uniId")
    @Expose
    private String userUniId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    /**
     * market_bet_type is a separate key from play_type, so each record carries both values
     * independently.
     */
    @SerializedName("market_bet_type")
    @Expose
    private String marketBidType;

    public String getBidStatus() {
        return bidStatus;
    }

    public String getId() {
        return id;
    }

    public String getBidTime() {
        return bidTime;
    }

    public String getBidPoint() {
        return bidPoint;
    }

    public String getBiddingUser() {
        return biddingUser;
    }

    public String getBidDigit() {
        return bidDigit;
    }

    public String getBidDate() {
        return bidDate;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getBidType() {
        return bidType;
    }

    public String getRemainingBalne() {
        return remainingBalne;
    }

    public String getUserUniId() {
        return userUniId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMarketBidType() {
        return marketBidType;
    }

    public void setBidStatus(String bidStatus) {
        this.bidStatus = bidStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBidTime(String bidTime) {
        this.bidTime = bidTime;
    }

    public void setBidPoint(String bidPoint) {
        this.bidPoint = bidPoint;
    }

    public void setBiddingUser(String biddingUser) {
        this.biddingUser = biddingUser;
    }

    public void setBidDigit(String bidDigit) {
        this.bidDigit = bidDigit;
    }

    public void setBidDate(String bidDate) {
        this.bidDate = bidDate;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    public void setRemainingBalne(String remainingBalne) {
        this.remainingBalne = remainingBalne;
    }

    public void setUserUniId(String userUniId) {
        this.userUniId = userUniId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMarketBidType(String marketBidType) {
        this.marketBidType = marketBidType;
    }
}
