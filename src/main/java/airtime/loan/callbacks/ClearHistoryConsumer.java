/*
 * Reloads the screen's top-up records when the history clear emits its result; the emitted value
 * itself is not read.
 */
package airtime.loan.callbacks;

import com.galviza.palmpay.airtime.ui.InputPhoneNumberActivity;

import io.reactivex.functions.Consumer;

/**
 * 清除记录后的回调
 */
public class ClearHistoryConsumer implements Consumer<Integer> {
    public final InputPhoneNumberActivity activity;

    public ClearHistoryConsumer(InputPhoneNumberActivity activity){
        this.activity = activity;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        //load data
        activity.loadTopupRecords();

    }
}
