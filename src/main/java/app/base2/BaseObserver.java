package app.base2;

import com.galviza.palmpay.core.bean.CommonResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Observer for API calls. Every result reaches onSuccess; checking the response code is left to
 * the subclass. A transport error is first sorted into an ErrorType for handleErrorType, then its
 * message goes to onFailure.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public enum ErrorType {
        /**
         * The server answered with an HTTP error status.
         */
        BAD_NETWORK,
        /**
         * No connection to the host could be made.
         */
        CONNECT_ERROR,
        CONNECT_TIMEOUT
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            handleErrorType(ErrorType.BAD_NETWORK);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            handleErrorType(ErrorType.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            // SocketTimeoutException is an InterruptedIOException. The request may still complete
            // on the server, so the user is told to wait rather than that it failed.
            handleErrorType(ErrorType.CONNECT_TIMEOUT);
            onFailure(CommonResult.ERROR_MSG_CONNECT_TIMEOUT);
            return;
        }
        onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    /**
     * Called before onFailure for transport errors of a known kind. Does nothing here.
     */
    public void handleErrorType(ErrorType type) {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);
}
