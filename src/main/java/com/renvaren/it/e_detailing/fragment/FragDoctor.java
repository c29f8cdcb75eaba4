/*
 * Shows the doctors stored in the local Room database as a three-column grid, with a side drawer
 * listing products. Tapping a doctor (callback type 1) saves its position in the filtered list,
 * opens the drawer and reloads the drawer with that doctor's products; type 0 clears the selection
 * and closes the drawer. Tapping a product while a doctor is selected looks up an existing report
 * for that doctor and product. If there is none and location is on, it starts SPActivity with both
 * IDs. The toolbar search filters the doctor adapter, and its close button reloads every doctor.
 * setDrawerMenu runs in onCreateView before onActivityCreated builds the doctor grid, because the
 * doctor callback uses mDrawerLayout.
 */
package com.renvaren.it.e_detailing.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.activity.HomeActivity;
import com.renvaren.it.e_detailing.activity.SPActivity;
import com.renvaren.it.e_detailing.adapter.RecyclerDoctorAdapter;
import com.renvaren.it.e_detailing.adapter.RecyclerProductAdapter;
import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.interfaces.AdapterCallBack;
import com.renvaren.it.e_detailing.interfaces.OnFragmentInteractionListener;
import com.renvaren.it.e_detailing.model.dataModel.doctorList.ModelDoctorList;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.utills.GPSTracker;
import com.renvaren.it.e_detailing.utills.ToastBiscuit;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must implement OnFragmentInteractionListener, otherwise onAttach throws.
 */
public class FragDoctor extends Fragment {

