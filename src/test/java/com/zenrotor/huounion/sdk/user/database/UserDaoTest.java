package com.zenrotor.huounion.sdk.user.database;

import com.zenrotor.huounion.sdk.app.AppContextHelper;
import com.zenrotor.huounion.sdk.domain.pojo.UserDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UserDaoTest {

    @Test
    public void savesInsertsUpdatesAndListsNewestFirst() throws Exception {
        AppContextHelper.init(RuntimeEnvironment.getApplication());
        UserDao dao = UserDao.getInstance();
        // Names of this run's own, as the database may outlive one test
        String k = String.valueOf(System.nanoTime());
        assertNull(dao.saveUser(new UserDb(null, "a" + k, "p", "ch")));
        UserDb a = dao.saveUser(new UserDb("1" + k, "a" + k, "p", "ch"));
        UserDb b = dao.saveUser(new UserDb("2" + k, "b" + k, "p", "ch"));
        // The same sdk_mem_id under a new name updates its row and keeps what is not given
        UserDb b2 = dao.saveUser(new UserDb("2" + k, "c" + k, null, "ch"));
        assertEquals(b._id, b2._id);
        assertEquals("p", b2.h_password);
        // updateTime is in seconds
        Thread.sleep(1100);
        // The same name under a new sdk_mem_id updates its row too
        UserDb a2 = dao.saveUser(new UserDb("3" + k, "a" + k, "q", "ch"));
        assertEquals(a._id, a2._id);
        assertEquals("q", a2.h_password);
        assertEquals(a._id, dao.queryAll().get(0)._id);
    }
}
