/*
 * User record inside HomeUserPojo as Gson reads it: name, mobile, password, player_id and points,
 * all as strings.
 */
package com.pelvorix.spgroup.PojoClass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class HomeUserDataPojo {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("player_id")
    @Expose
    private String playerId;
    /**
     * Points arrive as text. PayStatusBalanceTask shows them as they are, and BidTest compares
     * them with strings such as "5000".
     */
    @SerializedName("points")
    @Expose
    private String points;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPoints() {
        return points;
    }
}
