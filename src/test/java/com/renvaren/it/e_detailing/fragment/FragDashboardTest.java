/*
 * Robolectric tests that drive HomeActivity's dashboard by clicking its sync buttons, tiles and
 * menu items. Each test then checks what reached the Room database, the status texts and icons,
 * the toasts, the dialogs and any activity that was started. Every test first stores a user with
 * signIn or storeUser, because the dashboard's behaviour depends on that user, and then builds a
 * fresh activity. Syncs run against the inherited test server and are awaited with waitFor on a
 * visible result instead of a fixed delay. Some tests stop that server, or occupy its port, to
 * force a failing request.
 */
package com.renvaren.it.e_detailing.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.ServerTestCase;
import com.renvaren.it.e_detailing.activity.AboutUsActivity;
import com.renvaren.it.e_detailing.activity.HomeActivity;
import com.renvaren.it.e_detailing.activity.LoginActivity;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.fileSystems.FileDirectory;
import com.renvaren.it.e_detailing.interfaces.NetworkRequestInterface;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;
import com.renvaren.it.e_detailing.model.networkModel.APIClient;
import com.renvaren.it.e_detailing.model.networkRequest.NetworkRequestHandler;
import com.renvaren.it.e_detailing.utills.DateUtil;
import com.renvaren.it.e_detailing.utills.FingerPrint;
import com.renvaren.it.e_detailing.utills.MPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FragDashboardTest extends ServerTestCase {

    /**
     * setup() takes the activity through create, start and resume, so the dashboard fragment is
     * attached before any view is clicked.
     */
    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Casts the found view to TextView, so an id that names another kind of view throws
     * ClassCastException instead of returning text.
     */
    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Compares drawables by the resource id they were created from, through the Robolectric
     * shadow. This lets the assertions use R.drawable constants rather than pixels.
     */
    private static int imageOf(HomeActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Idling the main looper first lets pending fragment transactions commit. Without it,
     * R.id.container could still hold the fragment that was shown before the click.
     */
    private static Fragment shown(HomeActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The code doubles as the product name. That is enough for the checks that only ask whether
     * any product exists.
     */
    private void storeProduct(String code) {
        ModelProductList product = new ModelProductList();
        product.setProductCode(code);
        product.setProductName(code);
        DatabaseInitializer.addProduct(db(), Collections.singletonList(product));
    }

    @Test
    public void productSyncStoresTheServersListAndMarksTheDownloadedOnes() throws Exception {
        signIn("MPO1");
        // P009 is stored before the sync, yet afterwards only P001 to P003 remain, so the sync
        // replaces the stored list with the server's list rather than adding to it.
        storeProduct("P009");
        // An index.html under .E_DETAILING/P001 on external storage is what makes the sync mark
        // P001 as downloaded (status 1). P002 has no such file and stays at 0.
        File page = new File(FileDirectory.FileExternalDirectory() + "/.E_DETAILING/P001/index.html");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<html></html>".getBytes());
        HomeActivity activity = home();

        activity.findViewById(R.id.btnGetProduct).performClick();
        // The status text starts with "Updated at" only once the sync has finished, so this wait
        // stands in for the request's completion.
        waitFor(() -> text(activity, R.id.txtProductStatus).startsWith("Updated at"));

        assertEquals(Arrays.asList("P001", "P002", "P003"), DatabaseInitializer.getAllProductCode(db()));
        assertEquals(1, DatabaseInitializer.getDownloadProductStatus(db(), "P001"));
        assertEquals(0, DatabaseInitializer.getDownloadProductStatus(db(), "P002"));
        assertEquals(R.drawable.check_mark, imageOf(activity, R.id.imgProductSign));
        // "3 Products" counts the server's list and "1 Downloaded" counts the single page written
        // above.
        assertEquals("3 Products", text(activity, R.id.productCount));
        assertEquals("1 Downloaded", text(activity, R.id.productDemoText));

        /* the tracker's update takes the menu id first, as TrackerDao declares */
        db().getTrackerDao().updateTime("0", "01 Jan 09:00");
        // Reading the tracker row for menu "0" back proves the update matched on that id.
        assertEquals("01 Jan 09:00", DatabaseInitializer.getMenuUpdate(db(), "0").get(0).getUpdatedAt());
    }

    @Test
    public void aTerritoryManagersProductsComeFromTheSupervisorsList() throws Exception {
        // A TM1 user reaches the product list by another route, as the test name says, and must
        // still end with three products.
        signIn("TM1");
        HomeActivity activity = home();

        activity.findViewById(R.id.btnGetProduct).performClick();
        waitFor(() -> text(activity, R.id.txtProductStatus).startsWith("Updated at"));
        assertEquals("3 Products", text(activity, R.id.productCount));
    }

    @Test
    public void aFailedSyncShowsTheErrorMark() throws Exception {
        signIn("MPO1");
        HomeActivity activity = home();
        // Stopping the server before the click makes the request fail at connection time. The
        // expected result is the failure message, the error drawable and zero stored products.
        server.stop();

        activity.findViewById(R.id.btnGetProduct).performClick();
        waitFor(() -> text(activity, R.id.txtProductStatus).equals(activity.getString(R.string.update_failed_message)));
        assertEquals(R.drawable.error, imageOf(activity, R.id.imgProductSign));
        assertEquals(0, DatabaseInitializer.getCountProduct(db()));
    }

    /* the server holds the sync's connection until the dashboard has closed, then drops it */
    @Test
    public void aSyncThatFailsAfterTheDashboardClosedLeavesItAlone() throws Exception {
        // setup() is kept as a controller so the test can later pause, stop and destroy the
        // activity itself.
        signIn("MPO1");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Holds the fragment so its animator field can still be read while the activity is being
        // torn down.
        FragDashboard dashboard = (FragDashboard) shown(controller.get());
        server.stop();
        // A ServerSocket that binds and never accepts still lets the client's connection complete
        // in the listen backlog. The request therefore hangs rather than failing at once.
        try (ServerSocket silent = new ServerSocket()) {
            // Reuse-address lets the bind succeed on the port the stopped server has just
            // released.
            silent.setReuseAddress(true);
            // The port comes from APIClient.BASE_URL, so the silent socket sits exactly where the
            // client connects.
            silent.bind(new InetSocketAddress("127.0.0.1", URI.create(APIClient.BASE_URL).getPort()));
            controller.get().findViewById(R.id.btnGetProduct).performClick();
            // valueAnimatorProduct becomes non-null once the sync has started, so the request is
            // in flight before the teardown.
            waitFor(() -> dashboard.valueAnimatorProduct != null);
            // The activity is destroyed while the request hangs. Leaving the try block then closes
            // the socket, which drops the connection after the dashboard is gone.
            controller.pause().stop().destroy();
        }
        // This cast works only when the instance's call factory is an OkHttpClient. Its dispatcher
        // is what reveals unfinished calls.
        OkHttpClient client = (OkHttpClient) APIClient.getInstance().callFactory();
        // Waiting until no calls are running ensures the failed call has been delivered to the
        // closed dashboard before the test ends.
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void doctorSyncStoresDoctorsDayCountsAndTheirProducts() throws Exception {
        signIn("MPO1");
        HomeActivity activity = home();

        activity.findViewById(R.id.btnGetDoctor).performClick();
        // The status text alone is not enough. The wait also requires the 31 day-count rows and
        // the three doctor-product rows to be stored.
        waitFor(() -> text(activity, R.id.txtDoctorStatus).startsWith("Updated at")
                && DatabaseInitializer.getAllDoctorCount(db()).size() == 31
                && DatabaseInitializer.getAllPWDS(db()).size() == 3);

        assertEquals("3 Doctors", text(activity, R.id.txtDoctorCount));
        assertEquals("ayesha@clinic.example", DatabaseInitializer.getDoctorEmailByID(db(), "D001"));
        assertEquals(Collections.singletonList("P002"), DatabaseInitializer.getDoctorWiseProduct(db(), "D001"));
        // The day key is the two-digit string "02" and its count comes back as the string "2".
        assertEquals("2", DatabaseInitializer.getDoctorDayCount(db(), "02"));
        // Index 1 of getTodaysDate is the month, as report() below also uses it. The sync saves
        // that month under the MONTH preference.
        assertEquals(DateUtil.getTodaysDate("dd/MM/yyyy")[1], MPreference.getString(context(), "MONTH"));
    }

    @Test
    public void aTerritoryManagerCannotSyncOrOpenDoctorsAndReports() throws Exception {
        signIn("TM1");
        HomeActivity activity = home();
        // The double space before TM is part of the toast text and must match exactly.
        String blocked = "you are logged as  TM .you can't access or sync doctor/report.";

        activity.findViewById(R.id.btnGetDoctor).performClick();
        // The doctor button's toast arrives after a posted step, so it is awaited. Resetting the
        // toasts afterwards makes sure the next assertion sees only the report tile's own toast.
        waitFor(() -> blocked.equals(latestToast()));
        ShadowToast.reset();
        activity.findViewById(R.id.eReport).performClick();
        assertEquals(blocked, latestToast());
        assertEquals(0, DatabaseInitializer.getCountDoctor(db()));
        // After the blocked click, the dashboard is still the fragment in the container.
        assertTrue(shown(activity) instanceof FragDashboard);
    }

    @Test
    public void reportSyncStoresTodaysReportsAsSentOnce() throws Exception {
        // The user returned by signIn supplies the token and group that the report upload below
        // needs.
        ModelUser user = signIn("MPO1");
        ModelReport mine = report("U1");
        // U1 is stored locally before the server has it. U2 will exist only on the server.
        DatabaseInitializer.addReport(db(), mine);
        HomeActivity activity = home();
        Bundle headers = new Bundle();
        // Each upload carries the same two headers: the app's fingerprint and the signed-in user's
        // token.
        headers.putString("appauthtoken", FingerPrint.getInstance().getFingerprint(activity));
        headers.putString("userauthtoken", user.getUsertoken());
        for (ModelReport sent : Arrays.asList(mine, report("U2"))) {
            sent.setMpGoup(user.getMpGroup());
            // The callbacks are left empty because completion is detected through server.reports()
            // instead.
            new NetworkRequestHandler(activity).setReport(sent, headers, new NetworkRequestInterface.networkResponse() {
                @Override
                public void successOrFailed(Object response, boolean status, int responseCode) {
                }

                @Override
                public void onFailure(String message) {
                }
            });
        }
        waitFor(() -> server.reports().size() == 2);

        // Running the report sync twice must not duplicate anything. Two stored rows remain, so
        // neither the local U1 nor a repeated fetch adds a copy.
        for (int sync = 0; sync < 2; sync++) {
            activity.findViewById(R.id.btnGetReport).performClick();
            waitFor(() -> text(activity, R.id.txtReportStatus).startsWith("Updated at"));
        }
        List<ModelReport> stored = DatabaseInitializer.getReport(db());
        assertEquals(2, stored.size());
        // The second stored row comes back from the server marked as pushed (1).
        assertEquals(1, stored.get(1).getIsPush());
        assertEquals("2 Sent today", text(activity, R.id.txtReportCount));
    }

    /**
     * Builds a report for D001 and P001 dated today. One getTodaysDate call gives day, month and
     * year at indexes 0, 1 and 2, and isPush is set to 1.
     */
    private static ModelReport report(String uniqueId) {
        String[] today = DateUtil.getTodaysDate("dd/MM/yyyy");
        ModelReport report = new ModelReport();
        report.setUniqueId(uniqueId);
        report.setDoctorID("D001");
        report.setProductCode("P001");
        report.setDayNumber(today[0]);
        report.setMonthNumber(today[1]);
        report.setYear(today[2]);
        report.setTrackingDateTime(DateUtil.getTime("yyyy-MM-dd HH:mm:ss"));
        report.setIsPush(1);
        return report;
    }

    @Test
    public void withoutANetworkNothingIsSent() {
        signIn("MPO1");
        HomeActivity activity = home();
        // With no active network info, the connectivity check fails before any request is made.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        activity.findViewById(R.id.btnGetProduct).performClick();
        // Nothing asynchronous starts here, so idling the looper once is enough and waitFor is not
        // needed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.internet_checking), latestToast());
        assertEquals(0, DatabaseInitializer.getCountProduct(db()));
    }

    @Test
    public void productTileOpensEProductOnceThereAreProducts() {
        signIn("MPO1");
        HomeActivity activity = home();

        // With no products stored, the product tile only shows a toast and the dashboard stays in
        // place.
        activity.findViewById(R.id.eProduct).performClick();
        assertEquals(activity.getString(R.string.alert_message_product_sync_now), latestToast());
        assertTrue(shown(activity) instanceof FragDashboard);

        storeProduct("P001");
        activity.findViewById(R.id.eProduct).performClick();
        assertTrue(shown(activity) instanceof FragProduct);
        // Back pops the product fragment and the dashboard returns.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof FragDashboard);
    }

    @Test
    public void detailingTileNeedsProductsDoctorsAndADownload() throws Exception {
        signIn("MPO1");
        HomeActivity activity = home();

        // The detailing tile checks its needs in a fixed order: products, then doctors, then a
        // downloaded product. Each click reports only the first one that is missing.
        activity.findViewById(R.id.eDetailing).performClick();
        assertEquals("Please sync your Product", latestToast());
        storeProduct("P001");
        activity.findViewById(R.id.eDetailing).performClick();
        assertEquals("Please sync your Doctor Today", latestToast());
        activity.findViewById(R.id.btnGetDoctor).performClick();
        // The doctor sync is awaited until three doctors are stored, so the next click gets past
        // the doctor check.
        waitFor(() -> DatabaseInitializer.getCountDoctor(db()) == 3);
        activity.findViewById(R.id.eDetailing).performClick();
        assertEquals("Please download at least one product content", latestToast());

        // Download status 1 on P001 meets the last need, and the tile then opens FragDetailing.
        DatabaseInitializer.updateProduct(db(), 1, "P001");
        activity.findViewById(R.id.eDetailing).performClick();
        assertTrue(shown(activity) instanceof FragDetailing);
    }

    @Test
    public void aboutListsItsRowsAndTheProfileShowsTheUser() {
        signIn("MPO1");
        HomeActivity activity = home();

        // Choosing the About menu item starts an activity that Robolectric records instead of
        // launching. That recorded intent is then used to build AboutUsActivity.
        shadowOf(activity).clickMenuItem(R.id.about);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals(3, ((RecyclerView) aboutUs.findViewById(R.id.aboutRecycler)).getAdapter().getItemCount());

        // The profile image replaces the dashboard with FragUserInfo, which shows the stored
        // user's name and group.
        activity.findViewById(R.id.profileImage).performClick();
        assertTrue(shown(activity) instanceof FragUserInfo);
        assertEquals("Rahim Uddin", text(activity, R.id.userName));
        assertEquals("G1", text(activity, R.id.userGroup));
    }

    @Test
    public void logoutAsksFirstThenSignsOut() {
        signIn("MPO1");
        HomeActivity activity = home();

        shadowOf(activity).clickMenuItem(R.id.logout);
        // The negative button keeps the user in the database and the activity alive.
        click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(DatabaseInitializer.getUser(db()));
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(R.id.logout);
        // The positive button deletes the user, starts LoginActivity and finishes the home
        // activity.
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertNull(DatabaseInitializer.getUser(db()));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSyncThatTheServerRefusesEndsTheSession() throws Exception {
        // storeUser is used instead of signIn, so the stored token is one the server rejects.
        storeUser("MPO1", "MPO", "G1", "a token the server no longer knows");
        HomeActivity activity = home();

        activity.findViewById(R.id.btnGetProduct).performClick();
        // The refusal arrives asynchronously as an alert dialog, so the test waits for it to
        // appear.
        waitFor(() -> latestAlert() != null);
        AlertDialog dialog = latestAlert();
        assertEquals("Authentication Error", title(dialog));
        // The user is already deleted while the dialog is still showing, before any button is
        // pressed.
        assertNull(DatabaseInitializer.getUser(db()));

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
