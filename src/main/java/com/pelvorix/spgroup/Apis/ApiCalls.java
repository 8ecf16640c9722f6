/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods each build a
 * request to one server script relative to the Retrofit base URL. Methods marked FormUrlEncoded
 * send their String arguments as form fields named by each Field annotation, and the rest send no
 * body. Nothing runs until the caller executes or enqueues the returned Call, and the registered
 * converter then turns the response into the declared type. Most account calls identify the user
 * by a unique_key field.
 */
package com.pelvorix.spgroup.Apis;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.pelvorix.spgroup.GlobalClasses.CurrentTimePojo;
import com.pelvorix.spgroup.PojoClass.BidPojo;
import com.pelvorix.spgroup.PojoClass.ContactSportPojo;
import com.pelvorix.spgroup.PojoClass.GRatePojo;
import com.pelvorix.spgroup.PojoClass.GetAddPojo;
import com.pelvorix.spgroup.PojoClass.GetWidPojo;
import com.pelvorix.spgroup.PojoClass.HomeUserPojo;
import com.pelvorix.spgroup.PojoClass.LiveResultPojo;
import com.pelvorix.spgroup.PojoClass.PlyedBidPojo;
import com.pelvorix.spgroup.PojoClass.ReturnPojo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit reads these method annotations reflectively at runtime, so Keep stops code shrinking
 * from stripping or renaming them.
 */
@Keep
public interface ApiCalls {
    /**
     * Retrofit sends each value under its Field name, so argument order only matters to Java
     * callers, and a null argument is left out of the body rather than sent as empty.
     */
    @FormUrlEncoded
    @POST("LoginKalyani.php")
    public Call<JsonObject> loginuser(@Field("mobile") String mobile,
                                      @Field("password") String password);

    @FormUrlEncoded
    @POST("RegisterKalyani.php")
    public Call<JsonObject> registerUser(@Field("name") String name,
                                         @Field("mobile") String mobile,
                                         @Field("password")String password,
                                         @Field("device_id")String device_id);

    /**
     * Same script as getSupportNumber1, but this variant hands back the raw JSON object while the
     * next one binds it to ContactSportPojo.
     */
    @POST("getSupportNumberKalyani.php")
    public Call<JsonObject> getSupportNumber();
    @POST("getSupportNumberKalyani.php")
    public Call<ContactSportPojo> getSupportNumber1();
    @GET("GetCurrentTimeDetailsKalyani.php")
    public Call<CurrentTimePojo> currentTime();
    @GET("GameRate.php")
    public Call<GRatePojo> getRate();

    /**
     * The converter must read a JSON array here, because the response type is a list rather than a
     * single object.
     */
    @FormUrlEncoded
    @POST("GetLiveMarketsKalyani.php")
    public Call<ArrayList<LiveResultPojo>> getMarkes(@Field("unique_key")String unique_key);
    @FormUrlEncoded
    @POST("GetUserByPlayerKey.php")
    public Call<HomeUserPojo> getUzer(@Field("player_key")String player_key);

    /**
     * Every value, including amounts and the balance, travels as text, so callers format numbers
     * themselves, and the last Java parameter, named key, fills the user_uniId field.
     */
    @FormUrlEncoded
    @POST("BidLiveKalyani.php")
    Call<BidPojo> bidMe(
            @Field("market_name") String marketName
            , @Field("market_bet_type") String marketBetType
            , @Field("play_type") String playType
            , @Field("bet_date") String betDate
            , @Field("bet_time") String betTime
            , @Field("bet_digit") String betDigit
            , @Field("bet_amount") String betAmount
            , @Field("remaining_balance") String remainingBalance
            ,@Field("betting_user")String bettinguser
            ,@Field("user_name")String user_name,
            @Field("user_uniId")String key
    );

    @FormUrlEncoded
    @POST("getPlayedMatch.php")
    public Call<PlyedBidPojo> getBidded(@Field("unique_key")String unique_key);
    @FormUrlEncoded
    @POST("GetPlayedMatchByMarketKalyani.php")
    public Call<PlyedBidPojo> getPlayedBids(
            @Field("unique_key")String unique_key,
            @Field("market_name")String market_name,
            @Field("play_type")String play_type,
            @Field("date")String date
            );
    @FormUrlEncoded
    @POST("getWinPlayedMatch.php")
    public Call<PlyedBidPojo> getWined(@Field("unique_key")String unique_key);

    @FormUrlEncoded
    @POST("getDeposits.php")
    Call<GetAddPojo> getDepoz(@Field("unique_key")String unique_key,
                                          @Field("user_mobile")String user_mobile);
    /**
     * Argument order differs from getDepoz because the mobile comes before the unique key here, so
     * swapping them at a call site sends each value under the wrong field name.
     */
    @FormUrlEncoded
    @POST("addDeposits.php")
    Call<ReturnPojo> addDepoz(
            @Field("user_mobile")String user_mobile,
            @Field("unique_key")String unique_key,
            @Field("player_id")String player_id,
            @Field("amount")String amount,
            @Field("razorpay_payment_id")String razorpay_payment_id,
            @Field("time")String time,
            @Field("date")String date,
            @Field("status")String status);

    @FormUrlEncoded
    @POST("getWithdrawal.php")
    Call<GetWidPojo> getWid(@Field("unique_key")String unique_key,
                                          @Field("user_mobile")String user_mobile);

    /**
     * Field names are sent exactly as written, which here means camelCase rather than the
     * snake_case used by the other calls.
     */
    @FormUrlEncoded
    @POST("addWithdraw.php")
    Call<ReturnPojo> addWid(
            @Field("unique_key")String unique_key,
            @Field("amountWithdraw")String amountWithdraw,
            @Field("balanceAfterWithdraw")String balanceAfterWithdraw,
            @Field("withdrawMethod")String withdrawMethod,
            @Field("withdrawNumber")String withdrawNumber,
            @Field("date")String date,
            @Field("time")String time,
            @Field("status")String status);
}
