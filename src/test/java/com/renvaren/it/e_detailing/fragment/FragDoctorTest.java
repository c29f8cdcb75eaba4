/*
 * Robolectric tests for the doctor screen, where a doctor list sits beside a drawer that lists the
 * downloaded products. Each test calls openEDoctor itself to choose whether products count as
 * downloaded. The tests then tap rows with the frame-drawing tap so the drawer animation can
 * finish. They check the search filtering, whether the drawer is open and in what order it lists
 * products, the blocks on reports already made today, and the intent or location-settings request
 * that follows.
 */
package com.renvaren.it.e_detailing.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.ServerTestCase;
import com.renvaren.it.e_detailing.activity.HomeActivity;
import com.renvaren.it.e_detailing.activity.SPActivity;
import com.renvaren.it.e_detailing.utills.IDContainer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FragDoctorTest extends ServerTestCase {

    private HomeActivity activity;

    /**
     * Stores the user, the doctors and the products with the given download flag, and turns
     * location on. It then switches HomeActivity straight to the doctor fragment and idles so the
     * fragment's views exist.
     */
    private void openEDoctor(boolean downloaded) {
        signIn("MPO1");
        DoctorsAndProducts.store(db(), downloaded);
        DoctorsAndProducts.location(context(), true);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.onFragmentInteraction(IDContainer.DOCTOR_FRAGMENT);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView doctors() {
        return activity.findViewById(R.id.doctorRecycler);
    }

    private RecyclerView drawer() {
        return activity.findViewById(R.id.left_drawer);
    }

    /* a tap, then a second of frames: the drawer slides as the screen is drawn */
    private void tap(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        View screen = activity.getWindow().getDecorView();
        // One bitmap the size of the decor view is reused for every frame. Bitmap.createBitmap
        // throws if the view has not been laid out to a non-zero size.
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Twenty steps of 50 ms move the clock one second in total, and each step also draws a
        // frame.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(new Canvas(frame));
        }
    }

    private boolean drawerOpen() {
        // The drawer is checked at Gravity.LEFT, the side that holds the product list.
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT);
    }

    @Test
    public void theSearchFiltersDoctorsAndItsCloseButtonRestoresThem() throws Exception {
        openEDoctor(true);
        assertEquals(3, doctors().getAdapter().getItemCount());
        SearchView search = find(activity.getWindow().getDecorView(), SearchView.class);

        // After filterOnly the list still shows all three doctors. Only a query typed into the
        // SearchView narrows it, as the next lines show.
        filterOnly(doctors(), "lake");
        assertEquals(3, doctors().getAdapter().getItemCount());
        // The search matches more than names: "lake" and "mbbs, md" each leave one doctor. The
        // lowercase "d002" finds D002, so the code is matched regardless of case.
        search.setQuery("lake", false);
        waitFor(() -> doctors().getAdapter().getItemCount() == 1);
        assertEquals("Dr. Ayesha Khan(D001)", ((TextView) row(doctors(), 0).findViewById(R.id.doctorName)).getText().toString());
        search.setQuery("mbbs, md", false);
        waitFor(() -> doctors().getAdapter().getItemCount() == 1);
        search.setQuery("d002", false);
        waitFor(() -> "Dr. Imran Hossain(D002)".equals(((TextView) row(doctors(), 0).findViewById(R.id.doctorName)).getText().toString()));

        // The close button clears the query and all three doctors return.
        search.findViewById(R.id.search_close_btn).performClick();
        waitFor(() -> doctors().getAdapter().getItemCount() == 3);
    }

    @Test
    public void selectingADoctorOpensTheDrawerWithItsProductsFirst() {
        openEDoctor(true);
        // The first tap selects D001 and opens the drawer with D001's product, Glucolin, first.
        tap(doctors(), 0, R.id.docMainLayout);
        assertTrue(drawerOpen());
        assertEquals(2, drawer().getAdapter().getItemCount());
        assertEquals("Glucolin", ((TextView) row(drawer(), 0).findViewById(R.id.productName)).getText().toString());

        // A second tap on the same doctor closes the drawer.
        tap(doctors(), 0, R.id.docMainLayout);
        assertFalse(drawerOpen());
    }

    @Test
    public void withoutDownloadsTheDrawerSaysSo() {
        // With no products downloaded, the drawer shows the noProduct text instead of rows.
        openEDoctor(false);
        TextView noProduct = activity.findViewById(R.id.noProduct);
        assertEquals(View.VISIBLE, noProduct.getVisibility());
        assertTrue(noProduct.getText().toString().startsWith("No Downloaded Product"));
    }

    @Test
    public void aProductInTheDrawerStartsThePresentationForTheSelectedDoctor() {
        openEDoctor(true);
        // Tapping a drawer product before any doctor is selected only shows a toast.
        tap(drawer(), 0, R.id.rootLayout);
        assertEquals("Please select a doctor first", latestToast());

        tap(doctors(), 0, R.id.docMainLayout);
        tap(drawer(), 0, R.id.rootLayout);
        Intent presentation = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPActivity.class.getName(), presentation.getComponent().getClassName());
        // The drawer's row 0 is P002 because it belongs to the selected D001.
        assertEquals("P002", presentation.getStringExtra("productID"));
        assertEquals("D001", presentation.getStringExtra("doctorID"));
    }

    @Test
    public void aReportAlreadyMadeTodayIsNotPresentedAgain() {
        openEDoctor(true);
        // Today's reports for D001: P002 is marked 1 and is refused with today_send, while P001 is
        // marked 0 and is refused with today_draft.
        DoctorsAndProducts.reported(db(), "D001", "P002", 1);
        DoctorsAndProducts.reported(db(), "D001", "P001", 0);
        tap(doctors(), 0, R.id.docMainLayout);

        tap(drawer(), 0, R.id.rootLayout);
        assertEquals(activity.getString(R.string.today_send), latestToast());
        // The first tap closes the drawer and the second reopens it with D001 still selected, so
        // row 1 (P001) can be reached.
        tap(doctors(), 0, R.id.docMainLayout);
        tap(doctors(), 0, R.id.docMainLayout);
        tap(drawer(), 1, R.id.rootLayout);
        assertEquals(activity.getString(R.string.today_draft), latestToast());
        // Neither refused product started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withLocationOffTheUserIsSentToTheSettings() {
        openEDoctor(true);
        // With location off, the drawer tap raises the Location Off dialog. Its positive button
        // opens the system location settings.
        DoctorsAndProducts.location(context(), false);
        tap(doctors(), 0, R.id.docMainLayout);
        tap(drawer(), 0, R.id.rootLayout);

        assertEquals("Location Off", title(latestAlert()));
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
