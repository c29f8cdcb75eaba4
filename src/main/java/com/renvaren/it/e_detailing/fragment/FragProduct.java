/*
 * Shows the locally stored product catalogue as a two-column grid, with animated counters for
 * total and downloaded products, and lets the user open, download or delete each product's
 * content. Taps in the adapter come back through one callback, which records the filtered list and
 * the tapped position in shared fields that the later dialogs, permission result and download
 * request read. A download runs in a fixed order: a progress message, a storage permission
 * request, a network request for the content record, saving that record, then a file download
 * whose completion reloads the grid from the database. The host must be a HomeActivity that
 * implements OnFragmentInteractionListener, and the views bound in onCreateView must exist before
 * onActivityCreated builds the adapter.
 */
package com.renvaren.it.e_detailing.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.activity.HomeActivity;
import com.renvaren.it.e_detailing.activity.SPActivity;
import com.renvaren.it.e_detailing.adapter.RecyclerProductAdapter;
import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.fileSystems.DownloadContent;
import com.renvaren.it.e_detailing.fileSystems.EncToDnc;
import com.renvaren.it.e_detailing.fileSystems.FileDirectory;
import com.renvaren.it.e_detailing.interfaces.AdapterCallBack;
import com.renvaren.it.e_detailing.interfaces.NetworkRequestInterface;
import com.renvaren.it.e_detailing.interfaces.OnFragmentInteractionListener;
import com.renvaren.it.e_detailing.interfaces.RequestPermissionListener;
import com.renvaren.it.e_detailing.model.dataModel.modelContent.ModelContent;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.model.networkModel.ResponseWrapperArray;
import com.renvaren.it.e_detailing.model.networkRequest.NetworkRequestHandler;
import com.renvaren.it.e_detailing.utills.FingerPrint;
import com.renvaren.it.e_detailing.utills.IDContainer;
import com.renvaren.it.e_detailing.utills.PermissionManager;
import com.renvaren.it.e_detailing.utills.ToastBiscuit;
import com.renvaren.it.e_detailing.utills.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

