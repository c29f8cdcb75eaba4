/*
 * Hosts the app's main screens in one container. On first creation it shows the dashboard fragment
 * and asks for location permission. Later it swaps in other fragments when a fragment reports a
 * menu choice through onFragmentInteraction. Permission results that reach the activity are
 * forwarded to every attached fragment, so a fragment that asked through the activity can act on
 * them.
 */
package com.renvaren.it.e_detailing.activity;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.fragment.FragDashboard;
import com.renvaren.it.e_detailing.fragment.FragDetailing;
import com.renvaren.it.e_detailing.fragment.FragDoctor;
import com.renvaren.it.e_detailing.fragment.FragProduct;
import com.renvaren.it.e_detailing.fragment.FragReport;
import com.renvaren.it.e_detailing.fragment.FragUserInfo;
import com.renvaren.it.e_detailing.interfaces.OnFragmentInteractionListener;
import com.renvaren.it.e_detailing.interfaces.RequestPermissionListener;
import com.renvaren.it.e_detailing.utills.IDContainer;
import com.renvaren.it.e_detailing.utills.PermissionManager;

public class HomeActivity extends AppCompatActivity implements OnFragmentInteractionListener {

    /**
     * Request code sent with the location request; it comes back in onRequestPermissionsResult and
     * is forwarded with the other results to the fragments.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 124;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // savedInstanceState is non-null after a recreation such as a rotation, when the fragment
        // manager restores its own fragments; adding the dashboard again would stack a second
        // copy, and the permission prompt would repeat.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new FragDashboard())
                    .commit();
            /* reports carry the device's location: LocationUpdateIntentService needs the grant */
            new PermissionManager().requestPermission(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            }, LOCATION_PERMISSION_REQUEST, new RequestPermissionListener() {
                @Override
                public void onSuccess() {
                }

                /* a refusal changes nothing: presentations run without a location */
                @Override
                public void onFailed() {
                }
            });
        }
    }

    @Override
    public void onFragmentInteraction(int id) {
        Fragment fragment;
        switch (id) {
            case IDContainer.PRODUCT_FRAGMENT:
                fragment = new FragProduct();
                break;
            case IDContainer.DOCTOR_FRAGMENT:
                fragment = new FragDoctor();
                break;
            case IDContainer.DETAILING_FRAGMENT:
                fragment = new FragDetailing();
                break;
            case IDContainer.REPORTING_FRAGMENT:
                fragment = new FragReport();
                break;
            case IDContainer.USERINFO_FRAGMENT:
                fragment = new FragUserInfo();
                break;
            // Unknown ids return before any transaction, so the current screen stays.
            default:
                return;
        }
        // Each chosen screen replaces the container and goes on the back stack, so Back returns to
        // the previous one, e.g. dashboard, then products, then Back shows the dashboard again;
        // the dashboard itself was added without addToBackStack, so Back from it leaves the
        // activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /* FragProduct asks for storage permission through the activity: hand the answer on to it */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // getFragments lists only the fragments currently held by this manager, and each receives
        // every result, so a fragment has to check the request code itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
