/*
 * Stores one TopUpRecord through TopupAirtimeActivity1's presenter when subscribed; the long
 * returned by replaceRecord decides whether the save counts as a success.
 */
package airtime.loan.callbacks;

import android.util.Log;

import com.galviza.palmpay.airtime.ui.TopupAirtimeActivity1;

import app.airtime.repository.entity.TopUpRecord;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class LocalRechargeSaver implements ObservableOnSubscribe<TopUpRecord> {

    public final TopupAirtimeActivity1 activity;
    public final TopUpRecord record;

    public LocalRechargeSaver(TopupAirtimeActivity1 activity, TopUpRecord record){
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void subscribe(ObservableEmitter<TopUpRecord> emitter) throws Exception {
        long result = activity.presenter.replaceRecord(record);
        // A result greater than zero is a successful save; anything else is logged as an error
        // under the activity's tag.
        if(result > 0){
            String tag = activity.TAG;
            String phoneNumber = record.phoneNumber;
        }else{
            Log.e(activity.TAG,"本地存充值记录失败");
        }
        String tag = activity.TAG;
    }
}
