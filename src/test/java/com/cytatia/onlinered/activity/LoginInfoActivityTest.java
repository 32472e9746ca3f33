package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.idle;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatia.onlinered.activity.redNet.MainRedNetActivity;
import com.cytatia.onlinered.net.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginInfoActivityTest {

    @Before
    public void setUp() {
        server().reset();
    }

    @After
    public void tearDown() {
        idle();
    }

    /** J2: a celebrity logs in with an SMS code and reaches the celebrity main screen. */
    @Test
    public void celebrityLogsInWithCode() {
        Activity main = login("13800001111", 0);
        assertTrue(main instanceof MainRedNetActivity);
        assertEquals(1, SPUtil.getInt("user_type"));
        assertEquals(server().account("13800001111").userId, SPUtil.getString("userId"));
    }
}
