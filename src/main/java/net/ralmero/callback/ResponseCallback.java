/*
 * Retrofit callback that turns each response into onSuccess or onFailure. A call counts as
 * successful only when the HTTP status is 2xx and the body reports success. Subclasses must
 * override both hooks, because the base versions throw.
 */
package net.ralmero.callback;

import com.galviza.palmpay.core.bean.CommonResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通用的Callback, 适用于使用result品牌结构的
 */

public class ResponseCallback<T extends CommonResult> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T result = response.body();
        String message;
        // Retrofit gives a null body for non-2xx statuses, so HTTP errors land here with the fixed
        // message.
        if (null == result) {
            message = "server return null";
            onFailure(call, new Throwable(message));
        } else if (result.isSuccess() && response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            onFailure(call, new Throwable(result.getRespMsg()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        // 必须重写
        throw new NullPointerException();
    }

    public void onSuccess(Call<T> call, Response<T> response) {
        // 必须重写
        throw new NullPointerException();
    }
}
