/*
 * Reads and writes string settings in one private preference file named after the package, so
 * every getter and setter here shares a single store. Keys are the public constants, and getters
 * return an empty string when a key was never written. Only mobile, password and player key have
 * setters in this class; the other keys are read here but never written by it.
 */
package com.pelvorix.spgroup.GlobalClasses;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

@Keep
public class GetSharedPref {
    public static final String MOBILE = "mobile";
    public static final String PASSWORD = "password";
    public static final String MINIMUMD = "minimum_deposit";
    public static final String MINIMUMW = "minimum_withdrawal";
    public static final String deposit_msg = "deposit_msg";
    public static final String UPIID = "upi_id";
    public static final String NAME = "name";
    public static final String SUPPORTNUMBER = "supportNumber";
    public static final String withdraw_timing = "withdraw_timing";
    public static final String PLAYER_ID = "player_id";
    public static final String PLAYER_KEY = "player_key";
    public static final String app_version = "app_version";

    /**
     * Every getter repeats the same steps: open the package-named file in MODE_PRIVATE, then read
     * with an empty-string default. As a result, callers cannot tell an unset key from a stored
     * empty string.
     */
    public static String getAppversion(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(app_version,"");
        return string;
    }
    public static String getdeposit_msg(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(deposit_msg, "");
        return string;
    }

    /**
     * Minimum amounts are stored and returned as strings, and an unset key yields an empty string,
     * which any numeric parse by the caller must handle.
     */
    public static String getMINIMUMW(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(MINIMUMW, "");
        return string;
    }
    public static String getWithdraw_timing(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(withdraw_timing, "");
        return string;
    }

    public static String getPlayerKey(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(PLAYER_KEY, "");
        return string;
    }

    public static String getPlayerID(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(PLAYER_ID, "");
        return string;
    }

    public static String getName(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(NAME, "");
        return string;
    }

    public static String getSUPPORTNUMBER(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(SUPPORTNUMBER, "");
        return string;
    }

    public static String getUPIID(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(UPIID, "");
        return string;
    }

    public static String getMINIMUMD(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(MINIMUMD, "");
        return string;
    }

    public static String getPassword(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(PASSWORD, "");
        return string;
    }

    public static String getMobile(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        String string = sharedPreferences.getString(MOBILE, "");
        return string;
    }

    /**
     * commit() writes synchronously and blocks the calling thread until the file is saved. Its
     * boolean result is discarded, so a failed write is not reported to the caller.
     */
    public static void setMobile(Context mContext, String str) {
        mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE).edit().putString(MOBILE, str).commit();
    }

    /**
     * Uses the same synchronous commit as setMobile, and the value is stored exactly as given,
     * with no trimming or null check.
     */
    public static void setPassword(Context mContext, String str) {
        mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE).edit().putString(PASSWORD, str).commit();
    }

    /**
     * SharedPreferences treats putString with a null value as removing the key, after which
     * getPlayerKey returns an empty string.
     */
    public static void setPlayerKey(Context mContext, String str) {
        mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE).edit().putString(PLAYER_KEY, str).commit();
    }
}
