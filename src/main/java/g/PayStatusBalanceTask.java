/*
 * Runnable and Retrofit callback in one object. run asks for the user of userKey and passes this
 * object as the callback, and onResponse writes that user's points into payStatus.coinBl.
 */
package g;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.PayStatus;
import com.pelvorix.spgroup.PojoClass.HomeUserPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PayStatus 18: fetches the user of the given key and shows the balance in coinBl.
 */
public final class PayStatusBalanceTask implements Runnable, Callback<HomeUserPojo> {
    public final PayStatus payStatus;
    public final String userKey;

    public PayStatusBalanceTask(PayStatus payStatus, int mode, String userKey) {
        this.payStatus = payStatus;
        this.userKey = userKey;
    }

    @Override
    public final void run() {
        RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).getUzer(userKey).enqueue(this);
    }

    @Override
    public final void onResponse(Call<HomeUserPojo> call, Response<HomeUserPojo> response) {
        // The text changes only on an HTTP success whose status is "true" in any case. Any other
        // answer, or a failed call, leaves coinBl as it was.
        if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("true")) {
            payStatus.coinBl.setText(String.valueOf(response.body().getData().getPoints()));
        }
    }

    @Override
    public final void onFailure(Call<HomeUserPojo> call, Throwable t) {
    }
}
