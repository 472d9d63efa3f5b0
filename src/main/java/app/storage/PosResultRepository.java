/*
 * Opens the POS result database singleton for a Context and exposes its DAO directly.
 */
package app.storage;

import android.content.Context;

import com.galviza.palmpay.core.db.PosResultDB;
import com.galviza.palmpay.core.db.dao.PosResultDao;

public class PosResultRepository {

    public PosResultDao posResultDao;

    public PosResultRepository(Context context) {
        PosResultDB db = PosResultDB.getInstance(context);
        posResultDao = db.getPosResultDao();
    }
}
