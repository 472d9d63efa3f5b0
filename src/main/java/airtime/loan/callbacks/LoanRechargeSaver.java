/*
 * Saves one TopUpRecord through the presenter of TopupAirtimeActivityByLoan when subscribed. If
 * replaceRecord returns zero or less, it logs an error under the screen's tag.
 */
package airtime.loan.callbacks;

import android.util.Log;

import com.galviza.palmpay.airtime.ui.TopupAirtimeActivityByLoan;

import app.airtime.repository.entity.TopUpRecord;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class LoanRechargeSaver implements ObservableOnSubscribe<TopUpRecord> {

    public final TopupAirtimeActivityByLoan loan;
    public final TopUpRecord record;

    public LoanRechargeSaver(TopupAirtimeActivityByLoan loan, TopUpRecord record){
        this.loan = loan;
        this.record = record;
    }

    @Override
    public void subscribe(ObservableEmitter<TopUpRecord> emitter) throws Exception {
        long result = loan.presenter.replaceRecord(record);
        // Any result above zero counts as stored; zero or a negative value is treated as a failed
        // local save.
        if(result <= 0){
            Log.e(loan.TAG,"本地存充值记录失败");
        }
    }
}
