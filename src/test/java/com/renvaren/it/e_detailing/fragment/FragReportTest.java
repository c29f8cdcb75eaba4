/*
 * Robolectric tests of the reporting screen that HomeActivity opens for REPORTING_FRAGMENT. They
 * run against the database from db() and the server that ServerTestCase supplies. openEReport
 * stores three reports and a doctor count of 4 for today, then opens the screen and keeps its
 * RecyclerView in list. The three reports are one sent and one draft for today, and one draft for
 * yesterday. Each test reads rows and header texts, switching to the draft tab with drafts() or to
 * another day with choose(). The sending tests check what the server recorded, and one stops the
 * server first so the send fails.
 */
package com.renvaren.it.e_detailing.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CalendarView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.ServerTestCase;
import com.renvaren.it.e_detailing.activity.HomeActivity;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.model.dataModel.doctorCount.Datum;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.utills.DateUtil;
import com.renvaren.it.e_detailing.utills.IDContainer;
import com.renvaren.it.e_detailing.utills.MPreference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FragReportTest extends ServerTestCase {

    private HomeActivity activity;
    private RecyclerView list;
    /**
     * Starts at the moment the test instance is built. JUnit makes a new instance for each test,
     * so openEReport moves it back exactly one day each time. Yesterday's stored report and the
     * day that choose() taps both come from this one value.
     */
    private final Calendar yesterday = Calendar.getInstance();

    /* today: one report sent to Dr. Ayesha Khan, one draft for Dr. Imran Hossain; yesterday: one draft; 4 doctors a day */
    @Before
    public void openEReport() {
        signIn("MPO1");
        DoctorsAndProducts.store(db(), true);
        yesterday.add(Calendar.DATE, -1);
        // report() reads index 0 as the day, 1 as the month and 2 as the year, the order of
        // dd/MM/yyyy. Yesterday's date is formatted the same way and split on "/" to give an array
        // of the same shape.
        String[] today = DateUtil.getTodaysDate("dd/MM/yyyy");
        // isPush 1 marks the sent report and 0 a draft: the first test expects the isPush 1 report
        // on the opening tab and the isPush 0 one under drafts.
        DatabaseInitializer.addReport(db(), report("S1", "D001", "Dr. Ayesha Khan", today, 1, "0"));
        DatabaseInitializer.addReport(db(), report("R1", "D002", "Dr. Imran Hossain", today, 0, "23.75"));
        DatabaseInitializer.addReport(db(), report("Y1", "D003", "Dr. Nusrat Jahan",
                DateUtil.getTime("dd/MM/yyyy", yesterday.getTimeInMillis()).split("/"), 0, "0"));
        // Only today's day number gets a count, which the header shows as "1/4 complete";
        // yesterday has none, and its header reads "0 complete".
        Datum count = new Datum();
        count.setDayNumber(today[0]);
        count.setDoctorCount("4");
        DatabaseInitializer.insertDoctorCount(db(), Collections.singletonList(count));
        MPreference.setString(context(), "MONTH", today[1]);

        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.onFragmentInteraction(IDContainer.REPORTING_FRAGMENT);
        // Runs the work that opening the fragment queued on the main looper before the list is
        // looked up, since Robolectric holds posted tasks until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recyclerView);
    }

    /**
     * Builds one report for a fixed product; latitude and longitude both take the latitude
     * argument.
     */
    private static ModelReport report(String uniqueId, String doctorId, String doctorName, String[] day, int isPush, String latitude) {
        ModelReport report = new ModelReport();
        report.setUniqueId(uniqueId);
        report.setDoctorID(doctorId);
        report.setDoctorName(doctorName);
        report.setProductCode("P001");
        report.setProductName("Cardiprin");
        report.setProductRate("3.50");
        // 75 seconds is 1 minute 15, which the first test expects the row to show as 00:01:15.
        report.setPromotionTime("75");
        report.setDayNumber(day[0]);
        report.setMonthNumber(day[1]);
        report.setYear(day[2]);
        // Reorders the day parts into year-month-day with a fixed 10:30:00 time, the stored form
        // from which the first test derives its expected date text.
        report.setTrackingDateTime(day[2] + "-" + day[1] + "-" + day[0] + " 10:30:00");
        report.setLatitude(latitude);
        report.setLongitude(latitude);
        report.setIsPush(isPush);
        report.setSendEmail(true);
        return report;
    }

    /**
     * Reads the text of a view in the given row. A missing id gives null from findViewById and so
     * a NullPointerException, and a view that is not a TextView fails the cast.
     */
    private String rowText(int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private String header(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the draft tab and idles the main looper, so the list and header show drafts before
     * the caller asserts.
     */
    private void drafts() {
        activity.findViewById(R.id.allDraft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* a tap on a day of the calendar, through the day's accessibility click */
    private void choose(Calendar day) {
        // The calendar gets an exact 320 by 400 size and a layout first, so its month views exist
        // with bounds before the search. The views are then walked depth-first, and each
        // accessibility provider is asked for the virtual node whose id is the day of the month.
        CalendarView calendar = activity.findViewById(R.id.calDate);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 320, 400);
        List<View> views = new ArrayList<>();
        collect(calendar, views);
        String description = DateFormat.format("dd MMMM yyyy", day).toString();
        for (View view : views) {
            AccessibilityNodeProvider provider = view.getAccessibilityNodeProvider();
            AccessibilityNodeInfo node = provider == null ? null : provider.createAccessibilityNodeInfo(day.get(Calendar.DATE));
            // A node counts only if its content description equals the date formatted as dd MMMM
            // yyyy. A month page that has the same day number but another month or year is
            // skipped.
            if (node != null && description.equals(String.valueOf(node.getContentDescription()))) {
                provider.performAction(day.get(Calendar.DATE), AccessibilityNodeInfo.ACTION_CLICK, null);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no laid-out view describes the day, so the test fails here instead of
        // asserting on an unchanged list.
        throw new AssertionError("no day " + description);
    }

    /**
     * Adds each view before its children, depth-first, so the calendar itself is checked first.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    @Test
    public void itOpensOnTodaysSentReportsAndTheDraftTabListsDrafts() {
        // On opening, only today's sent report is listed; today's draft and yesterday's report are
        // not.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Dr. Ayesha Khan", rowText(0, R.id.doctorName));
        assertEquals("Cardiprin", rowText(0, R.id.productName));
        assertEquals("3.50", rowText(0, R.id.productRate));
        assertEquals("00:01:15", rowText(0, R.id.promotionTime));
        // The expected text comes from the stored tracking time through the app's own converter,
        // so the test does not fix the display format.
        assertEquals(DateUtil.showDateConverter(DatabaseInitializer.getReport(db()).get(0).getTrackingDateTime()), rowText(0, R.id.dateTime));
        // Sent rows hide the send button, while draft rows show both send and delete.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btnSend).getVisibility());

        drafts();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Dr. Imran Hossain", rowText(0, R.id.doctorName));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.btnSend).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.btnDelete).getVisibility());
    }

    @Test
    public void theHeaderCountsTheDayAgainstItsDoctors() {
        // Today holds one sent report and one draft against 4 doctors.
        assertEquals("Send: 1", header(R.id.sends));
        assertEquals("Draft: 1", header(R.id.drafts));
        assertEquals("1/4 complete", header(R.id.completeStatus));
        ProgressBar progress = activity.findViewById(R.id.progressBar);
        // Runs main-looper tasks due within the next second before the bar is read, so values set
        // after a delay are in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 25 and 50 are 1 and 2 of the 4 doctors as percentages: the sent report alone, then the
        // sent report plus the draft.
        assertEquals(25, progress.getProgress());
        assertEquals(50, progress.getSecondaryProgress());
    }

    @Test
    public void anotherDayListsThatDaysReportsOnTheChosenTab() {
        // The draft tab is chosen before the day, and the list afterwards holds yesterday's draft,
        // so choosing a day keeps the chosen tab.
        drafts();
        MPreference.setString(context(), "MONTH", "13");
        choose(yesterday);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Dr. Nusrat Jahan", rowText(0, R.id.doctorName));
        assertEquals("Draft: 1", header(R.id.drafts));
        // No doctor count was stored for yesterday's day number.
        assertEquals("0 complete", header(R.id.completeStatus));
    }

    @Test
    public void sendingADraftMarksItSentAndSendsItsEmail() throws Exception {
        drafts();
        // Sends today's only draft. The test waits for the server's outbox to hold one email
        // before checking the posted report, the stored row and the header.
        row(list, 0).findViewById(R.id.btnSend).performClick();
        waitFor(() -> server.outbox().size() == 1);

        JsonObject sent = server.reports().get(0);
        assertEquals("R1", sent.get("uniqueId").getAsString());
        assertEquals("Address not present", sent.get("Address").getAsString());
        assertEquals("imran@clinic.example", server.outbox().get(0).get("Recipient").getAsString());
        // The draft is now stored with isPush 1, so the draft tab empties and the sent count rises
        // from 1 to 2.
        assertEquals(1, DatabaseInitializer.getReport(db()).get(1).getIsPush());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("Send: 2", header(R.id.sends));
        assertEquals("REPORT", title(latestAlert()));
    }

    @Test
    public void aFailedSendOffersAnEmailToSupport() throws Exception {
        // Stopping the server before the send makes the request fail; the test then waits for the
        // dialog that follows.
        server.stop();
        drafts();
        row(list, 0).findViewById(R.id.btnSend).performClick();
        waitFor(() -> latestAlert() != null);

        assertEquals("REPORT", title(latestAlert()));
        // The negative button of that dialog starts a chooser wrapping an email intent addressed
        // to support.
        click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The draft stays listed because it was not sent.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void deletingADraftAsksFirst() {
        drafts();
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        // Cancelling with the negative button deletes nothing, so all three seeded reports remain.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, DatabaseInitializer.getCountReport(db()));

        row(list, 0).findViewById(R.id.btnDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming removes the draft from the list, the store and the header count, leaving the
        // sent report and yesterday's draft.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(2, DatabaseInitializer.getCountReport(db()));
        assertEquals("Draft: 0", header(R.id.drafts));
    }
}
