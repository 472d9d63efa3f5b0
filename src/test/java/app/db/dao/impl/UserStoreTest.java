/*
 * Checks that a user inserted through the repository's DAO is still returned by getLocalUser from
 * a new repository after the shared database is closed. The static UserDatabase.instance is the
 * state the test and the cleanup share, so both close it and set it to null.
 */
package app.db.dao.impl;

import static org.junit.Assert.assertEquals;

import com.galviza.palmpay.core.db.UserDatabase;
import com.galviza.palmpay.core.db.entity.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.UserRepository;

/** The local user store: the member saved after login is read back when the app starts again. */
@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

    @After
    public void closeDatabase() {
        // This runs after each test so an instance a test left open does not carry into the next
        // one. The null check covers a test that never opened it.
        if (UserDatabase.instance != null) {
            UserDatabase.instance.close();
            UserDatabase.instance = null;
        }
    }

    @Test
    public void aSavedUserIsReadBackAfterTheDatabaseIsOpenedAgain() {
        User saved = new User();
        saved.setMemberId("M100");
        saved.setFirstName("Ada");
        saved.setPhoneNumber("02348031234567");
        saved.setRaldaRelInOutEntrance("1");
        new UserRepository(RuntimeEnvironment.getApplication()).userDao.insert(saved);

        // The next start opens the database file afresh.
        UserDatabase.instance.close();
        // With the static reference cleared, the next repository cannot reach the closed instance
        // through this field.
        UserDatabase.instance = null;
        User read = new UserRepository(RuntimeEnvironment.getApplication()).getLocalUser();

        // Every field set before the insert is compared after the reopen, so a value that was not
        // stored fails here.
        assertEquals("M100", read.getMemberId());
        assertEquals("Ada", read.getFirstName());
        assertEquals("02348031234567", read.getPhoneNumber());
        assertEquals("1", read.getRaldaRelInOutEntrance());
    }
}
