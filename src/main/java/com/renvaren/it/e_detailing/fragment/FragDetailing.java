/*
 * Shows a doctor list and a two-column product grid loaded through AppDatabase and
 * DatabaseInitializer, and opens SPActivity for a chosen doctor and product. Tapping a doctor
 * records its row and reloads the grid with that doctor's products. Tapping a product goes through
 * goPresentationSlide, which needs a selected doctor, no existing report for the pair and location
 * turned on. The spinner sets itemFlag, which decides whether search text filters doctors or
 * products. All list, search and spinner setup runs in onActivityCreated, after onCreateView has
 * found the views.
 */
package com.renvaren.it.e_detailing.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.activity.HomeActivity;
import com.renvaren.it.e_detailing.activity.SPActivity;
import com.renvaren.it.e_detailing.adapter.RecyclerDoctorAdapter;
import com.renvaren.it.e_detailing.adapter.RecyclerProductAdapter;
import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.interfaces.AdapterCallBack;
import com.renvaren.it.e_detailing.interfaces.OnFragmentInteractionListener;
import com.renvaren.it.e_detailing.model.dataModel.ModelSpinner;
import com.renvaren.it.e_detailing.model.dataModel.doctorList.ModelDoctorList;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.utills.GPSTracker;
import com.renvaren.it.e_detailing.utills.IDContainer;
import com.renvaren.it.e_detailing.utills.ToastBiscuit;

import java.util.ArrayList;
import java.util.List;

/**
 * The host must implement OnFragmentInteractionListener, checked in onAttach, and must be a
 * HomeActivity, because onCreateView casts to it.
 */
public class FragDetailing extends Fragment   {
    private static final String TAG = "FragDetailing";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static final int REQUEST_CHECK_SETTINGS = 20;



    private String mParam1;
    private String mParam2;


    private OnFragmentInteractionListener mListener;

    private RecyclerView doctorRecyclerView;
    private RecyclerView productRecyclerView;
    private Spinner spinner;
    private SearchView search;
    private List<ModelDoctorList> modelDoctorListList;
    private List<ModelProductList> modelProductListList;
    /**
     * Copies of each adapter's filtered list, because callback positions count visible (filtered)
     * rows, not rows of the full lists.
     */
    private List<ModelDoctorList> modelDoctorListListTemp;
    private List<ModelProductList> modelProductListListTemp ;

    private RecyclerDoctorAdapter recyclerDoctorAdapter;
    private RecyclerProductAdapter recyclerProductAdapter;
    private GridLayoutManager gridLayoutManager;


    Context mContext;
    List<ModelSpinner> modelSpinners;
    /**
     * Set together by the doctor callback: selected is true only while doctorPositionID holds a
     * row index in the doctor adapter's filtered list, and the index is -1 when no doctor is
     * chosen.
     */
    boolean selected = false;
    int doctorPositionID = -1;
    /**
     * Mirrors the spinner id: 0 means no search category, 1 filters doctors, 2 filters products.
     */
    private int itemFlag = 0;




    public FragDetailing() {
    }

    /**
     * The two strings travel in the arguments bundle, which the framework keeps across recreation,
     * and onCreate reads them back into mParam1 and mParam2.
     */
    public static FragDetailing newInstance(String param1, String param2) {
        FragDetailing fragment = new FragDetailing();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Must run before setRecyclerView, setProductRecyclerView, setSearch and setSpinner, since
     * those dereference these fields.
     */
    private void initViews(View v){
        doctorRecyclerView = v.findViewById(R.id.doctorRecyclerView);
        productRecyclerView = v.findViewById(R.id.productRecyclerView);
        search = v.findViewById(R.id.productSearch);
        spinner = v.findViewById(R.id.spinner);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
        // Kept for toasts and for starting SPActivity in goPresentationSlide.
        mContext = getContext();



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_frag_detailing, container, false);
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // HomeActivity.
        initViews(v);
        ((HomeActivity) getActivity()).getSupportActionBar().hide();

        return v;
    }

