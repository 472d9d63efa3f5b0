/*
 * Accepts any Throwable and does nothing with it, so a stream that uses it as its error handler
 * fails silently.
 */
package airtime.loan.callbacks;

import com.galviza.palmpay.airtime.ui.InputPhoneNumberActivity;

import io.reactivex.functions.Consumer;

/**
 * 忽略错误
 */
public class IgnoreErrorConsumer implements Consumer<Throwable> {

    public IgnoreErrorConsumer(InputPhoneNumberActivity activity){

    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
