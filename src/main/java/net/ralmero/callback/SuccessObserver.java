/*
 * Observer that passes every non-null result to onSuccess first. When the result is not a business
 * success, it also passes it to onBusinessFailure.
 */
package net.ralmero.callback;

import android.text.TextUtils;

import com.galviza.palmpay.core.bean.CommonResult;

import app.base2.BaseObserver;

public class SuccessObserver<T extends CommonResult> extends BaseObserver {

    /**
     * No-op; onNext calls the typed overload below, which Java picks as the more specific match.
     */
    @Override
    public void onSuccess(Object o) {
        T result = (T) o;
    }

    @Override
    public void onNext(Object o) {
        T result = (T) o;
        if (null != result) {
            onSuccess(result);
            if(!result.isSuccess()){
                onBusinessFailure(result);
                // onError follows only when the failed result carries no message, with the
                // response code in the error text.
                if(!TextUtils.isEmpty(result.getRespMsg())){
                }else {
                    onError(new Throwable("error, no respMsg returned,respCode:"+result.getRespCode()));
                }
            }
        } else {
            onError(new Throwable("server return null"));
        }
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onComplete() {
    }


    /**
     * 网络 业务成功, 自己判断
     */
    public void onSuccess(T result) {
        // 必须被重写
        throw new NullPointerException();
    }

    public void onBusinessFailure(CommonResult result) {

    }

}
