/*
 * Deletes the current member's top-up records through the record DAO when subscribed. It emits the
 * DAO's Integer result once and then completes, so a subscriber sees exactly one value.
 */
package airtime.loan.callbacks;

import com.galviza.palmpay.airtime.ui.InputPhoneNumberActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 清除充值记录
 */
public class ClearHistoryOnSubscribe implements ObservableOnSubscribe<Integer> {
    public final InputPhoneNumberActivity activity;

    public ClearHistoryOnSubscribe(InputPhoneNumberActivity activity){
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> observableEmitter) {
        observableEmitter.onNext(activity.repository.recordDao.clearHistoryByMemberId(activity.user.getMemberId()));
        observableEmitter.onComplete();
    }
}
