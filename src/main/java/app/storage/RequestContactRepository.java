/*
 * Opens the request-contact database singleton for a Context and exposes its DAO as a public
 * field.
 */
package app.storage;

import android.content.Context;

import com.galviza.palmpay.core.db.RequestContactDB;
import com.galviza.palmpay.core.db.dao.RequestContactDao;

public class RequestContactRepository {
    public RequestContactDao requestContactDao;
    public RequestContactRepository(Context context){
        RequestContactDB db = RequestContactDB.getInstance(context);
        requestContactDao = db.getRequestContactDao();
    }
}
