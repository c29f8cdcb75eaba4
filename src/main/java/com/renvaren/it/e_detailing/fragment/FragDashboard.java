/*
 * Runs a dashboard screen inside HomeActivity. It shows local counts for products, doctors and
 * reports, starts three server syncs, and routes taps to other screens through the host's
 * OnFragmentInteractionListener. Each sync button first checks connectivity through NetObserver.
 * It then sets a busy flag, spins the button and sends a NetworkRequestHandler call carrying the
 * device fingerprint and the user token. Each callback writes into the Room database through
 * DatabaseInitializer and then calls HandlerValueAnimator, which refreshes every label, marks that
 * sync as updated or failed, stops its spinner and clears its flag. The busy flags also keep the
 * user out of a section while its data is syncing.
 */
package com.renvaren.it.e_detailing.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.activity.AboutUsActivity;
import com.renvaren.it.e_detailing.activity.HomeActivity;
import com.renvaren.it.e_detailing.activity.LoginActivity;
import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.fileSystems.FileDirectory;
import com.renvaren.it.e_detailing.interfaces.InternetInterface;
import com.renvaren.it.e_detailing.interfaces.NetworkRequestInterface;
import com.renvaren.it.e_detailing.interfaces.OnFragmentInteractionListener;
import com.renvaren.it.e_detailing.model.dataModel.MenuUpdateModelTracker;
import com.renvaren.it.e_detailing.model.dataModel.doctorCount.DoctorCount;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.model.dataModel.pwds.DetailList;
import com.renvaren.it.e_detailing.model.dataModel.pwds.ModelPWDS;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;
import com.renvaren.it.e_detailing.model.networkModel.ResponseWrapperArray;
import com.renvaren.it.e_detailing.model.networkRequest.NetworkRequestHandler;
import com.renvaren.it.e_detailing.utills.DateUtil;
import com.renvaren.it.e_detailing.utills.FingerPrint;
import com.renvaren.it.e_detailing.utills.IDContainer;
import com.renvaren.it.e_detailing.utills.MPreference;
import com.renvaren.it.e_detailing.utills.NetObserver;
import com.renvaren.it.e_detailing.utills.ToastBiscuit;
import com.renvaren.it.e_detailing.utills.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Handles taps on the section icons, their surrounding layouts and the profile picture through
 * onClick. The three sync buttons get their own anonymous listeners in clickListener instead.
 */