    private static final String TAG = "FragDoctor";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RecyclerView mDrawerRecycleView;
    private DrawerLayout mDrawerLayout;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    Context mContext;
    private RecyclerView doctorRecycler;
    private RecyclerDoctorAdapter recyclerDoctorAdapter;
    RecyclerProductAdapter recyclerProductAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private TextView noProduct;
    NavigationView navigationView;
    private List<ModelDoctorList> modelDoctorListList;
    /**
     * Snapshot of the doctor adapter's filtered list, which is the list doctorPositionID indexes,
     * because adapter positions refer to the items currently shown and not to modelDoctorListList.
     */
    private List<ModelDoctorList> modelDoctorListListTemp;
    /**
     * Products currently shown in the drawer; product tap positions index this list, and both
     * getLists and sortingProductList replace it.
     */
    private List<ModelProductList> modelProductList;
    /**
     * selected and doctorPositionID together hold the doctor selection; -1 means none, and the
     * initial 0 counts as unselected only because selected starts false.
     */
    private boolean selected = false;
    private int doctorPositionID = 0;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragDoctor.
     */
    public static FragDoctor newInstance(String param1, String param2) {
        // Parameters travel in the arguments bundle so the framework can restore them when it
        // recreates the fragment; onCreate reads them back.
        FragDoctor fragment = new FragDoctor();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FragDoctor() {
        // Created here so the list is non-null before the first doctor tap replaces it.
        modelDoctorListListTemp = new ArrayList<>();
    }

    private void initViews(View view) {
        doctorRecycler = view.findViewById(R.id.doctorRecycler);
        noProduct = view.findViewById(R.id.noProduct);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_frag_doctor, container, false);
        // Kept for toasts, back navigation and startActivity in the callbacks below.
        mContext = getActivity();
        /**Showing back button*/
        try {
            ((HomeActivity) getActivity()).getSupportActionBar().setTitle("eDoctor");
            ((HomeActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((HomeActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        } catch (Exception e) {
            e.getStackTrace();
        }
        initViews(view);
        // Needed, or onCreateOptionsMenu and onPrepareOptionsMenu are never called and the search
        // box never appears.
        setHasOptionsMenu(true);
        setMenuVisibility(true);
        /**Setup Drawer*/
        setDrawerMenu(view);
        return view;
    }

    /**
     * Forwards a position to the host; does nothing once onDetach has cleared the listener.
     */
    public void onButtonPressed(int position) {
        if (mListener != null) {
            mListener.onFragmentInteraction(position);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        mListener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so doctorRecycler and the drawer already exist.
        setRecyclerView();
    }

    private void setRecyclerView() {
        /** Doctors are shown in a three-column grid */
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        doctorRecycler.setLayoutManager(gridLayoutManager);

        recyclerDoctorAdapter = new RecyclerDoctorAdapter(getActivity());
        recyclerDoctorAdapter.callBack(new AdapterCallBack.RecyclerAdapterCallBack() {
            @Override
            public void callback(View view, int position, int type) {
                Log.d("TAG", "callback: " + type);
                // Type 0 deselects and type 1 selects; any other type is ignored.
                switch (type) {
                    case 0:
                        selected = false;
                        // -1 is the marker that sortingProductList and the product callback check
                        // before using the position.
                        doctorPositionID = -1;
                        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                            mDrawerLayout.closeDrawer(Gravity.LEFT);
                        }
                        break;
                    case 1:
                        selected = true;
                        doctorPositionID = position;
                        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                            mDrawerLayout.openDrawer(Gravity.LEFT);
                        }
                        /** Filter Product list */

                        if (recyclerDoctorAdapter != null) {
                            // The filtered list is needed because, with a search active, position
                            // refers to the visible items; for example, if a search leaves two
                            // doctors, tapping the second gives position 1 in that list of two.
                            modelDoctorListListTemp = recyclerDoctorAdapter.getFilterDataList();
                        }

                        // get throws if the position is outside the snapshot; the exception is
                        // caught and printed, and the drawer keeps its previous products.
                        try {
                            if (modelDoctorListListTemp != null) {
                                if (modelDoctorListListTemp.size() > 0)
                                    sortingProductList(modelDoctorListListTemp.get(doctorPositionID).getDoctorID());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        doctorRecycler.setAdapter(recyclerDoctorAdapter);
        // Data is loaded only after the adapter is attached, so notifyDataSetChanged redraws the
        // grid.
        doctorSync();
    }


    private int KEY_DIMEN = 40;
    /**
     * Passed to setCompoundDrawablePadding, which takes pixels, not dp.
     */
    private int KEY_PADDING = 4;

    /**
     * Reads every doctor synchronously on the calling thread; a null result leaves the adapter's
     * current data unchanged.
     */
    private void doctorSync() {
        /** Getting all doctors */
        modelDoctorListList = DatabaseInitializer.getAllDoctor(AppDatabase.getAppDatabase(getActivity()));
        if (modelDoctorListList != null) {
            if (recyclerDoctorAdapter != null) {
                recyclerDoctorAdapter.setData(modelDoctorListList);
                recyclerDoctorAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        final MenuItem myActionMenuItem = menu.findItem(R.id.search_option);
        final SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        // search_src_text and search_close_btn are the ids of the appcompat SearchView's own text
        // field and close button.
        EditText txtSearch = searchView.findViewById(R.id.search_src_text);
        final ImageView closeButton = searchView.findViewById(R.id.search_close_btn);

        txtSearch.setHint("Search..");
        txtSearch.setHintTextColor(Color.GRAY);
        Drawable searchIcon = getActivity().getResources().getDrawable(R.drawable.loupe);
        // Bounds are required because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing without them.
        searchIcon.setBounds(0, 0, searchIcon.getIntrinsicWidth(), searchIcon.getIntrinsicHeight());
        txtSearch.setCompoundDrawablePadding(KEY_PADDING);
        txtSearch.setCompoundDrawables(searchIcon, null, null, null);
        txtSearch.setTextColor(getResources().getColor(R.color.colorPrimary));

        AutoCompleteTextView search_text = searchView.findViewById(R.id.search_src_text);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                callSearch(query);
                // Returning false lets the SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke refilters; Filter works asynchronously, so the adapter's filtered
                // list, and with it what doctor positions mean, changes only when results are
                // published.
                callSearch(query);
                return false;
            }

            private void callSearch(String query) {
                recyclerDoctorAdapter.getFilter().filter(query);
                Log.i("query", "" + query);

            }

        });


        // Reloads the full doctor list, empties the field and collapses the view; selected and
        // doctorPositionID are left as they were.
        closeButton.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               doctorSync();
                                               txtSearch.setText("");
                                               searchView.onActionViewCollapsed();
                                           }
                                       }

        );
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // product_menu supplies the search_option item that onPrepareOptionsMenu looks up.
        inflater.inflate(R.menu.product_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
            /**Handle back navigations**/
                ((Activity) mContext).onBackPressed();
                break;
        }
        // Every item is reported as handled, including ids other than home.
        return true;
    }


    /**
     * Product adapter for the drawer; getLists then fills it with the downloaded products before
     * any doctor is chosen.
     */
    public void setDrawerMenu(View view) {
        mDrawerLayout = view.findViewById(R.id.drawer_layout);
        mDrawerRecycleView = view.findViewById(R.id.left_drawer);


        /** Products in the drawer are shown as a vertical list */
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mDrawerRecycleView.setLayoutManager(linearLayoutManager);
        recyclerProductAdapter = new RecyclerProductAdapter(getActivity(), 0);
        mDrawerRecycleView.setAdapter(recyclerProductAdapter);
        getLists();

    }


    /**
     * Public, so the same guard applies if it is called from outside the doctor callback: it does
     * nothing but toast unless a doctor is selected.
     */
    public void sortingProductList(String doctorId) {

        if(!selected || doctorPositionID == -1) {
            ToastBiscuit.makeText(mContext, "Please select a doctor first", ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
            return;
        }
        /** Getting the products for the selected doctor */
        modelProductList = DatabaseInitializer.getAllProductPWDS(AppDatabase.getAppDatabase(getActivity()), doctorId);
        if (modelProductList != null) {
            if (recyclerProductAdapter != null) {
                recyclerProductAdapter.setData(modelProductList);
                recyclerProductAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Fills the drawer with every downloaded product and attaches the product tap callback; if the
     * list is null or the adapter is missing, neither happens.
     */
    public void getLists() {
        /* Setting the product list to adapter */
        modelProductList = AppDatabase.getAppDatabase(getActivity()).getEDao().getDownloadProduct();
        if (modelProductList != null) {
            if (recyclerProductAdapter != null) {
                recyclerProductAdapter.setData(modelProductList);
                recyclerProductAdapter.notifyDataSetChanged();
                // An empty download list shows the message in noProduct instead of an empty
                // drawer.
                if (modelProductList.size() == 0) {
                    noProduct.setText("No Downloaded Product \n Please Download Product first");
                    noProduct.setVisibility(View.VISIBLE);
                } else {
                    noProduct.setVisibility(View.GONE);
                }


                recyclerProductAdapter.callBack(new AdapterCallBack.RecyclerAdapterCallBack() {
                    @Override
                    public void callback(View view, int position, int type) {
                        // A product opens only while a doctor is selected; otherwise the toast
                        // below asks the user to pick one.
                        if (selected && (doctorPositionID != -1)) {
                            if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                                mDrawerLayout.closeDrawer(Gravity.START);
                            }
                            // Takes the adapter's filtered list at tap time, so doctorPositionID
                            // is read against whatever the search currently shows.
                            modelDoctorListListTemp = recyclerDoctorAdapter.getFilterDataList();
                            final String doctorId = modelDoctorListListTemp.get(doctorPositionID).getDoctorID();
                            // position indexes modelProductList, which may already be the selected
                            // doctor's products from sortingProductList.
                            final String productPositionCode = modelProductList.get(position).getProductCode();
                            /*If a report already exists for this doctor and product,
                             * the presentation is not opened again*/
                            ModelReport modelReport = DatabaseInitializer
                                    .getReportStatus(
                                            AppDatabase.getAppDatabase(getActivity()),
                                            doctorId,
                                            productPositionCode);
                            // A found report blocks the presentation; the toast says whether it
                            // was sent or saved as a draft.
                            if (modelReport != null) {
                                // An isPush value equal to FragReport.SEND_REPORT selects the sent
                                // message, and any other value selects the draft message.
                                String shortMsg = modelReport.getIsPush() == FragReport.SEND_REPORT ? getString(R.string.today_send) : getString(R.string.today_draft);
                                ToastBiscuit.makeText(mContext, shortMsg, ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
                            } else {
                                // Location must be on before the presentation starts; otherwise
                                // the user is sent to location settings.
                                if (FragDetailing.isLocationEnabled(getActivity())) {
                                    // new Handler() binds to the current thread's looper, so the
                                    // launch runs on the UI thread 100 ms after closeDrawer has
                                    // been issued.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(getActivity(), SPActivity.class);
                                            // SPActivity receives the product code under productID
                                            // and the doctor ID under doctorID.
                                            intent.putExtra("productID", productPositionCode);
                                            intent.putExtra("doctorID", doctorId);
                                            // Skips the launch if mContext was never set.
                                            if (mContext != null) {
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    }, 100);
                                } else {
                                    GPSTracker.forceToLocationSettings(mContext);
                                }
                            }
                        } else {
                            ToastBiscuit.makeText(mContext, "Please select a doctor first", ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
                        }
                    }
                });
            }
        }
    }


}