public class FragProduct extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private Button btnLoadProduct, btnUnloadProduct;
    private RecyclerView productGrid;
    /**
     * Full product list as last read from the database by getLists; deleteProduct indexes this
     * list, so its positions match the unfiltered order.
     */
    private List<ModelProductList> modelProductList;
    private RecyclerProductAdapter recyclerProductAdapter;
    private GridLayoutManager gridLayoutManager;
    private OnFragmentInteractionListener mListener;
    private TextView txtTotalProduct, txtDownloadProduct, txtProductUpdate, txtLastUpdate;
    /**
     * HTML text built in goToDownload and shown in the shared progress dialog.
     */
    private String downloadMessage = "";
    /**
     * Replaced on each handlePermissionClicked call; permission results are forwarded to the most
     * recent instance.
     */
    PermissionManager mRequestPermissionHandler;
    /**
     * Index into modelProductListTemp of the last tapped item; goToDownload, alertDownload and the
     * permission success path all read it later.
     */
    private int globalPosition = 0;
    /**
     * Snapshot of the adapter's filtered list taken on every tap, so a position from the grid
     * still points at the right product while a search is active.
     */
    private List<ModelProductList> modelProductListTemp;
    /**
     * Shared dialog created in onCreateView; it is shown by getToDownloadContent and dismissed
     * only by the network callbacks.
     */
    ProgressDialog progressDialog;

    /**
     * Host activity captured in initViews; the network callbacks use it for their toasts.
     */
    Context context;

    private int KEY_DIMEN = 50;// shrinks the dialog button icons by this amount
    private int KEY_PADDING = 4;// padding between dialog button icon and text

    /**
     * Pads counts to at least four digits: 7 becomes "0007" and 12345 stays "12345".
     */
    NumberFormat formatter = new DecimalFormat("0000");


    /**
     * Binds every view field; it must run before onActivityCreated, which uses productGrid.
     */
    private void initViews(View view) {
        productGrid = view.findViewById(R.id.productGrid);
        txtTotalProduct = view.findViewById(R.id.txtTotalProduct);
        txtDownloadProduct = view.findViewById(R.id.txtDownloadProduct);

        txtProductUpdate = view.findViewById(R.id.txtProductUpdate);
        txtLastUpdate = view.findViewById(R.id.txtLastUpdate);

        btnLoadProduct = view.findViewById(R.id.btnLoadProduct);
        btnUnloadProduct = view.findViewById(R.id.btnUnloadProduct);
        btnLoadProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Captured here, so it refers to the activity that was current when the view was created.
        context = getActivity();
    }

    public FragProduct() {
    }

    /**
     * Arguments go in a Bundle so they survive recreation; onCreate reads them back.
     */
    public static FragProduct newInstance(String param1, String param2) {
        FragProduct fragment = new FragProduct();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the no-argument constructor has no arguments, and both fields stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_frag_product, container, false);
        ((HomeActivity) getActivity()).getSupportActionBar().setTitle("eProduct");
        ((HomeActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((HomeActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);

        initViews(view);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called, and the
        // search view is never wired.
        setHasOptionsMenu(true);
        setMenuVisibility(true);

        // Neither a back press nor an outside touch can close it, so it stays until a network
        // callback dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Content Download");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        return view;
    }


    /**
     * Passes the value to the host; after onDetach clears mListener this does nothing.
     */
    public void onButtonPressed(int uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host cannot receive interaction events.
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because the adapter needs the activity, and
        // productGrid is already bound by then.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        productGrid.setLayoutManager(gridLayoutManager);

        recyclerProductAdapter = new RecyclerProductAdapter(getActivity(), 1);
        recyclerProductAdapter.callBack(new AdapterCallBack.RecyclerAdapterCallBack() {
            @Override
            public void callback(View v, int position, int viewHolderID) {
                Log.d("TAG", "callback: " + viewHolderID);
                // Re-read on every tap so position indexes the list currently on screen, not the
                // full database list.
                modelProductListTemp = recyclerProductAdapter.getFilterDataList();
                globalPosition = position;
                switch (viewHolderID) {
                    case IDContainer.KEY_ENTER_PRODUCT:
                        //open content page
                        if(modelProductListTemp.get(position).getIsDownloaded() == 1){
                            Intent intent = new Intent(getActivity(), SPActivity.class);
                            intent.putExtra("productID", modelProductListTemp.get(position).getProductCode());
                            getActivity().startActivity(intent);
                        }else {
                            ToastBiscuit.makeText(getActivity(), "Please download product content first", ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
                        }
                        break;
                    case IDContainer.KEY_DOWNLOAD_PRODUCT:
                        // download product content, asking first if it is already downloaded
                        if(DatabaseInitializer.getDownloadProductStatus(AppDatabase.getAppDatabase(getActivity()), modelProductListTemp.get(position).getProductCode())==1){
                            alertDownload();
                        }else {
                            goToDownload();
                        }
                        break;
                    case IDContainer.KEY_DOWNLOAD_DELETE:
                        //delete product
                        deleteAlertDialog(position);

                        break;
                }
            }
        });
        productGrid.setAdapter(recyclerProductAdapter);

        // Fills the new adapter from the database and starts the counters.
        getLists();
    }


    /**
     * The PermissionManager calls onSuccess once both storage permissions are granted, and only
     * then does the download for globalPosition start.
     */
    private void handlePermissionClicked() {
        mRequestPermissionHandler = new PermissionManager();
        mRequestPermissionHandler.requestPermission(getActivity(), new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        }, 123, new RequestPermissionListener() {
            @Override
            public void onSuccess() {
                getToDownloadContent(globalPosition);
            }

            @Override
            public void onFailed() {
                ToastBiscuit.makeText(getActivity(), "You don't have permission to access in storage. please give permission", Toast.LENGTH_LONG, ToastBiscuit.FAILED).show();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the PermissionManager decide between onSuccess and onFailed for its own
        // request code.
        mRequestPermissionHandler.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    /**
     * Makes sure the content directory exists, then asks the server for the content record of the
     * product at position, sending the device fingerprint and user token as auth values and the
     * user's group as a parameter.
     */
    private void getToDownloadContent(final int position) {
        try {
            File dir = new File(FileDirectory.FileExternalDirectory() + "/.E_DETAILING");
            if (!dir.exists()) {
                // mkdir creates only the last directory level, so the parent returned by
                // FileDirectory must already exist.
                dir.mkdir();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

        // Copied into finals before the async call, so a later tap that replaces
        // modelProductListTemp cannot change what this response is saved under.
        final String productCode = modelProductListTemp.get(position).getProductCode();
        final String product = modelProductListTemp.get(position).getProductName();

        progressDialog.show();
        Bundle bundle = new Bundle();
        bundle.putString("appauthtoken", FingerPrint.getInstance().getFingerprint(getActivity()));
        bundle.putString("userauthtoken", UserManager.getUser(getActivity()).getUsertoken());
        NetworkRequestHandler networkRequestHandler = new NetworkRequestHandler(getActivity());
        networkRequestHandler.getContentData(UserManager.getUser(getActivity()).getMpGroup(), productCode, bundle, new NetworkRequestInterface.networkResponse<ResponseWrapperArray<ModelContent>>() {
            @Override
            public void successOrFailed(ResponseWrapperArray<ModelContent> response, boolean isSuccess, int code) {
                // Dismissed before the isAdded check, so the dialog closes even when the fragment
                // has left the screen.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // the screen was left while the request ran: there is nothing to show the answer on
                if (!isAdded()) {
                    return;
                }
                Log.d("TAG", "successOrFailed: " + code);
                if (isSuccess) {
                    // A transport success with a false status, or no body, falls through to the
                    // generic error toast below.
                    if (response != null && response.isStatus()) {
                        Log.d("FragProduct", "successOrFailed: " + response.getData().toString());
                        if (response.getData().isEmpty()) {
                            ToastBiscuit.makeText(getActivity(), "Product content not available", Toast.LENGTH_LONG, ToastBiscuit.ALERT).show();
                        } else {
                            // Only the first record is used; it must carry a non-empty URL before
                            // anything is saved or downloaded.
                            if (response.getData().get(0).getURL().isEmpty()) {
                                ToastBiscuit.makeText(getActivity(), "url is empty", Toast.LENGTH_LONG, ToastBiscuit.ALERT).show();
                            } else {
                                // The record is stored before the download starts, so the database
                                // holds the content entry even while the file is still
                                // downloading.
                                DatabaseInitializer.insertContent(AppDatabase.getAppDatabase(getActivity()),response.getData().get(0) );

                                DownloadContent downloadContent =
                                            new DownloadContent(getContext(), product);
                                    downloadContent.getContentDownload(response.getData().get(0).getURL(), productCode);
                                // When the download reports back, getLists reloads the grid and
                                // counters so the new downloaded flag and count appear.
                                downloadContent.setBack(new DownloadContent.back() {
                                            @Override
                                            public void callBack() {
                                                getLists();
                                            }
                                        });
                                }
                        }

                    } else {
                        ToastBiscuit.makeText(context, getString(R.string.error_content_info), ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
                    }
                } else {
                    // Reached when the request itself reports failure; it shows the same message
                    // as a bad status.
                    ToastBiscuit.makeText(context, getString(R.string.error_content_info), ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();

                }

            }

            @Override
            public void onFailure(String message) {
                // Called on a request error; the dialog is closed and the message is shown in a
                // toast.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastBiscuit.makeText(context, "Error!! " + message, ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();

            }
        });
    }

    /**
     * Reads all products synchronously from the Room database, hands them to the adapter once it
     * exists, refreshes the counters and logs each downloaded flag.
     */
    public void getLists() {

        modelProductList = AppDatabase.getAppDatabase(getActivity()).getEDao().getProduct();

        if(modelProductList!=null){
            // The adapter is created in onActivityCreated; before that, only the list field and
            // counters are updated.
            if(recyclerProductAdapter!=null){
                recyclerProductAdapter.setData(modelProductList);
                recyclerProductAdapter.notifyDataSetChanged();
            }
        }

        productSummary();

        for(ModelProductList list : modelProductList){
            Log.d("TAG", "getLists: "+list.getIsDownloaded());
        }

    }

    /**
     * Deletes the single <productCode>.html file for a position in the full list; the product is
     * reset to not downloaded and its pages removed only if that file existed.
     */
    public void deleteProduct(int position) {
        try {
            File dir = new File(FileDirectory.FileExternalDirectory() + "/.E_DETAILING");

            File file = new File(dir.getAbsolutePath() + "/" + modelProductList.get(position).getProductCode()+".html");
            if (file.exists()) {
                file.delete();
                ToastBiscuit.makeText(getActivity(), "Product Deleted", ToastBiscuit.LONG_DURATION, ToastBiscuit.SUCCESS).show();
                DatabaseInitializer.updateProduct(AppDatabase.getAppDatabase(getActivity()), 0, modelProductList.get(position).getProductCode());
                DatabaseInitializer.deletePage(AppDatabase.getAppDatabase(getActivity()),modelProductList.get(position).getProductCode());
            }


        } catch (Exception e) {
            e.getStackTrace();

        }
        getLists();

    }

    /**
     * Removes the product's whole content directory recursively, resets its downloaded flag to 0
     * and deletes its pages, then reloads the list in every case, even after an error.
     */
    public void deleteProductNew(int position) {
        try {

            // Uses the filtered list so the position matches the row that was tapped under a
            // search.
            modelProductListTemp = recyclerProductAdapter.getFilterDataList();

            File file = new File(FileDirectory.FileExternalDirectory() + "/.E_DETAILING/" + modelProductListTemp.get(position).getProductCode());
            if (file.exists()) {
                FileUtils.deleteDirectory(file);
                ToastBiscuit.makeText(getActivity(), "Product Deleted", ToastBiscuit.LONG_DURATION, ToastBiscuit.SUCCESS).show();

            }
            // Runs whether or not the directory existed, so a product whose files are already gone
            // is still marked as not downloaded.
            DatabaseInitializer.updateProduct(AppDatabase.getAppDatabase(getActivity()), 0, modelProductListTemp.get(position).getProductCode());
            DatabaseInitializer.deletePage(AppDatabase.getAppDatabase(getActivity()), modelProductListTemp.get(position).getProductCode());
        } catch (Exception e) {
            e.getStackTrace();
            // Any exception from deleting the directory or updating the database ends here, and
            // the reload below still runs.
            ToastBiscuit.makeText(getActivity(), "Product could not be deleted", ToastBiscuit.SHORT_DURATION, ToastBiscuit.FAILED).show();

        }
        getLists();

    }

    /**
     * Non-cancelable confirmation; only DELETE calls deleteProductNew with the same position,
     * which it reads again from the adapter's filtered list.
     */
    public void deleteAlertDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Warning...");
        builder.setIcon(R.drawable.ic_warning_black_24dp);
        builder.setCancelable(false);

        String message = "<h7>Are you sure to delete <font color='#AA162C'>"+modelProductListTemp.get(position).getProductName()+"</font> product?</h7>";
        // The two-argument fromHtml exists from API 24; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMessage(Html.fromHtml
                    (message, Html.FROM_HTML_MODE_COMPACT));
        } else {
            builder.setMessage(Html.fromHtml(message));
        }

        builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                deleteProductNew(position);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });

        final AlertDialog alertDialog = builder.create();
        // Dialog buttons exist only once the dialog is shown, so styling happens in the show
        // listener.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button pos = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                pos.setTypeface(null, Typeface.BOLD);
                Drawable imgClear = getActivity().getResources().getDrawable(R.drawable.delete3);
                // Shrinks the icon by KEY_DIMEN in both directions: a 96-pixel icon is drawn at 46
                // by 46.
                imgClear.setBounds(0, 0, imgClear.getIntrinsicWidth() - KEY_DIMEN, imgClear.getIntrinsicHeight()  - KEY_DIMEN);
                pos.setCompoundDrawablePadding(KEY_PADDING);
                pos.setCompoundDrawables(imgClear, null, null, null);

                Button neg = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                Drawable imgCancel = getActivity().getResources().getDrawable(R.drawable.cancel);
                neg.setTypeface(null, Typeface.BOLD);
                // The cancel icon starts 2 pixels in from the left, so it is 2 pixels narrower
                // than the delete icon.
                imgCancel.setBounds(2, 0, imgCancel.getIntrinsicWidth()  - KEY_DIMEN, imgCancel.getIntrinsicHeight() - KEY_DIMEN);
                neg.setCompoundDrawablePadding(KEY_PADDING);
                neg.setCompoundDrawables(imgCancel, null, null, null);
            }
        });

        alertDialog.show();
    }

    /**
     * Wires the search field each time the menu is prepared, so a rebuilt menu gets its listener
     * again.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);


        final MenuItem myActionMenuItem = menu.findItem(R.id.search_option);
        final SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        searchEditText.setHint("Search..");
        searchEditText.setHintTextColor(Color.GRAY);
        searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
        AutoCompleteTextView autoText = searchView.findViewById(R.id.search_src_text);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clearing focus on submit hides the keyboard; returning false leaves the
                // SearchView's default submit handling in place.
                searchView.clearFocus();
                callSearch(query);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every keystroke re-filters, so the grid follows the query as it is typed.
                callSearch(query);
                return false;
            }

            private void callSearch(String query) {
                if (recyclerProductAdapter == null) {
                    recyclerProductAdapter.setData(DatabaseInitializer.getSearchProduct(AppDatabase.getAppDatabase(getContext()),query));
                    recyclerProductAdapter.notifyDataSetChanged();
                } else {
                    // The query goes to the adapter's Filter.
                    recyclerProductAdapter.getFilter().filter(query);
                }
                Log.i("query", "" + query);
            }

        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Supplies the menu that holds search_option, which onPrepareOptionsMenu looks up.
        inflater.inflate(R.menu.product_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // The up arrow enabled in onCreateView acts as back; every item is reported as handled
            // by returning true.
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }
        return true;
    }


    /**
     * Reads both counts from the database and animates each into its text view.
     */
    public void productSummary() {
        setAnimator(DatabaseInitializer.getCountProduct(AppDatabase.getAppDatabase(getActivity())), txtTotalProduct).start();
        setAnimator(DatabaseInitializer.getDownloadProductCount(AppDatabase.getAppDatabase(getActivity())), txtDownloadProduct).start();
    }

    /**
     * Counts from 0 to total at 10 ms per unit, so a total of 250 animates for 2.5 seconds and 0
     * finishes at once; the caller must call start.
     */
    public ValueAnimator setAnimator(final int total, final TextView textView) {
        final ValueAnimator animator = ValueAnimator.ofInt(0, total);
        animator.setDuration(total * 10);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame is padded to four digits, so 7 is shown as "0007".
                textView.setText(String.format("%s", formatter.format(valueAnimator.getAnimatedValue())));
            }
        });
        return animator;
    }

    /**
     * Returns the zeros needed to pad total to four digits: 7 gives "000", 42 gives "00", 123
     * gives "0", and 1234 or more gives "".
     */
    public String setText(int total) {
        char[] digits = String.valueOf(total).toCharArray();
        int size = digits.length;
        switch (size) {
            case 1:
                return "000";
            case 2:
                return "00";
            case 3:
                return "0";
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Sets the progress text for the product at globalPosition before the permission request, so
     * the dialog already has its message when the download request shows it.
     */
    public void goToDownload() {
        downloadMessage = "<h7>please wait <font color='#AA162C' >" + modelProductListTemp.get(globalPosition).getProductName() + " </font> product info downloading</h7>";
        progressDialog.setMessage(Html.fromHtml(downloadMessage));

        handlePermissionClicked();
    }

    /**
     * Confirmation for a product that is already downloaded; only the Download button continues to
     * goToDownload, and the dialog can be cancelled with back.
     */
    public void alertDownload() {
        String message = "<h7>This product  <font color='#AA162C' >"+ modelProductListTemp.get(globalPosition).getProductName()+" </font> is already downloaded.If you want to download again please press download button. </br> Previous content was deleted .</h7>";
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Download Alert");
        builder.setIcon(R.drawable.ic_warning_black_24dp);

        builder.setMessage(Html.fromHtml(message));

        builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                goToDownload();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // writes the encrypted content to <contentID>.html in the given directory
    public class CodeWriteInBackground extends AsyncTask<String, Void, Void> {
        /**
         * A separate dialog from the fragment's shared one, created on the UI thread in
         * onPreExecute.
         */
        ProgressDialog progressDialog;
        Context context;
        public File dir;
        /**
         * Start and end times, used only to log how long the write took.
         */
        long inTime = 0, outTime = 0;
        public String contentID;

        public CodeWriteInBackground(Context context, File dir, String content) {
            this.context = context;
            this.dir = dir;
            this.contentID = content;

        }

        /**
         * strings[0] is the plain content; any old file is deleted and recreated, then the
         * encrypted text is written using the platform default charset.
         */
        @Override
        protected Void doInBackground(String... strings) {
            try {
                File file = new File(dir.getAbsolutePath() + "/" + contentID + ".html");
                Log.d("FragDashboard", "doInBackground: " + file.getAbsolutePath());
                if (file.exists()) {
                    file.delete();
                    Log.d("TAG", "doInBackground: true");
                }
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                Log.d("TAG", "doInBackground: " + strings[0]);
                fos.write(EncToDnc.encrypt(strings[0]).getBytes());
                fos.flush();
                fos.close();


            } catch (Exception e) {
                // Errors are logged and swallowed, so onPostExecute still runs and reloads the
                // list.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog can be shown here.
            inTime = System.currentTimeMillis();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Content is processing to Store");
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            outTime = System.currentTimeMillis();
            // Whole seconds, truncated: 2500 ms logs as 2.
            Log.d("TAG", "onPostExecute: " + TimeUnit.MILLISECONDS.toSeconds(outTime - inTime));
            Log.d("TAG", "onPostExecute: " + (outTime - inTime));
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // As an inner class it can reload the fragment's grid once the file is written.
            getLists();
        }
    }
}
