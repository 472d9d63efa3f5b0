package app.local;

import android.content.Context;

import com.galviza.palmpay.raldarel.db.LocalP2pOrderDatabase;
import com.galviza.palmpay.raldarel.db.dao.LocalP2pOrderDao;

/**
 * Gives screens the DAO of the local P2P order table.
 */
public class LocalP2pOrderStore {
    public LocalP2pOrderDao dao;

    public LocalP2pOrderStore(Context context) {
        dao = LocalP2pOrderDatabase.getInstance(context).getLocalP2pOrderDao();
    }
}
