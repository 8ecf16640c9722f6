/*
 * Retrofit callback that holds the PointsUpdater that sent the request and the ProgressDialog it
 * opened. Both answer paths dismiss that dialog first, so it does not stay open after any answer.
 */
package shared;

import android.app.ProgressDialog;

import app.ui.AddLoader;
import app.ui.PointsUpdater;

import com.pelvorix.spgroup.PojoClass.ReturnPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastHelper;

/**
 * Answer of the deposit request that PointsUpdater 1 sends: closes the wait dialog, says what the
 * server said and reloads the deposit history.
 */
public final class DialogCallback implements Callback<ReturnPojo> {
    public final PointsUpdater updater;
    public final ProgressDialog progressDialog;

    public DialogCallback(PointsUpdater updater, ProgressDialog progressDialog) {
        this.updater = updater;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(Call<ReturnPojo> call, Response<ReturnPojo> response) {
        progressDialog.dismiss();
        // Only an HTTP success with status "true" counts: the server's msg is shown and AddLoader
        // 1 reloads updater.owner. A non-2xx code or any other status gives the same error toast
        // as a network failure.
        if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("true")) {
            ToastHelper.show(1, updater.owner, response.body().getMsg());
            new AddLoader(updater.owner, 1).run();
        } else {
            ToastHelper.show(3, updater.owner, "Add Point Failed");
        }
    }

    @Override
    public final void onFailure(Call<ReturnPojo> call, Throwable t) {
        progressDialog.dismiss();
        ToastHelper.show(3, updater.owner, "Add Point Failed");
    }
}