public class FragDashboard extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read back into mParam1 and mParam2 in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = FragDashboard.class.getSimpleName();
    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed checks it for null before
     * forwarding a navigation request.
     */
    private OnFragmentInteractionListener mListener;
    private LinearLayout productLayout;
    Context mContext;
    private ImageView eProduct;
    private LinearLayout product;
    private TextView productTitle;
    private TextView productCount;
    private TextView productDemoText;
    private LinearLayout doctorLayout;
    private TextView txtDoctorTitle;
    private TextView txtDoctorCount;
    private TextView txtDoctorDemo;
    private LinearLayout reportLayout;
    private TextView txtReportTitle;
    private TextView txtReportCount;
    private TextView txtReportDemo;
    private LinearLayout detailingLayout;
    private LinearLayout detailing;
    private TextView detailingTitle;
    private TextView detailingCount;
    private TextView detailingDemoText;
    private ImageView eDoctor;
    private ImageView eReport;
    private ImageView eDetailing;
    private ImageView imgProductSign;
    private TextView txtProductStatus;
    private ImageButton btnGetProduct;
    private ImageView imgDoctorSign;
    private TextView txtDoctorStatus;
    private ImageButton btnGetDoctor;
    private ImageView imgReportSign;
    private TextView txtReportStatus;
    private ImageButton btnGetReport;
    private ImageView imgDetailingSign;
    private TextView txtDetailingStatus;
    private TextView userProfileLastLogin;
    private ImageButton btnGetDetailing;
    /**
     * A new animator is created each time a sync starts. HandlerValueAnimator stops whichever one
     * the field holds at that moment.
     */
    ObjectAnimator valueAnimatorDoctor, valueAnimatorProduct, valueAnimatorReport;
    private NetObserver netObserver;
    /**
     * Busy flags, one per sync. Each is set to true when its sync starts and reset in
     * HandlerValueAnimator or onResume. While true, a second tap on the same sync button does
     * nothing, and the access methods refuse to open that section.
     */
    public Boolean btnGetReportBool = false, btnGetDoctorBool = false, btnGetProductBool = false;
    /**
     * Rebuilt from scratch on every setProductMatching call. It holds the product codes from the
     * latest server response.
     */
    private ArrayList<String> serverProductCodeList;
    private int productCountInt = 0;
    private int doctorCountInt = 0;
    private ImageView profileImage;
    private TextView profileName, deg;
    /**
     * Tappable rows wrapping each section. onClick sends each row to the same access method as
     * that section's icon.
     */
    private LinearLayout mProductLayoutAccess,mDoctorLayoutAccess,mReportLayoutAccess,mDetailLayoutAccess,mUserLayoutAccess;

    public FragDashboard() {
        // Required empty public constructor
    }

    private String mParam1;
    private String mParam2;

    /**
     * Packs the two strings into the arguments Bundle so they survive the fragment being recreated
     * by the system.
     */
    public static FragDashboard newInstance(String param1, String param2) {
        FragDashboard fragment = new FragDashboard();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Binds every view field from the inflated layout. It must run before clickListener,
     * setDatabaseOperation or any sync callback, because all of them write to these fields
     * directly.
     */
    private void initViews(View v) {
        productLayout = v.findViewById(R.id.productLayout);
        product = v.findViewById(R.id.product);
        productTitle = v.findViewById(R.id.productTitle);
        productCount = v.findViewById(R.id.productCount);
        // This field is declared further down the class and is written only by
        // setDatabaseOperation.
        txtReportMonthCount = v.findViewById(R.id.txtReportMonthCount);
        productDemoText = v.findViewById(R.id.productDemoText);
        imgProductSign = v.findViewById(R.id.imgProductSign);
        txtProductStatus = v.findViewById(R.id.txtProductStatus);
        btnGetProduct = v.findViewById(R.id.btnGetProduct);
        doctorLayout = v.findViewById(R.id.doctorLayout);
        txtDoctorTitle = v.findViewById(R.id.txtDoctorTitle);
        txtDoctorCount = v.findViewById(R.id.txtDoctorCount);
        txtDoctorDemo = v.findViewById(R.id.txtDoctorDemo);
        imgDoctorSign = v.findViewById(R.id.imgDoctorSign);
        txtDoctorStatus = v.findViewById(R.id.txtDoctorStatus);
        btnGetDoctor = v.findViewById(R.id.btnGetDoctor);
        reportLayout = v.findViewById(R.id.reportLayout);
        txtReportTitle = v.findViewById(R.id.txtReportTitle);
        txtReportCount = v.findViewById(R.id.txtReportCount);
        txtReportDemo = v.findViewById(R.id.txtReportDemo);
        imgReportSign = v.findViewById(R.id.imgReportSign);
        txtReportStatus = v.findViewById(R.id.txtReportStatus);
        btnGetReport = v.findViewById(R.id.btnGetReport);
        detailingLayout = v.findViewById(R.id.detailingLayout);
        detailing = v.findViewById(R.id.detailing);
        detailingTitle = v.findViewById(R.id.detailingTitle);
        detailingCount = v.findViewById(R.id.detailingCount);
        detailingDemoText = v.findViewById(R.id.detailingDemoText);
        imgDetailingSign = v.findViewById(R.id.imgDetailingSign);
        txtDetailingStatus = v.findViewById(R.id.txtDetailingStatus);
        userProfileLastLogin = v.findViewById(R.id.userProfileLastLogin);
        btnGetDetailing = v.findViewById(R.id.btnGetDetailing);

        eProduct = v.findViewById(R.id.eProduct);
        eDoctor = v.findViewById(R.id.eDoctor);
        eReport = v.findViewById(R.id.eReport);
        eDetailing = v.findViewById(R.id.eDetailing);
        profileImage = v.findViewById(R.id.profileImage);
        profileName = v.findViewById(R.id.profileName);
        deg = v.findViewById(R.id.deg);
        mProductLayoutAccess = v.findViewById(R.id.productLayoutAccess);
        mDoctorLayoutAccess = v.findViewById(R.id.doctorLayoutAccess);
        mReportLayoutAccess = v.findViewById(R.id.reportLayoutAccess);
        mDetailLayoutAccess = v.findViewById(R.id.detailLayoutAccess);
        mUserLayoutAccess = v.findViewById(R.id.userLayoutAccess);

    }

    /**
     * Shows the number of drafts saved within the last month, as set in setDatabaseOperation.
     */
    private TextView txtReportMonthCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_frag_dashboard, container, false);
        // The casts below require the hosting activity to be a HomeActivity. Any other host throws
        // ClassCastException here.
        mContext = getActivity();
        initViews(view);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
        setMenuVisibility(true);
        ((HomeActivity)mContext).getSupportActionBar().show();
        ((HomeActivity)mContext).getSupportActionBar().setTitle( "eDetail Board");
        ((HomeActivity)mContext).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((HomeActivity)mContext).getSupportActionBar().setHomeButtonEnabled(false);
        // Firebase
        FirebaseCrashlytics.getInstance().setUserId(UserManager.getUser(mContext).getUserid());
        // Image loading errors are swallowed so that a bad bitmap cannot stop the rest of the view
        // from being set up.
        try {
            // If IDContainer holds a bitmap, Glide shows it circle-cropped with the default avatar
            // as the placeholder. Otherwise the default avatar is set directly.
            if (IDContainer.getBitmap() != null) {
                try {
                    Glide.with(this).asBitmap().load(IDContainer.getBitmap()).apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.boy)
                            .into(profileImage);
                } catch (Exception e) {
                    e.getStackTrace();
                }
            } else {
                profileImage.setImageResource(R.drawable.boy);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

        // Name and designation are filled only when a stored user exists, so the labels keep their
        // layout defaults otherwise.
        ModelUser user = UserManager.getUser(mContext);
        if (user != null) {
            profileName.setText(user.getEmpName());
            deg.setText(user.getDesignation());
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnFragmentInteractionListener fails
        // immediately with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference lets the activity be released. Any later onButtonPressed call is
        // ignored.
        mListener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // work with UI
        netObserver = new NetObserver(mContext);
        clickListener();
        // Fills every count and last-updated label from the database each time the view is
        // recreated.
        setDatabaseOperation();

    }

    /**
     * Returns true, after showing a toast, when the stored designation equals TM or RSM ignoring
     * case. For example, "rsm" gives true. Callers treat true as "stop here". A missing or empty
     * designation shows a support message but returns false, so access continues.
     */
    public boolean accessByDeg() {
        String deg = UserManager.getUser(mContext).getDesignation();
        boolean isAccess = false;
        if (deg == null || deg.isEmpty()) {


            ToastBiscuit.makeText(mContext, "Your designation not found. please call customer support", ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
        }
        // The null check is repeated because the first branch only warns and does not return.
        if (deg != null && (deg.equalsIgnoreCase("TM") || deg.equalsIgnoreCase("RSM"))) {
            isAccess = true;
            ToastBiscuit.makeText(mContext, "you are logged as  " + deg + " .you can't access or sync doctor/report.", ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
        }
        return isAccess;
    }

    public void productAccess() {

        // Products can be opened regardless of designation. They are blocked only while a product
        // sync runs, or when the local product table is empty.
        if (btnGetProductBool) {
            ToastBiscuit.makeText(mContext, mContext.getResources().getString(R.string.alert_message_data_sync), ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
            return;
        }

        if (productCount() <= 0) {
            ToastBiscuit.makeText(mContext, mContext.getResources().getString(R.string.alert_message_product_sync_now), ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
            return;
        }

        onButtonPressed(IDContainer.PRODUCT_FRAGMENT);

    }

    /**
     * Applies three gates in order: the designation check, then the doctor sync busy flag, then a
     * non-empty doctor table. Only after all three does it ask the host to show the doctor screen.
     */
    public void doctorAccess() {


        if (accessByDeg())
            return;

        if (btnGetDoctorBool) {
            ToastBiscuit.makeText(mContext, mContext.getResources().getString(R.string.alert_message_data_sync), ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
            return;
        }

        if (doctorCount() <= 0) {
            ToastBiscuit.makeText(mContext, mContext.getResources().getString(R.string.alert_message_data_sync_now), ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
            return;
        }

        onButtonPressed(IDContainer.DOCTOR_FRAGMENT);
    }

    /**
     * Unlike products and doctors, reports open even when no rows exist locally. Only the
     * designation and the report sync flag are checked.
     */
    public void reportAccess() {


        if (accessByDeg())
            return;

        if (btnGetReportBool) {
            ToastBiscuit.makeText(mContext, mContext.getResources().getString(R.string.alert_message_data_sync), ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
            return;
        }

        onButtonPressed(IDContainer.REPORTING_FRAGMENT);


    }

    /**
     * Detailing opens only when products and doctors are both present and at least one product's
     * content is marked as downloaded.
     */
    public void detailAccess() {


        if (accessByDeg())
            return;

        // The report sync busy flag is the one that gates detailing.
        if (btnGetReportBool) {
            ToastBiscuit.makeText(mContext, mContext.getResources().getString(R.string.alert_message_data_sync), ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
            return;
        }

        if (productCount() <= 0 || doctorCount() <= 0) {

            // The product message takes priority. With 0 products and 0 doctors the user is asked
            // to sync products first. With 5 products and 0 doctors the doctor message is shown.
            ToastBiscuit.makeText(mContext, productCount() <= 0 ? "Please sync your Product" : "Please sync your Doctor Today", ToastBiscuit.LONG_DURATION, ToastBiscuit.ALERT).show();
        } else if (productDownloadCount() <= 0) {
            ToastBiscuit.makeText(mContext, "Please download at least one product content", ToastBiscuit.LONG_DURATION, ToastBiscuit.ALERT).show();
        } else {
            onButtonPressed(IDContainer.DETAILING_FRAGMENT);
        }


    }

    public void profileAccess() {
        onButtonPressed(IDContainer.USERINFO_FRAGMENT);
    }

    /**
     * Must run after initViews, because it sets listeners on the bound views. Called once from
     * onActivityCreated.
     */
    public void clickListener() {
        eProduct.setOnClickListener(this);
        eDoctor.setOnClickListener(this);
        eReport.setOnClickListener(this);
        eDetailing.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        mProductLayoutAccess.setOnClickListener(this);
        mDoctorLayoutAccess.setOnClickListener(this);
        mReportLayoutAccess.setOnClickListener(this);
        mDetailLayoutAccess.setOnClickListener(this);
        mUserLayoutAccess.setOnClickListener(this);

        // Each sync button defers to NetObserver. The sync starts only if the asynchronous
        // callback reports a connection; otherwise a "check internet" toast is shown.
        btnGetDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking Internet
                netObserver.getStatus(new InternetInterface() {
                    @Override
                    public void callBack(boolean status) {
                        if (status)
                            btnDoctors();
                        else
                            ToastBiscuit.makeText(mContext, mContext.getResources().getString(R.string.internet_checking), ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
                    }
                });



            }
        });

        btnGetProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking Internet
                netObserver.getStatus(new InternetInterface() {
                    @Override
                    public void callBack(boolean status) {
                        if (status)
                            btnProducts();
                        else
                            ToastBiscuit.makeText(mContext, mContext.getResources().getString(R.string.internet_checking), ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
                    }
                });


            }
        });

        btnGetReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking Internet
                netObserver.getStatus(new InternetInterface() {
                    @Override
                    public void callBack(boolean status) {
                        if (status)
                            btnReports();
                        else
                            ToastBiscuit.makeText(mContext, mContext.getResources().getString(R.string.internet_checking), ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
                    }
                });


            }
        });


    }

    /**
     * These three counters query the database on every call. No cached value is kept, so they
     * reflect the latest sync.
     */
    public int productCount() {
        AppDatabase appDatabase = AppDatabase.getAppDatabase(mContext);
        return DatabaseInitializer.getCountProduct(appDatabase);
    }

    public int productDownloadCount() {
        AppDatabase appDatabase = AppDatabase.getAppDatabase(mContext);
        return DatabaseInitializer.getDownloadProductCount(appDatabase);
    }

    public int doctorCount() {
        AppDatabase appDatabase = AppDatabase.getAppDatabase(mContext);
        return DatabaseInitializer.getCountDoctor(appDatabase);
    }

    /**
     * The designation gate runs before the busy flag, so a TM or RSM user sees the refusal toast
     * even during a sync.
     */
    public void btnDoctors() {

        if (accessByDeg())
            return;

        if (btnGetDoctorBool)
            return;

        // The flag is set before the request goes out, so repeated taps during the network round
        // trip return at the check above.
        btnGetDoctorBool = true;
        setClickButton(txtDoctorStatus, imgDoctorSign);
        // Rotates the sync button continuously until HandlerValueAnimator stops it. setAnimator
        // makes each 0 to 359 degree turn loop forever.
        valueAnimatorDoctor = ObjectAnimator.ofFloat(btnGetDoctor, "rotation", 0f, 359f);
        setAnimator(valueAnimatorDoctor);
        valueAnimatorDoctor.start();

        getDoctorSync();
    }

    /**
     * Product sync is open to every designation. Only the busy flag stops a repeat start.
     */
    public void btnProducts() {


        if (btnGetProductBool) {
            return;
        }

        btnGetProductBool = true;
        setClickButton(txtProductStatus, imgProductSign);
        valueAnimatorProduct = ObjectAnimator.ofFloat(btnGetProduct, "rotation", 0f, 359f);
        setAnimator(valueAnimatorProduct);
        valueAnimatorProduct.start();

        getProductSync();
    }

    /**
     * Report sync has the same designation gate as doctor sync.
     */
    public void btnReports() {

        if (accessByDeg())
            return;


        if (btnGetReportBool) {
            return;
        }

        btnGetReportBool = true;
        setClickButton(txtReportStatus, imgReportSign);
        valueAnimatorReport = ObjectAnimator.ofFloat(btnGetReport, "rotation", 0f, 359f);
        setAnimator(valueAnimatorReport);
        valueAnimatorReport.start();
        reportSync();


    }

    /**
     * Downloads the product list and decides between a merge and a full replace. It then sets each
     * product's downloaded flag from local storage, and finally reports through
     * HandlerValueAnimator with api code 1.
     */
    public void getProductSync() {
        Bundle bundle = new Bundle();
        bundle.putString("appauthtoken", FingerPrint.getInstance().getFingerprint(mContext));
        bundle.putString("userauthtoken", UserManager.getUser(mContext).getUsertoken());
        new NetworkRequestHandler(mContext).getProduct(mContext, bundle, new NetworkRequestInterface.networkResponse() {
            @Override
            public void successOrFailed(Object responseModel, boolean status, int responseCode) {
                // The response can arrive after the fragment has been removed. The isAdded check
                // keeps the callback from touching views or resources of a detached fragment.
                if (mContext != null && isAdded()) {
                    ResponseWrapperArray model = (ResponseWrapperArray) responseModel;

                    // Root folder on external storage where each product's content is expected to
                    // sit in a subfolder named after its product code.
                    File file = new File(FileDirectory.FileExternalDirectory() + "/.E_DETAILING");

                    if (status && model != null && model.isStatus()) {

                        AppDatabase db = AppDatabase.getAppDatabase(mContext);

                        // Local rows are kept only when every stored code is still sent by the
                        // server. For example, local {A, B} with server {A, B, C} keeps them and
                        // adds the response. Local {A, D} with server {A, B} wipes the table
                        // first, so D disappears.
                        if (setProductMatching(model.getData())) {
                            DatabaseInitializer.addProduct(db, model.getData());
                        } else {
                            DatabaseInitializer.deleteAllProduct(db);
                            DatabaseInitializer.addProduct(db, model.getData());
                        }

                        // Sets each server product's downloaded flag by the presence of
                        // <code>/index.html under the content root. This is the flag that
                        // productDownloadCount counts and that detailAccess requires to be
                        // non-zero.
                        for (int i = 0; i < model.getData().size(); i++) {
                            File file2 = new File(file.getAbsolutePath() +
                                    "/" + ((ModelProductList) model.getData().get(i)).getProductCode() +
                                    "/index.html");
                            Log.d(TAG, "successOrFailed: " + file2.getAbsolutePath());
                            Log.d(TAG, "successOrFailed: " + file2.exists());
                            if (file2.exists()) {

                                DatabaseInitializer.updateProduct(AppDatabase.getAppDatabase(mContext), 1, ((ModelProductList) model.getData().get(i)).getProductCode());

                            } else {
                                DatabaseInitializer.updateProduct(AppDatabase.getAppDatabase(mContext), 0, ((ModelProductList) model.getData().get(i)).getProductCode());

                            }
                        }

                        // Success drives the product status to "Updated at"; any other outcome
                        // shows the failure text.
                        HandlerValueAnimator(1, valueAnimatorProduct, true);
                    } else {
                        HandlerValueAnimator(1, valueAnimatorProduct, false);

                    }
                    Log.d(TAG, "successOrFailed: " + responseCode);
                }
            }

            // Transport failures take the same failure path as an unsuccessful response, clearing
            // the busy flag so the user can retry.
            @Override
            public void onFailure(String message) {
                if (mContext != null && isAdded()) {
                    HandlerValueAnimator(1, valueAnimatorProduct, false);
                }
            }
        });


    }

    /**
     * Sends three independent requests: doctor counts, PWDS details and the doctor list. Only the
     * doctor list callback updates the status row and clears the busy flag. The other two write to
     * the database silently.
     */
    public void getDoctorSync() {
        getDoctorCountSync();
        getPWDS();

        Log.d(TAG, "getDoctorSync: " + UserManager.getUser(mContext).getUsertoken());
        Bundle bundle = new Bundle();
        bundle.putString("appauthtoken", FingerPrint.getInstance().getFingerprint(mContext));
        bundle.putString("userauthtoken", UserManager.getUser(mContext).getUsertoken());
        new NetworkRequestHandler(mContext).getDoctor(mContext, bundle, new NetworkRequestInterface.networkResponse() {
            @Override
            public void successOrFailed(Object model, boolean status, int responseCode) {
                if (mContext != null && isAdded()) {

                    ResponseWrapperArray responsModel = (ResponseWrapperArray) model;

                    if (responsModel != null && status && responsModel.isStatus()) {
                        AppDatabase db = AppDatabase.getAppDatabase(mContext);

                        // The doctor table is cleared before the payload is checked. An approved
                        // but empty list leaves zero doctors locally while still reporting
                        // success.
                        DatabaseInitializer.deleteAllDoctor(db);

                        // Besides the toast, an empty list also makes doctorAccess and
                        // detailAccess refuse until a later sync brings doctors.
                        if (responsModel.getData() != null && !responsModel.getData().isEmpty() && responsModel.getData().size() > 0) {
                            DatabaseInitializer.insertAllDoctor(db, responsModel.getData());
                        } else {
                            ToastBiscuit.makeText(mContext, "Doctor list empty.Maybe DVR not approved yet.", ToastBiscuit.LONG_DURATION, ToastBiscuit.ALERT).show();
                        }
                        // Api code 0 selects the doctor branch in HandlerValueAnimator.
                        HandlerValueAnimator(0, valueAnimatorDoctor, true);
                    } else {
                        HandlerValueAnimator(0, valueAnimatorDoctor, false);
                        ToastBiscuit.makeText(mContext, "Could not get doctor list", ToastBiscuit.SHORT_DURATION, ToastBiscuit.FAILED).show();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mContext != null && isAdded()) {
                    HandlerValueAnimator(0, valueAnimatorDoctor, false);
                    ToastBiscuit.makeText(mContext, "unknown system problem", ToastBiscuit.SHORT_DURATION, ToastBiscuit.FAILED).show();
                }
            }
        });
    }

    /**
     * Replaces the stored doctor count rows. It has no busy flag and no status label, and failures
     * are ignored.
     */
    public void getDoctorCountSync() {


        Log.d(TAG, "getDoctorSync: " + UserManager.getUser(mContext).getUsertoken());
        Bundle bundle = new Bundle();
        bundle.putString("appauthtoken", FingerPrint.getInstance().getFingerprint(mContext));
        bundle.putString("userauthtoken", UserManager.getUser(mContext).getUsertoken());
        new NetworkRequestHandler(mContext).getDoctorCount(mContext, bundle, new NetworkRequestInterface.networkResponse() {
            @Override
            public void successOrFailed(Object model, boolean status, int responseCode) {

                DoctorCount responsModel = (DoctorCount) model;

                if (responsModel != null && status && responsModel.getStatus()) {
                    // Existing count rows are replaced only when the server sends at least one
                    // row; an empty list keeps the old ones.
                    if (responsModel.getData().size() > 0) {
                        DatabaseInitializer.deleteAllDoctorCount(AppDatabase.getAppDatabase(mContext));
                        DatabaseInitializer.insertDoctorCount(AppDatabase.getAppDatabase(mContext), responsModel.getData());
                        // Stores element 1 of today's date, split with the dd/MM/yyyy pattern,
                        // under the preference key MONTH. Any error while writing it is swallowed.
                        String[] todaysDate = DateUtil.getTodaysDate("dd/MM/yyyy");
                        try {
                            MPreference.setString(mContext, "MONTH", todaysDate[1]);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Flattens the server's master list into one list of detail rows. Each row is tagged with its
     * master's product code, and the table is replaced in a single insert.
     */
    public void getPWDS() {


        Log.d(TAG, "getPWDS: " + UserManager.getUser(mContext).getUsertoken());
        Bundle bundle = new Bundle();
        bundle.putString("appauthtoken", FingerPrint.getInstance().getFingerprint(mContext));
        bundle.putString("userauthtoken", UserManager.getUser(mContext).getUsertoken());
        new NetworkRequestHandler(mContext).getPWDS(mContext, bundle, new NetworkRequestInterface.networkResponse() {
            @Override
            public void successOrFailed(Object model, boolean status, int responseCode) {

                ModelPWDS responsModel = (ModelPWDS) model;

                if (responsModel != null && status && responsModel.getStatus()) {

                    List<DetailList> masterList = new ArrayList<>();

                    if (responsModel.getData() != null) {
                        if (responsModel.getData().getMasterList() != null && responsModel.getData().getMasterList().size() > 0) {
                            // The PWDS table is wiped only when the new master list has entries,
                            // so an empty response keeps the previous rows.
                            DatabaseInitializer.deleteAllPWDS(AppDatabase.getAppDatabase(mContext));
                            for (int i = 0; i < responsModel.getData().getMasterList().size(); i++) {

                                // Removes every occurrence of "SlR" from the master's code before
                                // it is copied onto the detail rows, so detail rows carry the
                                // shortened code.
                                String productCode =
                                        responsModel.getData().getMasterList().get(i).getProductCode().replace("SlR", "");
                                for (int j = 0; j < responsModel.getData().getMasterList().get(i).getDetailList().size(); j++) {
                                    responsModel.getData().getMasterList().get(i).getDetailList().get(j).setProductCode(productCode);
                                }
                                // Detail rows are appended master by master. The final list keeps
                                // the server's master order and each master's detail order.
                                masterList.addAll(responsModel.getData().getMasterList().get(i).getDetailList());
                            }
                            DatabaseInitializer.insertPWDS(AppDatabase.getAppDatabase(mContext), masterList);

                            // Reads the table back only to log each stored row. The result does
                            // not affect any state.
                            List<DetailList> list = DatabaseInitializer.getAllPWDS(AppDatabase.getAppDatabase(mContext));

                            for (DetailList i : list) {

                                Log.d(TAG, "successOrFailed: " + i.toString());
                            }

                        }


                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Downloads all reports and inserts them locally. It reports through HandlerValueAnimator with
     * api code 2.
     */
    public void reportSync() {

        Bundle bundle = new Bundle();
        bundle.putString("appauthtoken", FingerPrint.getInstance().getFingerprint(mContext));
        bundle.putString("userauthtoken", UserManager.getUser(mContext).getUsertoken());
        new NetworkRequestHandler(mContext).getAllReports(mContext, bundle, new NetworkRequestInterface.networkResponse() {
            @Override
            public void successOrFailed(Object responseModel, boolean status, int responseCode) {

                if (mContext != null && isAdded()) {

                    ResponseWrapperArray model = (ResponseWrapperArray) responseModel;

                    if (model != null && status && model.isStatus()) {
                        List<ModelReport> list = model.getData();
                        List<ModelReport> modelReports = new ArrayList<>();
                        Log.d(TAG, "successOrFailed: " + model.getData());

                        // Every downloaded report is marked as sent before insertion. Server
                        // reports are therefore counted under the sent report total in
                        // setDatabaseOperation, never as drafts.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIsPush(FragReport.SEND_REPORT);
                            modelReports.add(list.get(i));

                        }


                        AppDatabase db = AppDatabase.getAppDatabase(mContext);

                        // Unlike the doctor and product syncs, the report table is not cleared
                        // before this insert.
                        DatabaseInitializer.insertAllReport(db, modelReports);

                        HandlerValueAnimator(2, valueAnimatorReport, true);

                    } else {
                        HandlerValueAnimator(2, valueAnimatorReport, false);
                    }

                }
            }

            @Override
            public void onFailure(String message) {
                if (mContext != null && isAdded()) {
                    HandlerValueAnimator(2, valueAnimatorReport, false);
                }
            }
        });
    }

    /**
     * Returns whether the server list contains every product code already stored. An empty local
     * table always gives true. A null server list yields an empty code list, so it gives true only
     * when the table is also empty.
     */
    public boolean setProductMatching(List<ModelProductList> list) {
        AppDatabase db = AppDatabase.getAppDatabase(mContext);

        List<String> dbCode = DatabaseInitializer.getAllProductCode(db);
        serverProductCodeList = new ArrayList<>();

        for (int i = 0; list != null && i < list.size(); i++) {
            serverProductCodeList.add(list.get(i).getProductCode());
        }
        // Duplicates and order do not matter. Server {A, A, C} contains local {A}, so the result
        // is true.
        return serverProductCodeList.containsAll(dbCode);
    }

    /**
     * Finishes a sync. api 0 is doctors, 1 is products and 2 is reports; resource is the success
     * flag. Any other api value still refreshes the labels but leaves every spinner and flag
     * untouched.
     */
    public void HandlerValueAnimator(int api, ValueAnimator valueAnimator, boolean resource) {

        Log.d("TAG", "HandlerValueAnimator: " + api);
        // counts and last-updated rows first: the sync's own outcome is written after them
        setDatabaseOperation();

        // setDatabaseOperation has just written "Last Updated" text into all three status rows.
        // Each case below overwrites only the row of the sync that ended.
        switch (api) {
            case 0:
                if (resource) {
                    imgDoctorSign.setImageResource(R.drawable.check_mark);


                    // The doctor time is read with key "1", products with "0" and reports with
                    // "2".
                    txtDoctorStatus.setText(String.format("Updated at %s", DatabaseInitializer.updateTime(AppDatabase.getAppDatabase(mContext), "1")));

                } else {
                    imgDoctorSign.setImageResource(R.drawable.error);
                    txtDoctorStatus.setText(mContext.getResources().getString(R.string.update_failed_message));

                }
                // The field animator is stopped here, not the parameter. A sync therefore always
                // stops the spinner most recently created for its button.
                valueAnimatorDoctor.cancel();
                valueAnimatorDoctor.end();
                // Clearing the flag re-enables the sync button and lets doctorAccess and
                // detailAccess proceed again.
                btnGetDoctorBool = false;
                break;

            case 1:
                if (resource) {
                    imgProductSign.setImageResource(R.drawable.check_mark);
                    txtProductStatus.setText(String.format("Updated at %s", DatabaseInitializer.updateTime(AppDatabase.getAppDatabase(mContext), "0")));
                } else {
                    imgProductSign.setImageResource(R.drawable.error);
                    txtProductStatus.setText(mContext.getResources().getString(R.string.update_failed_message));

                }
                valueAnimatorProduct.cancel();
                valueAnimatorProduct.end();
                btnGetProductBool = false;
                break;

            case 2:
                if (resource) {
                    imgReportSign.setImageResource(R.drawable.check_mark);
                    txtReportStatus.setText(String.format("Updated at %s", DatabaseInitializer.updateTime(AppDatabase.getAppDatabase(mContext), "2")));

                } else {
                    imgReportSign.setImageResource(R.drawable.error);
                    txtReportStatus.setText(mContext.getResources().getString(R.string.update_failed_message));
                }
                valueAnimatorReport.cancel();
                valueAnimatorReport.end();
                btnGetReportBool = false;
                break;
        }

    }

    /**
     * Switches a status row to the hourglass icon and the "please wait" text while its request is
     * in flight.
     */
    public void setClickButton(TextView txtView, ImageView imageView) {
        imageView.setImageResource(R.drawable.hourglass);
        txtView.setText(mContext.getResources().getString(R.string.please_wait));

    }

    /**
     * Configures the given animator for endless linear one-second turns that restart from the
     * start value. It returns the same instance for chaining.
     */
    public ValueAnimator setAnimator(ValueAnimator valueAnimator) {
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatMode(ObjectAnimator.RESTART);
        valueAnimator.setInterpolator(new LinearInterpolator());

        return valueAnimator;
    }

    /**
     * Forwards an IDContainer screen constant to the host activity, which performs the actual
     * navigation.
     */
    public void onButtonPressed(int i) {
        if (mListener != null) {
            mListener.onFragmentInteraction(i);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Inflates the home menu that holds the logout and about entries handled below.
        menuInflater.inflate(R.menu.home, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ones not matched here, so the selection is always
        // reported as handled.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.logout:
                logout();
                break;
            case R.id.about:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
        }
        return true;
    }


    /**
     * Fills every dashboard label from the database: last-updated times, product and doctor
     * counts, today's sent and draft reports, downloaded products and drafts from the last month.
     * It runs on view creation and again after each sync.
     */
    public void setDatabaseOperation() {

        AppDatabase db = AppDatabase.getAppDatabase(mContext);
        List<MenuUpdateModelTracker> list = DatabaseInitializer.getMenuUpdate(db, "0");

        // Rows are read by position: 0 product, 1 doctor, 2 report, 3 detailing send and 4 last
        // login. A non-empty result must therefore hold at least five rows.
        if (list != null && list.size() > 0) {
            txtProductStatus.setText(String.format("Last Updated: %s", list.get(0).getUpdatedAt()));
            txtDoctorStatus.setText(String.format("Last Updated: %s", list.get(1).getUpdatedAt()));
            txtReportStatus.setText(String.format("Last Updated: %s", list.get(2).getUpdatedAt()));
            txtDetailingStatus.setText(String.format("Last Detailed Send: %s", list.get(3).getUpdatedAt()));
            userProfileLastLogin.setText(String.format("Last login : %s", list.get(4).getUpdatedAt()));
        }


        // Each count label uses a format string resource with a placeholder for the integer.
        productCount.setText(String.format(getString(R.string.product_count), DatabaseInitializer.getCountProduct(db)));
        txtDoctorCount.setText(String.format(getString(R.string.doctor_count), DatabaseInitializer.getCountDoctor(db)));

        String[] todaysDate = DateUtil.getTodaysDate("dd/MM/yyyy");
        // Today's date is passed as its three split parts along with the sent status. The draft
        // status is used on the next-but-one line, so the same day is counted twice by status.
        txtReportCount.setText(String.format(getString(R.string.report_count), DatabaseInitializer.getReportCount(db, todaysDate[0], todaysDate[1], todaysDate[2], String.valueOf(FragReport.SEND_REPORT))));
        productDemoText.setText(String.format(getString(R.string.product_download_count), DatabaseInitializer.getDownloadProductCount(db)));
        txtReportDemo.setText(String.format(getString(R.string.report_count_draft), DatabaseInitializer.getReportCount(db, todaysDate[0], todaysDate[1], todaysDate[2], String.valueOf(FragReport.DRAFT_REPORT))));

        // The window for the monthly draft count runs from this moment back one calendar month.
        // For example, the 15th at 10:00 gives the 15th of the previous month at 10:00, and
        // Calendar clamps a 31st to the previous month's last day.
        String currentMonthDate, lastMonthDate;
        Calendar monthLastCal = Calendar.getInstance();
        currentMonthDate = getDate(monthLastCal);
        monthLastCal.add(Calendar.MONTH, -1);
        lastMonthDate = getDate(monthLastCal);

        // Counts the drafts in the window. The full list is fetched next only so that each draft
        // can be logged.
        int totalCount = DatabaseInitializer.getDraftCount(AppDatabase.getAppDatabase(mContext), currentMonthDate, lastMonthDate, FragReport.DRAFT_REPORT);
        List<ModelReport> allDraft = DatabaseInitializer.getDraft(AppDatabase.getAppDatabase(mContext), currentMonthDate, lastMonthDate, FragReport.DRAFT_REPORT);
        for (ModelReport i : allDraft) {
            Log.d(TAG, "setDatabaseOperation: " + i.toString());
        }

        txtReportMonthCount.setText(("Month Draft: "+ totalCount));
        Log.d(TAG, "setDatabaseOperation: " + totalCount);


    }

    /**
     * Formats the calendar's instant with the yyyy-MM-dd HH:mm:ss pattern passed to
     * DateUtil.getTime, matching the bounds given to getDraftCount.
     */
    public String getDate(Calendar c) {
        long timeMili = c.getTimeInMillis();
        return DateUtil.getTime("yyyy-MM-dd HH:mm:ss", timeMili);
    }

    @Override
    public void onResume() {
        super.onResume();
        // All busy flags are cleared on every resume, so a sync can be started again even if an
        // earlier request has not answered yet. A late answer still runs HandlerValueAnimator.
        btnGetReportBool = false;
        btnGetDoctorBool = false;
        btnGetProductBool = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // a running sync's spinning button stops with its view
        for (ValueAnimator animator : new ValueAnimator[]{valueAnimatorDoctor, valueAnimatorProduct, valueAnimatorReport}) {
            if (animator != null) {
                animator.cancel();
            }
        }
    }


    /**
     * Asks for confirmation in a dialog that cannot be dismissed by tapping outside. On YES it
     * deletes the stored user and restarts at LoginActivity.
     */
    private void logout() {

        AlertDialog.Builder exit_dialog = new AlertDialog.Builder(mContext);

        // Falls back to the word "user" when the stored employee name is null.
        String html_msg = "<p> Dear," +
                "</p> <h8> <b>" + (UserManager.getUser(mContext).getEmpName() != null ? UserManager.getUser(mContext).getEmpName() : "user") +
                "</b></h8><br><p>Are you sure want to  <font color='#AA162C'>sign out </font>from E Detailing system?</p>";


        // From API 24, fromHtml needs a mode flag. Older versions use the single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            exit_dialog.setMessage(Html.fromHtml(html_msg, Html.FROM_HTML_MODE_COMPACT));
        else exit_dialog.setMessage(Html.fromHtml(html_msg));
        exit_dialog.setCancelable(false);

        exit_dialog.setTitle("Sign Out E Detailing");
        exit_dialog.setIcon(R.drawable.exit);
        exit_dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();

                // CLear database
                AppDatabase db = AppDatabase.getAppDatabase(mContext);
                // Only the user row is deleted. Other synced tables stay in the database.
                DatabaseInitializer.deleteUser(db);
                Intent i = new Intent(mContext, LoginActivity.class);
                // CLEAR_TASK with NEW_TASK starts LoginActivity in a fresh task with the old back
                // stack removed, so Back cannot return to the dashboard.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                getActivity().finish();
            }
        });

        exit_dialog.setNegativeButton("NO", null);

        // Showing a dialog whose window token is no longer valid throws BadTokenException. It is
        // caught so logout cannot crash the screen.
        try {
            exit_dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Icons and their surrounding layouts share cases, so both entry points apply the same
        // access checks.
        switch (v.getId()) {
            case R.id.eProduct:
            case R.id.productLayoutAccess:
                productAccess();
                break;
            case R.id.eDoctor:
            case R.id.doctorLayoutAccess:
                doctorAccess();
                break;
            case R.id.detailLayoutAccess:
            case R.id.eDetailing:
                detailAccess();
                break;
            case R.id.eReport:
            case R.id.reportLayoutAccess:
                reportAccess();
                break;
            case R.id.userLayoutAccess:
            case R.id.profileImage:
                profileAccess();
                break;
        }
    }
}
