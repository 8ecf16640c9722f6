/*
 * Serves as one Retrofit callback type for several requests: kind picks the handling, and payload
 * carries the object that started the request. Kind 0 handles a registration reply for the screen
 * reached through a ForgotRequestTask's listener. Kind 1 handles a reply that stores a player key
 * for a Splash held by a SelectedTask and opens Home, DefaultActivity or LoginActivity. Kinds 2
 * and 3 refresh the balance on a Wins or Withdr screen from an ApiTask. Unsuccessful HTTP replies
 * in kinds 0 and 1 go into onFailure, so both paths share one error handling.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.SelectedTask;

import binding.SourceBinding;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pelvorix.spgroup.DefaultActivity;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;
import com.pelvorix.spgroup.Home;
import com.pelvorix.spgroup.LoginActivity;
import com.pelvorix.spgroup.PojoClass.HomeUserDataPojo;
import com.pelvorix.spgroup.PojoClass.HomeUserPojo;
import com.pelvorix.spgroup.Splash;
import com.pelvorix.spgroup.Wins;
import com.pelvorix.spgroup.Withdr;

import handling.ResultHandler;

import source.CallSource;

import tasks.ForgotRequestTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback implements Callback {
    /**
     * Selects the branch in both callback methods and must match the payload's class, because each
     * branch casts payload without checking.
     */
    public final int kind;
    public final Object payload;

    public ResponseCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                if (response.isSuccessful()) {
                    try {
                        // The Gson JsonElement body is serialised again and parsed with org.json
                        // so fields can be read by name. A missing status, player_key or user_type
                        // key makes getString throw, which lands in the catch below.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson((JsonElement) response.body()));
                        if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                            // The key, mobile and password are stored before the next screen is
                            // chosen, so both the Home and DefaultActivity paths start with saved
                            // credentials.
                            GetSharedPref.setPlayerKey(((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen, jsonObject.getString("player_key"));
                            GetSharedPref.setMobile(((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen, (String) ((ForgotRequestTask) payload).mobile);
                            GetSharedPref.setPassword(((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen, (String) ((ForgotRequestTask) payload).password);
                            // Only a user_type of user, in any case, shows the success message and
                            // opens Home. Every other value opens DefaultActivity with no message.
                            if (jsonObject.getString("user_type").equalsIgnoreCase("user")) {
                                CheckInternet.showSuccessToast(((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen, jsonObject.getString("msg"));
                                ((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen.startActivity((new Intent(((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen, Home.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            } else {
                                ((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen.startActivity((new Intent(((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen, DefaultActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }
                        } else {
                            ((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen.progressBar.setVisibility(View.GONE);
                            ((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen.registerButton.setVisibility(View.VISIBLE);
                            // On a false status, the progress bar is hidden and the register
                            // button shown again so the user can retry.
                            CheckInternet.showErrorToast(((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen, jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        ((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen.progressBar.setVisibility(View.GONE);
                        ((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen.registerButton.setVisibility(View.VISIBLE);
                        CheckInternet.showErrorToast(((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen, "Error - Contact Support");
                    }
                } else {
                    // A non-2xx reply, for example code 500, becomes an exception with the message
                    // HTTP 500. onFailure's kind 0 branch then restores the button and shows the
                    // support error.
                    onFailure(call, new Exception("HTTP " + response.code()));
                }
                return;
            case 1:
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(new Gson().toJson((JsonElement) response.body()));
                        if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                            // Unlike kind 0, only the player key is saved here.
                            GetSharedPref.setPlayerKey((Splash) ((SelectedTask) payload).target, jsonObject.getString("player_key"));
                            if (jsonObject.getString("user_type").equalsIgnoreCase("user")) {
                                Splash.showMessage((Splash) ((SelectedTask) payload).target, jsonObject.getString("msg"));
                                ((Splash) ((SelectedTask) payload).target).startActivity(new Intent((Splash) ((SelectedTask) payload).target, Home.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            } else {
                                ((Splash) ((SelectedTask) payload).target).startActivity(new Intent((Splash) ((SelectedTask) payload).target, DefaultActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }
                        } else {
                            // A false status shows the server message and opens LoginActivity.
                            Splash.showMessage((Splash) ((SelectedTask) payload).target, jsonObject.getString("msg"));
                            ((Splash) ((SelectedTask) payload).target).startActivity(new Intent((Splash) ((SelectedTask) payload).target, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    } catch (Exception e) {
                        Splash.showMessage((Splash) ((SelectedTask) payload).target, "Error: " + e.getMessage());
                        ((Splash) ((SelectedTask) payload).target).startActivity(new Intent((Splash) ((SelectedTask) payload).target, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                } else {
                    onFailure(call, new Exception("HTTP " + response.code()));
                }
                return;
            case 2:
                // The && reads the body's status only when the reply succeeded. A failed reply or
                // a false status reloads wins for the ApiTask's string argument instead.
                if (response.isSuccessful() && ((HomeUserPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                    try {
                        HomeUserDataPojo userData = ((HomeUserPojo) response.body()).getData();
                        ((Wins) ((ApiTask) payload).target).coinBalanceView.setText(String.valueOf(userData.getPoints()));
                    } catch (Exception e) {
                    }
                } else {
                    ((Wins) ((ApiTask) payload).target).loadWinsForKey((String) ((ApiTask) payload).arg);
                }
                return;
            case 3:
                if (response.isSuccessful()) {
                    // Unlike kind 2, a successful reply with a false status does nothing here;
                    // only an HTTP error reloads the withdraw history.
                    if (((HomeUserPojo) response.body()).getStatus().equalsIgnoreCase("true")) {
                        try {
                            HomeUserDataPojo userData = ((HomeUserPojo) response.body()).getData();
                            ((Withdr) ((ApiTask) payload).target).coinBalanceView.setText(String.valueOf(userData.getPoints()));
                            ((Withdr) ((ApiTask) payload).target).selectedIndex = Integer.parseInt(userData.getPoints());
                        } catch (Exception e) {
                        }
                    }
                } else {
                    ((Withdr) ((ApiTask) payload).target).loadWithdrawHistory((String) ((ApiTask) payload).arg);
                }
                return;
        }
    }

    /**
     * Called by Retrofit for network errors and by onResponse for HTTP errors in kinds 0 and 1.
     * Each branch restores or redirects the UI for its kind.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                Log.d("Register", "onResponse: " + throwable.getMessage());
                ((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen.progressBar.setVisibility(View.GONE);
                ((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen.registerButton.setVisibility(View.VISIBLE);
                CheckInternet.showErrorToast(((RegisterClickListener) ((ForgotRequestTask) payload).listener).screen, "Error - Contact Support");
                return;
            case 1:
                // The throwable's message goes straight into the shown text, so HTTP 404 from
                // onResponse gives "Error: HTTP 404".
                Splash.showMessage((Splash) ((SelectedTask) payload).target, "Error: " + throwable.getMessage());
                ((Splash) ((SelectedTask) payload).target).startActivity(new Intent((Splash) ((SelectedTask) payload).target, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            // Network failures here retry through the same reload call used for unsuccessful
            // replies, with the stored string argument.
            case 2:
                ((Wins) ((ApiTask) payload).target).loadWinsForKey((String) ((ApiTask) payload).arg);
                return;
            case 3:
                ((Withdr) ((ApiTask) payload).target).loadWithdrawHistory((String) ((ApiTask) payload).arg);
                return;
        }
    }

    /**
     * Wraps the source and handler in a SourceBinding under kind 4. Neither onResponse nor
     * onFailure has a kind 4 branch, so this callback does nothing with a result.
     */
    public ResponseCallback(CallSource source, ResultHandler handler) {
        this.kind = 4;
        this.payload = new SourceBinding(source, handler);
    }
}
