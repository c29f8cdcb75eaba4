/*
 * Tests the product presentation screen. It loads a downloaded product's local HTML page into a
 * WebView, lets the presenter draw over it, and opens a feedback form when the page reports its
 * end. Saving the form writes a report and, with a network, sends the report and an optional email
 * to the server. Before each test a user is signed in and one product, its content row, one doctor
 * and the page file are stored. present() opens the screen for that product: with a doctorID it is
 * in presenting mode, without one it is only browsing. pageEnds() calls the JavaScript interface
 * as the page's script would, and feedback() looks up the form's fragment by its tag.
 */
package com.renvaren.it.e_detailing.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.ServerTestCase;
import com.renvaren.it.e_detailing.customHut.DrawOnBoard;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.dialogs.FeedBackRatingDialog;
import com.renvaren.it.e_detailing.fileSystems.FileDirectory;
import com.renvaren.it.e_detailing.location.LocationUpdateIntentService;
import com.renvaren.it.e_detailing.model.dataModel.doctorList.ModelDoctorList;
import com.renvaren.it.e_detailing.model.dataModel.modelContent.ModelContent;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SPActivityTest extends ServerTestCase {

    /**
     * These are the page's per-section times, section types and page counts. The three arrays have
     * equal lengths of two, which the activity accepts as valid feedback data.
     */
    private static final int[] TIMES = {4000, 9000};
    private static final String[] TYPES = {"Intro", "Summary"};
    private static final int[] COUNTS = {1, 1};

    /* Cardiprin downloaded, with its content row; Dr. Ayesha Khan synced */
    @Before
    public void storeProductAndDoctor() throws Exception {
        // Signing in grants both location permissions and stores a user in group G1, which later
        // shows up in the sent report.
        signIn("MPO1");
        ModelProductList product = new ModelProductList();
        product.setProductCode("P001");
        product.setProductName("Cardiprin");
        // Only a product marked as downloaded is expected to have a local page to open.
        product.setIsDownloaded(1);
        DatabaseInitializer.addProduct(db(), Collections.singletonList(product));
        ModelContent content = new ModelContent();
        content.setProductCode("P001");
        // This content URL is what the feedback email later carries as its FilePath.
        content.setURL_PDF("http://127.0.0.1:8089/content/G1/P001/brochure.pdf");
        DatabaseInitializer.insertContent(db(), content);
        ModelDoctorList doctor = new ModelDoctorList();
        doctor.setDoctorID("D001");
        doctor.setDoctorName("Dr. Ayesha Khan");
        doctor.setDoctorEmail("ayesha@clinic.example");
        doctor.setInstitutionName("City Hospital");
        DatabaseInitializer.insertAllDoctor(db(), Collections.singletonList(doctor));
        // The page is written where the activity looks for it, and mkdirs creates the hidden
        // folder chain first.
        File page = page();
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<html>Cardiprin</html>".getBytes());
    }

    private static File page() {
        return new File(FileDirectory.FileExternalDirectory() + "/.E_DETAILING/P001/index.html");
    }

    private SPActivity present(String doctorId) {
        return presentation(doctorId).get();
    }

    /**
     * This returns the controller rather than the activity so that a test can recreate the screen;
     * setup() has already run create, start and resume.
     */
    private ActivityController<SPActivity> presentation(String doctorId) {
        Intent intent = new Intent(context(), SPActivity.class).putExtra("productID", "P001");
        if (doctorId != null) {
            intent.putExtra("doctorID", doctorId);
        }
        return Robolectric.buildActivity(SPActivity.class, intent).setup();
    }

    private static WebView web(SPActivity activity) {
        return activity.findViewById(R.id.web);
    }

    /* the page's own call at its end: Android.showToast(times, types, pageCount) */
    private static void pageEnds(SPActivity activity, int[] times, String[] types, int[] counts) {
        ((SPActivity.WebAppInterface) shadowOf(web(activity)).getJavascriptInterface("Android")).showToast(times, types, counts);
        // Idling lets the work posted by the interface call, such as showing the form, run before
        // the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View feedback(SPActivity activity) {
        // The tag is "dialog". The method returns null both when the form was never shown and
        // after it has been dismissed.
        FeedBackRatingDialog dialog = (FeedBackRatingDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return dialog == null || !dialog.isAdded() ? null : dialog.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void networkOff(Context context) {
        // With no active network info, the activity sees no connection, which takes the offline
        // path when saving.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void opensTheProductsPageAndShowsTheDoctorsName() {
        SPActivity activity = present("D001");
        WebView web = web(activity);
        assertEquals("file://" + page().getPath(), shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("Android"));

        // onPageFinished is fired by hand, and the clock is moved on by a second so that the
        // delayed name push runs; the name reaches the page JSON-quoted.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("javascript:doctorName(\"Dr. Ayesha Khan\")", shadowOf(web).getLastLoadedUrl());

        // The toggle hides the name by sending a single space, and a second click sends the name
        // again.
        activity.findViewById(R.id.doctorShowHide).performClick();
        assertEquals("javascript:doctorName(' ')", shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.doctorShowHide).performClick();
        assertEquals("javascript:doctorName(\"Dr. Ayesha Khan\")", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Draws one horizontal stroke from (20,40) to (200,40) and renders the board into a bitmap.
     * The pixel at (100,40) lies on the stroke, so it holds the stroke colour, or 0 when the
     * eraser cleared it. The board must already be laid out, because its width and height size the
     * bitmap.
     */
    private static int stroke(DrawOnBoard board) {
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 40, 0));
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        return bitmap.getPixel(100, 40);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void writingModeDrawsInThePickedColourAndErases() {
        SPActivity activity = present("D001");
        DrawOnBoard board = activity.findViewById(R.id.drawOnBoard);
        activity.findViewById(R.id.editable).performClick();
        assertEquals(View.VISIBLE, board.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.floatingActionButtonEraser).getVisibility());
        // The board is measured and laid out by hand so that it has a real size before any stroke.
        board.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 320, 240);

        activity.findViewById(R.id.floatingActionButtonColorPicker).performClick();
        androidx.appcompat.app.AlertDialog picker = latestAlert();
        // Picking the fourth list item and confirming sets the pen colour that the next stroke is
        // checked against.
        picker.getListView().performItemClick(null, 3, 3);
        click(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFFFFFF00, stroke(board));

        // The eraser is a toggle: while it is on, a stroke leaves the pixel transparent, and
        // tapping it again brings back the picked colour.
        activity.findViewById(R.id.floatingActionButtonEraser).performClick();
        assertEquals(0, stroke(board));
        activity.findViewById(R.id.floatingActionButtonEraser).performClick();
        assertEquals(0xFFFFFF00, stroke(board));

        // Leaving writing mode hides the board and its tools and clears the drawing, so a fresh
        // render reads transparent at the stroked point.
        activity.findViewById(R.id.editable).performClick();
        assertEquals(View.GONE, board.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.floatingActionButtonColorPicker).getVisibility());
        Bitmap cleared = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(cleared));
        assertEquals(0, cleared.getPixel(100, 40));
    }

    @Test
    public void backWhilePresentingAsksBeforeExiting() {
        SPActivity presenting = present("D001");
        presenting.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(presenting.isFinishing());
        presenting.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(presenting.isFinishing());

        SPActivity browsing = present(null);
        browsing.onBackPressed();
        assertTrue(browsing.isFinishing());
    }

    @Test
    public void theLocationServicesUpdatesGoIntoTheReport() throws Exception {
        SPActivity activity = present("D001");
        // The screen starts the location service itself, and the test runs that service under its
        // own controller.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(LocationUpdateIntentService.class.getName(), started.getComponent().getClassName());

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled before the service starts so that its updates come from the simulated GPS
        // fix.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.buildService(LocationUpdateIntentService.class, started).create().startCommand(0, 1);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(23.75);
        location.setLongitude(90.5);
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The service's broadcast is limited to the app's own package.
        assertEquals(activity.getPackageName(), broadcasts.get(broadcasts.size() - 1).getPackage());
        // The activity sets this flag once it has tried to turn the fix into an address, which
        // happens off the main thread.
        waitFor(() -> activity.getAddress);

        // The network goes off only after the lookup, so the offline save still carries the
        // coordinates and the lookup result.
        networkOff(activity);
        pageEnds(activity, TIMES, TYPES, COUNTS);
        feedback(activity).findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ModelReport draft = DatabaseInitializer.getReport(db()).get(0);
        // The coordinates are stored as the text forms of the doubles, 23.75 and 90.5.
        assertEquals("23.75", draft.getLatitude());
        assertEquals("90.5", draft.getLongitude());
        // looked up with the network on: this device's geocoder knows no address there
        assertEquals("Address not present", draft.getAddress());
    }

    @Test
    public void thePagesEndOpensTheFeedbackOnlyWhenPresenting() {
        SPActivity browsing = present(null);
        pageEnds(browsing, TIMES, TYPES, COUNTS);
        // Without a doctor, the page's end only shows a toast and opens no form.
        assertEquals("This is not presentation mode", latestToast());
        assertNull(feedback(browsing));

        SPActivity presenting = present("D001");
        pageEnds(presenting, new int[]{4000}, TYPES, new int[]{1});
        // Data of mismatched lengths is rejected: one time against two types and one count makes
        // the toast report Time:1 Page:2 PageCount:1.
        assertEquals("Problem with feedback data.Error Time:1 Page:2 PageCount:1", ShadowToast.getTextOfLatestToast());
        assertNull(feedback(presenting));

        pageEnds(presenting, TIMES, TYPES, COUNTS);
        View feedback = feedback(presenting);
        // The form is filled in from the stored product and doctor, including the doctor's
        // institution.
        assertEquals("Cardiprin", text(feedback, R.id.txtProductName));
        assertEquals("Dr. Ayesha Khan", text(feedback, R.id.txtDoctorName));
        assertEquals("City Hospital", text(feedback, R.id.txtAddressName));
    }

    @Test
    public void eachRatingShowsItsWordAndMovesItsAverage() {
        SPActivity activity = present("D001");
        pageEnds(activity, TIMES, TYPES, COUNTS);
        View feedback = feedback(activity);

        /* one rating at a time, each shown before the next; the items left unrated count for nothing */
        for (int[] rating : new int[][]{{R.id.rating_availability_of_product, 5}, {R.id.rating_price_rating, 1}, {R.id.rating_presentation_rating, 4}}) {
            ((RatingBar) feedback.findViewById(rating[0])).setRating(rating[1]);
            // Running the looper one second after each rating lets that rating's update on the
            // form run before the next rating is set.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        // Here 5 maps to Best, 1 to Worst and 4 to Better.
        assertEquals("Best", text(feedback, R.id.status_availability_of_product));
        assertEquals("Worst", text(feedback, R.id.status_price_rating));
        assertEquals("Better", text(feedback, R.id.status_presentation_rating));
        // Both averages are shown with two decimals.
        assertEquals("3.00", text(feedback, R.id.txt_total_rate));
        assertEquals("4.00", text(feedback, R.id.txt_other_rate));
    }

    @Test
    public void theFeedbackFormKeepsItsVisitWhenTheScreenIsRecreated() {
        ActivityController<SPActivity> controller = presentation("D001");
        pageEnds(controller.get(), TIMES, TYPES, COUNTS);
        // Recreating the screen must bring the form back with the same product and doctor.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View feedback = feedback(controller.get());
        assertEquals("Cardiprin", text(feedback, R.id.txtProductName));

        networkOff(controller.get());
        feedback.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A save made after recreation still records the original doctor, so the visit survived in
        // the restored form.
        assertEquals("D001", DatabaseInitializer.getReport(db()).get(0).getDoctorID());
    }

    @Test
    public void anInvalidEmailSavesNothing() {
        SPActivity activity = present("D001");
        pageEnds(activity, TIMES, TYPES, COUNTS);
        View feedback = feedback(activity);
        ((TextView) feedback.findViewById(R.id.txt_email)).setText("not an email");
        feedback.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The email is checked before anything is written, so a bad address stores no report at
        // all.
        assertEquals("Please give valid Email address", latestToast());
        assertEquals(0, DatabaseInitializer.getCountReport(db()));
    }

    @Test
    public void saveSendsTheReportAndTheEmail() throws Exception {
        SPActivity activity = present("D001");
        pageEnds(activity, TIMES, TYPES, COUNTS);
        View feedback = feedback(activity);
        ((RatingBar) feedback.findViewById(R.id.ratingOverallRating)).setRating(4);
        ((AppCompatCheckBox) feedback.findViewById(R.id.sendEmail)).setChecked(true);
        feedback.findViewById(R.id.btn_save).performClick();
        // Checking sendEmail makes the save post an email as well, so the test waits until the
        // server's outbox holds one.
        waitFor(() -> server.outbox().size() == 1);

        ModelReport stored = DatabaseInitializer.getReport(db()).get(0);
        // After a successful upload the report is flagged as pushed, and the overall rating of 4
        // is stored as the text 4.0.
        assertEquals(1, stored.getIsPush());
        assertEquals("4.0", stored.getOverall());
        List<com.google.gson.JsonObject> sent = server.reports();
        assertEquals(stored.getUniqueId(), sent.get(0).get("uniqueId").getAsString());
        // The server receives the group under the key MPGoup, spelled as the app sends it.
        assertEquals("G1", sent.get(0).get("MPGoup").getAsString());
        assertEquals("ayesha@clinic.example", server.outbox().get(0).get("Recipient").getAsString());
        assertEquals("http://127.0.0.1:8089/content/G1/P001/brochure.pdf", server.outbox().get(0).get("FilePath").getAsString());
        // A sent report also gives tracker row 3 a real time.
        assertFalse("00:00".equals(DatabaseInitializer.getMenuUpdate(db(), "3").get(3).getUpdatedAt()));

        // The REPORT alert confirms the upload, and its positive button ends the presentation.
        assertEquals("REPORT", title(latestAlert()));
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutANetworkTheReportStaysADraft() {
        SPActivity activity = present("D001");
        pageEnds(activity, TIMES, TYPES, COUNTS);
        networkOff(activity);
        feedback(activity).findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Offline, the report is still stored, but with isPush 0, and a No Internet alert is shown
        // with nothing sent.
        assertEquals("No Internet", title(latestAlert()));
        assertEquals(0, DatabaseInitializer.getReport(db()).get(0).getIsPush());
        assertTrue(server.reports().isEmpty());
    }

    @Test
    public void cancelClosesTheFormAndDiscardEndsThePresentation() {
        SPActivity activity = present("D001");
        pageEnds(activity, TIMES, TYPES, COUNTS);
        // Cancel only closes the form, so the page can end again and reopen it.
        feedback(activity).findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(feedback(activity));
        assertFalse(activity.isFinishing());

        pageEnds(activity, TIMES, TYPES, COUNTS);
        // Discard finishes the screen without storing any report.
        feedback(activity).findViewById(R.id.btn_discard).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, DatabaseInitializer.getCountReport(db()));
    }
}
