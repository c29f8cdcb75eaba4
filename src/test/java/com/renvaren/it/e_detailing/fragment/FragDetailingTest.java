/*
 * Robolectric tests for the detailing screen, which holds a doctor list and a product list side by
 * side. Before each test, openEDetailing stores the doctors and downloaded products, turns
 * location on and switches HomeActivity straight to the detailing fragment. The tests tap rows,
 * type into the search field and choose spinner categories. They then check the filtering, the
 * product order, the toasts and the intent sent to SPActivity.
 */
package com.renvaren.it.e_detailing.fragment;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.ServerTestCase;
import com.renvaren.it.e_detailing.activity.HomeActivity;
import com.renvaren.it.e_detailing.activity.SPActivity;
import com.renvaren.it.e_detailing.utills.IDContainer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FragDetailingTest extends ServerTestCase {

    /**
     * These fields are set in openEDetailing before every test and read by all of them.
     */
    private HomeActivity activity;
    private RecyclerView doctors;
    private RecyclerView products;

    @Before
    public void openEDetailing() {
        signIn("MPO1");
        DoctorsAndProducts.store(db(), true);
        DoctorsAndProducts.location(context(), true);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment is opened directly, which skips the dashboard tile's checks. Idling
        // afterwards commits the transaction so both lists can be found.
        activity.onFragmentInteraction(IDContainer.DETAILING_FRAGMENT);
        shadowOf(Looper.getMainLooper()).idle();
        doctors = activity.findViewById(R.id.doctorRecyclerView);
        products = activity.findViewById(R.id.productRecyclerView);
    }

    /**
     * Idling after the click runs any work the row's handler posted, such as toasts and list
     * updates.
     */
    private void tap(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String productName(int position) {
        return ((TextView) row(products, position).findViewById(R.id.productName)).getText().toString();
    }

    @Test
    public void theSpinnerChoosesWhatTheSearchFilters() throws Exception {
        assertEquals(3, doctors.getAdapter().getItemCount());
        assertEquals(2, products.getAdapter().getItemCount());
        SearchView search = activity.findViewById(R.id.productSearch);
        Spinner spinner = activity.findViewById(R.id.spinner);

        // Until a spinner category is chosen, typing shows a prompt toast and filters nothing.
        search.setQuery("dr", false);
        assertEquals("please select first search category", latestToast());
        // Position 1 makes the search filter doctors and position 2 makes it filter products, as
        // the two waits that follow show.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        search.setQuery("imran", false);
        waitFor(() -> doctors.getAdapter().getItemCount() == 1);
        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        search.setQuery("gluc", false);
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        assertEquals("Glucolin", productName(0));
    }

    @Test
    public void aDoctorSearchUnderwayKeepsTheSelectedDoctorUntilItsListShows() throws Exception {
        // D003 is selected and then the doctor list is filtered to "imran". The intent still names
        // D003, so the pending doctor search does not replace the selection.
        tap(doctors, 2, R.id.docMainLayout);
        filterOnly(doctors, "imran");
        tap(products, 0, R.id.rootLayout);
        assertEquals("D003", shadowOf(activity).getNextStartedActivity().getStringExtra("doctorID"));
    }

    @Test
    public void selectingADoctorPutsItsProductsFirst() {
        // Cardiprin leads until D001 is selected. D001's own product, Glucolin, then moves to the
        // top.
        assertEquals("Cardiprin", productName(0));
        tap(doctors, 0, R.id.docMainLayout);
        assertEquals("Doc: Dr. Ayesha Khan selected", latestToast());
        assertEquals("Glucolin", productName(0));
    }

    @Test
    public void aProductStartsThePresentationOnlyForASelectedDoctorNotYetReported() {
        // With no doctor selected, tapping a product shows a toast instead of starting anything.
        tap(products, 0, R.id.rootLayout);
        assertEquals("Please select a doctor first", latestToast());

        tap(doctors, 0, R.id.docMainLayout);
        // A draft report (0) already made today for D001 and P002 blocks Glucolin, which is now
        // row 0, with the today_draft toast.
        DoctorsAndProducts.reported(db(), "D001", "P002", 0);
        tap(products, 0, R.id.rootLayout);
        assertEquals(activity.getString(R.string.today_draft), latestToast());

        // With location off, row 1 (P001) shows the Location Off dialog and no activity starts.
        DoctorsAndProducts.location(context(), false);
        tap(products, 1, R.id.rootLayout);
        assertEquals("Location Off", title(latestAlert()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With location back on, the same row starts SPActivity carrying both the product id and
        // the doctor id.
        DoctorsAndProducts.location(context(), true);
        tap(products, 1, R.id.rootLayout);
        Intent presentation = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPActivity.class.getName(), presentation.getComponent().getClassName());
        assertEquals("P001", presentation.getStringExtra("productID"));
        assertEquals("D001", presentation.getStringExtra("doctorID"));
    }
}
