package com.renvaren.it.e_detailing;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/* What every test of the app shares: the app's database, the latest ToastBiscuit text, waiting for callbacks */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected AppDatabase db() {
        return AppDatabase.getAppDatabase(context());
    }

    /* AppDatabase is a process-wide singleton: each test starts on a new database */
    @After
    public void closeDatabase() throws Exception {
        // Reaches the private static INSTANCE by reflection, so renaming that field breaks every
        // test's teardown.
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        AppDatabase db = (AppDatabase) instance.get(null);
        if (db != null) {
            db.close();
        }
        // Clearing the field makes the next db() build a new database. Closing alone would leave
        // the closed instance in place.
        instance.set(null, null);
    }

    /* a user as the server hands it back at sign-in, stored as LoginActivity stores it */
    protected ModelUser storeUser(String userId, String designation, String mpGroup, String token) {
        ModelUser user = new ModelUser();
        user.setUserid(userId);
        user.setEmpName("Test " + userId);
        user.setDesignation(designation);
        user.setMpGroup(mpGroup);
        user.setUsertoken(token);
        DatabaseInitializer.insertUser(db(), user);
        // The menu tracker rows are seeded after the user, in the same order as at sign-in.
        DatabaseInitializer.insertMenuDataFirstTime(db(), context());
        return user;
    }

    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. Otherwise it reads the message view inside
        // the toast's own layout.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    /* the showing AppCompat alert, as the user sees it */
    protected static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null for a dismissed dialog or a non-AppCompat dialog.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    protected static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs what the click posts, such as the dismiss and the button's listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* the view of a RecyclerView's row, laid out at a tablet's size */
    protected static View row(RecyclerView list, int position) {
        // Lets adapter updates posted to the main thread land before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // A 1280 x 4000 px layout binds many rows at once. A row that is not laid out has no view
        // holder, and the lookup then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /* the first view of a type in a view tree, such as a menu's action view */
    protected static <T extends View> T find(View root, Class<T> type) {
        // The search is depth-first, and the root itself counts as a match.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /* the half of a search that Android runs on its filter thread, before the main thread shows the result
       (Robolectric's Filter runs both halves at once) */
    protected static void filterOnly(RecyclerView list, String query) throws Exception {
        // performFiltering is protected, hence the reflection. publishResults never runs, so the
        // list keeps showing its old rows.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(((Filterable) list.getAdapter()).getFilter(), query);
    }

    /* runs the main looper until the condition holds: network and database callbacks come back on it */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 15 s, checking again every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Idles before each sleep so callbacks posted by background threads get to run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs whatever the final callback posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
