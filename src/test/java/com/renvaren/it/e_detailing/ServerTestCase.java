package com.renvaren.it.e_detailing;

import android.Manifest;

import com.google.gson.Gson;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/* Tests that talk to the server stand-in, running in-process for each test */
public abstract class ServerTestCase extends AppTestCase {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for every test, so no state carries over between tests.
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        // JUnit runs this before AppTestCase's @After, so the server stops before the database
        // closes.
        server.stop();
    }

    /* signs in on the server and stores the user as LoginActivity does; the user has let the dashboard use the location */
    protected ModelUser signIn(String userId) {
        // The location permissions are granted up front, so the dashboard never waits on a
        // permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The user is built from the server's own sign-in reply, so the token and group match what
        // the server expects.
        ModelUser user = new Gson().fromJson(server.signIn(userId), ModelUser.class);
        DatabaseInitializer.insertUser(db(), user);
        DatabaseInitializer.insertMenuDataFirstTime(db(), context());
        return user;
    }
}