    /**
     * Does nothing after onDetach, since mListener is cleared there.
     */
    public void onButtonPressed(int id) {
        if (mListener != null) {
            mListener.onFragmentInteraction(id);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Fails at attach time rather than later when onButtonPressed would need the listener.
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


        // Hides any options menu items this fragment would contribute.
        setMenuVisibility(false);

        // Adapters are built before setSearch, whose listeners call into both adapters.
        setRecyclerView();
        setProductRecyclerView();
        setSearch();
        setSpinner();

    }


    private void setRecyclerView() {
        doctorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerDoctorAdapter = new RecyclerDoctorAdapter(getActivity());
        doctorRecyclerView.setAdapter(recyclerDoctorAdapter);

        // Type 0 clears the selection and type 1 selects; other types are ignored. For example,
        // tapping the third visible doctor gives position 2, so doctorPositionID becomes 2 and the
        // grid reloads with that doctor's products.
        recyclerDoctorAdapter.callBack(new AdapterCallBack.RecyclerAdapterCallBack() {
            @Override
            public void callback(View view, int position, int type) {
                doctorRecyclerView.invalidate();
                // Refetched on every tap so the position is looked up in the list as it is
                // currently filtered.
                modelDoctorListListTemp = recyclerDoctorAdapter.getFilterDataList();
                Log.d("TAG", "callback: "+type);

                switch (type) {
                    case 0:
                        selected = false;
                        doctorPositionID = -1;
                        break;

                    case 1:
                        selected = true;
                        doctorPositionID = position;

                        ToastBiscuit.makeText(mContext, "Doc: "+modelDoctorListListTemp.get(position).getDoctorName() + " selected", ToastBiscuit.LONG_DURATION, ToastBiscuit.MESSAGE).show();

                        // Runs an extra database query on each selection only to log the doctor's
                        // products.
                        Log.d(TAG, "callback: "+DatabaseInitializer.getDoctorWiseProduct(AppDatabase.getAppDatabase(mContext),modelDoctorListListTemp.get(position).getDoctorID()).toString());
                        Log.d(TAG, "callback:D= "+modelDoctorListListTemp.get(position).getDoctorID());

                        // Passing false makes getLists use the doctor ID as the filter instead of
                        // loading downloaded products.
                        getLists(false,modelDoctorListListTemp.get(position).getDoctorID());


                }
            }
        });
        // setItemViewCacheSize keeps up to 200 off-screen doctor rows bound instead of sending
        // them to the recycled pool.
        doctorRecyclerView.setHasFixedSize(true);
        doctorRecyclerView.setItemViewCacheSize(200);

        doctorSync();

    }

    /**
     * If the database returns null, the adapter keeps whatever data it already had.
     */
    private void doctorSync() {
        modelDoctorListList = DatabaseInitializer.getAllDoctor(AppDatabase.getAppDatabase(getActivity()));
        if (modelDoctorListList != null && recyclerDoctorAdapter != null) {
            recyclerDoctorAdapter.setData(modelDoctorListList);
            recyclerDoctorAdapter.notifyDataSetChanged();
        }
    }

    private void setProductRecyclerView() {

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        productRecyclerView.setLayoutManager(gridLayoutManager);
        recyclerProductAdapter = new RecyclerProductAdapter(getActivity(), 0);
        recyclerProductAdapter.callBack(new AdapterCallBack.RecyclerAdapterCallBack() {
            @Override
            public void callback(View view, int position, int type) {
                Log.d("TAG", "callback: "+type);
                switch (type) {
                    // Only KEY_ENTER_PRODUCT is handled; the position is turned into a product
                    // code through the filtered list.
                    case IDContainer.KEY_ENTER_PRODUCT:
                        modelProductListListTemp = recyclerProductAdapter.getFilterDataList();
                        goPresentationSlide(modelProductListListTemp.get(position).getProductCode());
                }
            }
        });
        productRecyclerView.setAdapter(recyclerProductAdapter);
        // The initial grid shows downloaded products; the filter string is ignored in that branch.
        getLists(true, " ");

    }


    /**
     * True loads downloaded products straight from the DAO; false asks DatabaseInitializer for
     * products matching filterList, which callers pass as a doctor ID. A null result leaves the
     * grid showing its previous data.
     */
    public  void getLists(boolean isDownloaded, String filterList){
        if (isDownloaded){
            modelProductListList = AppDatabase.getAppDatabase(getActivity()).getEDao().getDownloadProduct();

        }else {
            modelProductListList = DatabaseInitializer.getAllProductPWDS(AppDatabase.getAppDatabase(getActivity()),filterList);
        }

        if (modelProductListList != null && recyclerProductAdapter != null) {
            recyclerProductAdapter.setData(modelProductListList);
            recyclerProductAdapter.notifyDataSetChanged();
        }
    }




    /**
     * Three gates in order: a doctor must be selected, the doctor and product must not already
     * have a report, and location must be on; only then is SPActivity started.
     */
    public void goPresentationSlide(String productCode){
        if (!selected){
            ToastBiscuit.makeText(mContext, "Please select a doctor first", ToastBiscuit.SHORT_DURATION,ToastBiscuit.ALERT).show();
        }else {

            modelDoctorListListTemp = recyclerDoctorAdapter.getFilterDataList();
            // doctorPositionID indexes the filtered list fetched on the line above.
            String doctorID = modelDoctorListListTemp.get(doctorPositionID).getDoctorID();

            ModelReport status = DatabaseInitializer.getReportStatus(AppDatabase.getAppDatabase(getActivity()),doctorID, productCode);
            if (status != null) {
                String msg;
                // A report whose push flag equals FragReport.SEND_REPORT is reported as already
                // sent; any other value is treated as a draft.
                if (status.getIsPush() == FragReport.SEND_REPORT){
                    msg = getString(R.string.today_send);
                }else {
                    msg = getString(R.string.today_draft);
                }

                ToastBiscuit.makeText(mContext, msg, ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();

            }else {
                if (!isLocationEnabled(getActivity())){
                    // The presentation is not started here; the user has to tap the product again
                    // after enabling location.
                    GPSTracker.forceToLocationSettings(mContext);
                }else {
                    Intent intent = new Intent(getActivity(), SPActivity.class);
                    // The productID extra carries the product code, not a separate ID.
                    intent.putExtra("productID", productCode);
                    intent.putExtra("doctorID", doctorID);
                    mContext.startActivity(intent);
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }



    /**
     * Spinner positions map to ids 0, 1 and 2, which are the values itemFlag takes and the cases
     * the search listener switches on.
     */
    public void setSpinner(){

        modelSpinners = new ArrayList<>();
        modelSpinners.add(new ModelSpinner(0, "Search type"));
        modelSpinners.add(new ModelSpinner(1, "Doctor"));
        modelSpinners.add(new ModelSpinner(2, "Product"));

        // ArrayAdapter labels each row with ModelSpinner's toString, so that method decides the
        // text shown.
        ArrayAdapter<ModelSpinner> arrayAdapter =  new ArrayAdapter<ModelSpinner>(getContext(), android.R.layout.simple_list_item_1, modelSpinners);
        spinner.setAdapter(arrayAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                itemFlag = modelSpinners.get(i).getId();


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    public void setSearch(){
        // search_src_text is the id of the EditText inside the AppCompat SearchView, used here
        // only to style the hint.
        EditText hintText = search.findViewById(R.id.search_src_text);
        hintText.setHint("Search..");
        hintText.setHintTextColor(Color.BLACK);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Submit repeats the same dispatch as text change, so pressing submit re-applies
                // the filter already applied while typing.
                switch (itemFlag){
                    case 0:
                        ToastBiscuit.makeText(mContext, "please select first search category", ToastBiscuit.SHORT_DURATION,ToastBiscuit.ALERT).show();
                        break;
                    case 1:
                        recyclerDoctorAdapter.getFilter().filter(query);
                        Log.d(TAG, "onQueryTextChange:recyclerDoctorAdapter ");
                        break;

                    case 2:
                        recyclerProductAdapter.getFilter().filter(query);
                        break;
                }

                // Returning false lets SearchView run its default handling after this listener.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {




                // Runs on every keystroke, so with no category chosen a long toast appears for
                // each character typed.
                switch (itemFlag){
                    case 0:
                        ToastBiscuit.makeText(mContext, "please select first search category", ToastBiscuit.LONG_DURATION, ToastBiscuit.ALERT).show();
                        break;
                    case 1:
                            recyclerDoctorAdapter.getFilter().filter(query);
                        Log.d(TAG, "onQueryTextChange:recyclerDoctorAdapter ");
                        break;

                    case 2:
                        recyclerProductAdapter.getFilter().filter(query);
                        break;
                }

                return false;
            }
        });
    }



    /**
     * Static and independent of fragment state. From KitKat on it reads LOCATION_MODE and treats
     * any mode other than off as enabled, returning false if the setting is missing; on older
     * versions a null or empty allowed-providers string means disabled.
     */
    public static boolean isLocationEnabled(Context context)
    {
        int locationMode = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }


}
