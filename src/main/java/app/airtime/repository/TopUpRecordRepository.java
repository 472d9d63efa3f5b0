/*
 * Keeps at most one stored top-up record per phone number: a new record first deletes every row
 * found for its number and is then inserted.
 */
package app.airtime.repository;

import android.content.Context;

import app.airtime.repository.entity.TopUpRecord;

import com.galviza.palmpay.airtime.db.AirtimeTopUpRecordDataBase;
import com.galviza.palmpay.airtime.db.dao.AirTimeRecordDao;

import java.util.List;

public class TopUpRecordRepository {

    public AirTimeRecordDao recordDao;

    public TopUpRecordRepository(Context context) {
        // The DAO comes from the database returned by getInstance for the given context.
        recordDao = AirtimeTopUpRecordDataBase.getInstance(context).recordDao();
    }

    /** Removes every stored record for the same phone number, then inserts the new one. */
    public long replaceRecord(TopUpRecord record) {
        List<TopUpRecord> topUpRecords = recordDao.queryByPhoneNumber(record.phoneNumber);
        // A null or empty result from the lookup skips the delete loop, so a new number is simply
        // inserted.
        if (topUpRecords != null && topUpRecords.size() > 0) {
            for (TopUpRecord oldRecord : topUpRecords) {
                recordDao.delete(oldRecord);
            }
        }
        // Returns the row id that the insert assigned, which the DAO takes from insertAndReturnId.
        return recordDao.insert(record);
    }
}
