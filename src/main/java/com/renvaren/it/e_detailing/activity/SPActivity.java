/*
 * Shows a product's HTML slide deck from external storage in a WebView, with a drawing overlay and
 * eraser and colour controls that floating buttons switch on and off. The launch extras give a
 * product ID and an optional doctor ID. A doctor ID turns on presentation mode: the doctor's name
 * is looked up, pushed into the page through JavaScript, and the back button then asks before
 * leaving. A location service started in onCreate broadcasts coordinates, which a receiver
 * registered between onResume and onPause stores and geocodes into an address on a background
 * thread. When the page reports per-page timings through the "Android" JavaScript bridge, they are
 * packed into JSON and passed, with the coordinates, address and total visit time, to a feedback
 * rating dialog.
 */
package com.renvaren.it.e_detailing.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.customHut.CustomWebView;
import com.renvaren.it.e_detailing.customHut.DrawOnBoard;
import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.dialogs.FeedBackRatingDialog;
import com.renvaren.it.e_detailing.fileSystems.EncToDnc;
import com.renvaren.it.e_detailing.fileSystems.FileDirectory;
import com.renvaren.it.e_detailing.location.LocationUpdateIntentService;
import com.renvaren.it.e_detailing.utills.ToastBiscuit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that hosts the slide deck; views are bound in initViews before any listener or WebView
 * setup runs.
 */
public class SPActivity extends AppCompatActivity {

    private static final String TAG = "SPActivity";

    private CustomWebView webView;
    private DrawOnBoard drawOnBoard;
    private ProgressBar progressBar;
    private FloatingActionButton floatingActionButtonEraser;
    private FloatingActionButton floatingActionButtonColorPicker;
    private FloatingActionButton floatingActionButtonEdit;
    private FloatingActionButton doctorShowHide;

    /**
     * Comes from the launch extras and names the folder under .E_DETAILING whose index.html is
     * loaded and whose feedback is recorded.
     */
    String productID;
    /**
     * Also read from the extras; null means no doctor was chosen, so the activity stays out of
     * presentation mode.
     */
    private String doctorID;
    /**
     * Empty until the first geocode finishes; the geocoding thread overwrites it and setFeedback
     * passes whatever it holds at that moment.
     */
    String addressLoc = "";

    /**
     * True while the drawing overlay is hidden; the edit button flips it.
     */
    boolean writingModeOff = true;
    /**
     * True while the overlay is in erase mode (setIsDraw(false)); eraserModeOFF clears it.
     */
    boolean eraserMode = false;

    /**
     * True while the doctor's name is blanked on the page; it is also handed to the feedback
     * dialog.
     */
    private boolean doctorMode = false;

    /**
     * Kept so onDestroy can stop the same location service that onCreate started.
     */
    private Intent service;

    /**
     * Held as strings from the broadcast; the value "0" marks "no fix yet" and blocks geocoding in
     * the receiver.
     */
    private String lat = "0", lon = "0";

    boolean isPresentation = false;
    public String doctorName = "";

    /**
     * Wall-clock milliseconds; outTime minus inTime gives the visit length reported in
     * setFeedback.
     */
    public long inTime,outTime;

    /**
     * Binds the views and reads the launch extras; it must run before setFloatingAction, which
     * attaches listeners to these views.
     */
    private void initViews() {
        webView = findViewById(R.id.web);
        drawOnBoard = findViewById(R.id.drawOnBoard);
        progressBar = findViewById(R.id.progressBar);

        floatingActionButtonEraser = findViewById(R.id.floatingActionButtonEraser);
        floatingActionButtonColorPicker = findViewById(R.id.floatingActionButtonColorPicker);
        floatingActionButtonEdit = findViewById(R.id.editable);

        doctorShowHide = findViewById(R.id.doctorShowHide);
        // If getExtras() returns null, the exception is swallowed and both IDs stay null, which
        // leads to non-presentation mode below.
        try {
            productID = getIntent().getExtras().getString("productID");
            doctorID = getIntent().getExtras().getString("doctorID");
        } catch (Exception e) {
            e.getStackTrace();
        }

        if (doctorID == null) {
            isPresentation = false;
        } else {
            // Synchronous Room lookup on the UI thread; its result is the name later sent to the
            // page's doctorName function.
            doctorName = DatabaseInitializer.getDoctorNameByID(AppDatabase.getAppDatabase(SPActivity.this), doctorID);
            isPresentation = true;
        }

        // The visit clock starts here, so the reported time includes page loading.
        inTime = System.currentTimeMillis();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_presentaion);
        initViews();
        System.gc();

        // Its updates reach broadcastReceiver, but only while it is registered between onResume
        // and onPause.
        service = new Intent(this, LocationUpdateIntentService.class);
        startService(service);

        String path = FileDirectory.FileExternalDirectory().getAbsolutePath();

        File file = new File(path + "/.E_DETAILING/");

        Log.d(TAG, "onCreate: " + file.getAbsolutePath());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);




        webSettings.getAllowFileAccess();
        // On API 17 and above the file-URL restrictions are set again, and media playback needs a
        // user gesture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setMediaPlaybackRequiresUserGesture(true);

        }
        // Overview mode with a wide viewport scales the page to the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);

        webSettings.setAllowFileAccess(true);

        // Caps the app cache at 100 * 1024 * 1024 = 104857600 bytes, stored in the app's cache
        // directory.
        webSettings.setAppCacheMaxSize(100 * 1024 * 1024);
        webSettings.setAppCachePath(this.getCacheDir().getPath());

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Exposes WebAppInterface to page scripts as the global "Android", so the page calls
        // Android.showToast(...).
        webView.addJavascriptInterface(new WebAppInterface(SPActivity.this), "Android");

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The hardware layer is used on KitKat and later, and a software layer on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        setFloatingAction();

        webView.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                Log.d(TAG, "onPageStarted: ");
                progressBar.setVisibility(View.VISIBLE);
            }

            // Hides the spinner, then about 1000 ms later calls the page's doctorName function
            // with the stored name.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                Log.d(TAG, "onPageFinished: ");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // JSONObject.quote wraps the name in double quotes and escapes it, so a
                        // name like Dr "A" becomes a valid JS string; outside presentation mode it
                        // sends "".
                        webView.loadUrl("javascript:doctorName(" + JSONObject.quote(doctorName) + ")");
                    }
                },1000);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }


        });

        webView.loadUrl("file://" + FileDirectory.FileExternalDirectory() + "/.E_DETAILING/" + productID + "/index.html");
    }

    /**
     * Truncates toward zero: 2500 ms gives "2", and 999 ms gives "0".
     */
    public String getTimeInSeconds(int timeInMilis){

        return String.valueOf((int) TimeUnit.MILLISECONDS.toSeconds(timeInMilis));
    }


    /**
     * JavaScript bridge object; its methods run on the WebView's background thread, not the UI
     * thread.
     */
    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /** Receives per-page timing data from the web page and opens the feedback dialog */
        @JavascriptInterface
        public void showToast(int[] times, String[] types,int pageCount[]) {
            // Builds {"Detail":[{"PageNo":..,"PageType":..,"PromotionTime":..,"PageCount":..},
            // ...]}, with one entry for each page the web page reported.
            JSONArray jsonArray = new JSONArray();
            JSONObject obj = new JSONObject();
            JSONObject objChild;

            // The three arrays are paired by index, so all must have the same length; otherwise
            // only an error toast with the three lengths appears.
            if (times.length == types.length && times.length == pageCount.length) {
                try {
                    // PageNo is 1-based. For example, times [3200,1500] with types ["a","b"] give
                    // PageNo 1 with PromotionTime "3" and PageNo 2 with PromotionTime "1".
                    for (int i = 1; i <= times.length; i++) {
                        Log.d("JsonTest", "createJson: " + times[i - 1]);
                        objChild = new JSONObject();
                        objChild.put("PageNo", i);
                        objChild.put("PageType", types[i - 1]);
                        objChild.put("PromotionTime", getTimeInSeconds(times[i - 1]));
                        objChild.put("PageCount",pageCount[i - 1]);
                        jsonArray.put(objChild);
                    }

                    obj.put("Detail", jsonArray);
                    Log.d("JsonTest", "createJson: " + obj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // the page calls in on the WebView's own thread: the dialog and toast go on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The feedback dialog opens only when a doctor ID was supplied; otherwise
                        // the user just gets an alert toast.
                        if (isPresentation) {
                            setFeedback(obj.toString());
                        } else {
                            ToastBiscuit.makeText(mContext, "This is not presentation mode", ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
                        }
                    }
                });
            }else{
                Toast.makeText(SPActivity.this,"Problem with feedback data.Error "+"Time:"+times.length + " Page:"+types.length+ " PageCount:"+pageCount.length,Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Kept so that a second report from the page, arriving while the dialog is still attached,
     * does not create another dialog.
     */
    private FeedBackRatingDialog dialogFragment;

    /**
     * Collects the coordinates, visit time and address, and opens FeedBackRatingDialog with the
     * page-timing JSON passed in obj.
     */
    public void setFeedback(String obj) {

        // lat and lon go in as the strings received from the broadcast, still "0" if no fix has
        // arrived.
        JSONObject coordinates = new JSONObject();

        try {
            coordinates.put("lat", lat);
            coordinates.put("lon", lon);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        outTime = System.currentTimeMillis();
        // Seconds since initViews, truncated; for example, 125400 ms becomes "125".
        String timeInSeconds = String.valueOf((int) TimeUnit.MILLISECONDS.toSeconds(outTime - inTime));

        Log.d("IDContainer", "timeConversion: " + timeInSeconds);

        // Removes any earlier fragment tagged "dialog" in the same transaction and adds the
        // transaction to the back stack, so back closes the dialog first.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // A new dialog is built only when the previous one is absent or no longer added.
        if (dialogFragment != null && dialogFragment.isAdded()) {

        } else {
            dialogFragment = FeedBackRatingDialog.newInstance(doctorID, productID,
                    coordinates, timeInSeconds, addressLoc, obj, doctorMode);
            dialogFragment.show(ft, "dialog");
        }
    }

    /**
     * True only when there is an active network and it reports connected; the geocoder needs it.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Busy flag: it is false while a geocoding thread runs, so the receiver will not start a
     * second one, and the thread sets it back to true when done.
     */
    public boolean getAddress = true;

    /**
     * Does nothing without a network; otherwise it runs Geocoder.getFromLocation, a blocking
     * lookup, on a new thread and stores the first address line in addressLoc.
     */
    public void getAddress(final float latitude, final float longitude) {
        if (!isNetworkConnected()) {
            return;
        }
        getAddress = false;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String address, city, state, country, postalCode, knownName;
                    Geocoder geocoder = new Geocoder(SPActivity.this, Locale.getDefault());
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    // With no result, the placeholder text is stored and the flag is released
                    // before returning early.
                    if (addresses == null || addresses.isEmpty()) {
                        addressLoc = "Address not present";
                        getAddress = true;
                        return;
                    }
                    address = addresses.get(0).getAddressLine(0);
                    city = addresses.get(0).getLocality();
                    state = addresses.get(0).getAdminArea();
                    country = addresses.get(0).getCountryName();
                    postalCode = addresses.get(0).getPostalCode();
                    knownName = addresses.get(0).getFeatureName();
                    addressLoc = address;

                } catch (IOException e) {
                    e.printStackTrace();
                    addressLoc = "Address not present";
                }

                getAddress = true;
            }
        });

        thread.start();
    }


    /**
     * Attaches the click handlers for the edit, colour, eraser and doctor buttons; the views must
     * already be bound.
     */
    public void setFloatingAction() {
        floatingActionButtonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning writing on shows the overlay, colour and eraser buttons; turning it off
                // hides them and calls resetPath, which clears the drawing.
                if (writingModeOff) {
                    writingModeOff = false;
                    ToastBiscuit.makeText(SPActivity.this,
                            "Writing Mode ON", ToastBiscuit.SHORT_DURATION, ToastBiscuit.MESSAGE).show();
                    floatingActionButtonEdit.setImageResource(R.drawable.ic_close_black_24dp);
                    drawOnBoard.setVisibility(View.VISIBLE);
                    floatingActionButtonColorPicker.setVisibility(View.VISIBLE);

                    floatingActionButtonEraser.setVisibility(View.VISIBLE);
                } else {
                    writingModeOff = true;
                    ToastBiscuit.makeText(SPActivity.this,
                            "Writing Mode OFF", ToastBiscuit.SHORT_DURATION, ToastBiscuit.MESSAGE).show();

                    floatingActionButtonEdit.setImageResource(R.drawable.ic_create_black_24dp);
                    floatingActionButtonColorPicker.setVisibility(View.GONE);
                    floatingActionButtonEraser.setVisibility(View.GONE);
                    drawOnBoard.setVisibility(View.GONE);
                    drawOnBoard.resetPath();

                }

            }
        });


        floatingActionButtonColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colour wheel that starts at red; only the OK button applies a colour, through
                // drawOnBoard.setColor.
                ColorPickerDialogBuilder
                        .with(SPActivity.this)
                        .setTitle("Choose color")
                        .initialColor(Color.RED)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                                String selectColor = Integer.toHexString(selectedColor);
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColorCode, Integer[] allColors) {
                                drawOnBoard.setColor(selectedColorCode);
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .build()
                        .show();

            }
        });

        floatingActionButtonEraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles erase mode. On sets setIsDraw(false) and swaps the icon, and off is
                // delegated to eraserModeOFF.
                if (eraserMode) {
                    eraserModeOFF();

                } else {
                    eraserMode = true;
                    ToastBiscuit.makeText(SPActivity.this, "Eraser ON",
                            ToastBiscuit.SHORT_DURATION, ToastBiscuit.MESSAGE).show();

                    floatingActionButtonEraser.setImageResource(R.drawable.ic_close_black_24dp);
                    drawOnBoard.setIsDraw(false);
                }

            }
        });

        doctorShowHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the name is hidden it is sent again and the icon restored; otherwise a
                // single space is sent to blank the name on the page.
                if(doctorMode){
                    webView.loadUrl("javascript:doctorName(" + JSONObject.quote(doctorName) + ")");
                    doctorMode = false;
                    doctorShowHide.setImageResource(R.drawable.doctor);
                }else{
                    doctorShowHide.setImageResource(R.drawable.ic_close_black_24dp);
                    webView.loadUrl("javascript:doctorName(' ')");
                    doctorMode = true;
                }
            }
        });
    }

    /**
     * Leaves erase mode and restores drawing with setIsDraw(true) and the eraser icon.
     */
    public void eraserModeOFF() {
        eraserMode = false;
        ToastBiscuit.makeText(
                SPActivity.this, "Eraser OFF",
                ToastBiscuit.SHORT_DURATION, ToastBiscuit.MESSAGE).show();
        floatingActionButtonEraser.setImageResource(R.drawable.eraser);

        drawOnBoard.setIsDraw(true);

    }

    /**
     * Exit confirmation that cannot be cancelled, so only its buttons close it; EXIT casts
     * mContext to Activity, so the caller must pass an Activity.
     */
    public void setDialog(final Context mContext) {
        AlertDialog.Builder dailogBuilder = new AlertDialog.Builder(this);
        dailogBuilder.setTitle("Exit");
        dailogBuilder.setIcon(R.drawable.ic_warning_black_24dp);
        dailogBuilder.setCancelable(false);
        dailogBuilder.setMessage(R.string.dialog_text);
        dailogBuilder.setPositiveButton("EXIT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) mContext).finish();
            }
        });
        dailogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        dailogBuilder.show();

    }

    /**
     * Reads the product's index.html on a background thread, decrypts it with EncToDnc.decrypt and
     * loads the result into the WebView as HTML.
     */
    public class ContentLoading extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialogs;
        /**
         * This default text is what gets displayed if decryption throws, because mainContent is
         * then never replaced.
         */
        private String mainContent = "Content problem.Please download again this content";
        Context context;

        public ContentLoading(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... params) {

            // readFromFile returns "" on a read failure, and that empty string is then passed to
            // decrypt.
            String encString = readFromFile(context);
            try {
                mainContent = EncToDnc.decrypt(encString);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A blocking progress dialog, not cancellable by back or outside touch, stays up until
            // onPostExecute dismisses it.
            progressDialogs = new ProgressDialog(context);
            progressDialogs.setMessage("Preparing Content");
            progressDialogs.setCanceledOnTouchOutside(false);
            progressDialogs.setCancelable(false);
            progressDialogs.show();
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialogs != null) {
                progressDialogs.dismiss();
            }
            // HTML is loaded with a placeholder base URL, and mainContent is cleared afterwards to
            // drop the decrypted text.
            webView.loadDataWithBaseURL("fake://fake.com" , mainContent, "text/html", "UTF-8", "");
            mainContent = null;
        }
    }


    /**
     * Returns the whole file as text, or "" on failure; the failure toasts are posted to the UI
     * thread because the caller may be on a worker thread.
     */
    private String readFromFile(Context context) {

        String ret = "";

        try {
            File file = new File(FileDirectory.FileExternalDirectory()
                    + "/.E_DETAILING/" + productID);

            FileInputStream inputStream = new FileInputStream(file.getAbsoluteFile()
                    + "/index.html");

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString = "";
            StringBuilder stringBuilder = new StringBuilder();

            // Each line gets a trailing '\n', so a file "a\nb" comes back as "a\nb\n".
            while ((receiveString = bufferedReader.readLine()) != null) {
                stringBuilder.append(receiveString);
                stringBuilder.append('\n');
            }

            inputStream.close();
            ret = stringBuilder.toString();
        } catch (FileNotFoundException e) {
            Log.e("loginactivity", "File not found: " + e.toString());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastBiscuit.makeText(SPActivity.this, "File not found!!", ToastBiscuit.SHORT_DURATION, ToastBiscuit.FAILED).show();
                }
            });
        } catch (IOException e) {
            Log.e("loginactivity", "Can not read file: " + e.toString());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastBiscuit.makeText(SPActivity.this, "Can not read file!!", ToastBiscuit.SHORT_DURATION, ToastBiscuit.FAILED).show();
                }
            });
        }

        return ret;
    }

    /**
     * Stops the location service started in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (service != null) {
            stopService(service);
        }
    }

    @Override
    public void onBackPressed() {
        Log.d("SlidePresentationy", "onBackPressed: " + isPresentation);
        if (isPresentation) {
            setDialog(SPActivity.this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            registerReceiver(broadcastReceiver, new IntentFilter("receiver"));
        } catch(Exception e){
            e.getStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Stores the lat and lon extras as strings and starts one geocode when no lookup is running
     * and neither value is "0"; for example, "12.97" and "77.59" are parsed with Float.valueOf.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                lat = bundle.getString("lat");
                lon = bundle.getString("lon");
                Log.d("SlidePresentation", "onReceive: " + lat + lon);
            }

            if (getAddress && !lat.equals("0") && !lon.equals("0")) {
                getAddress(Float.valueOf(lat), Float.valueOf(lon));
            }

        }
    };

    /**
     * Logs heap usage and device memory in MiB, using 1048576 = 1024 * 1024; for example, a 64 MiB
     * max heap with 20 MiB used logs 44 MiB available.
     */
    public void chekUp(Context context) {
        Runtime.getRuntime().gc();

        Runtime runtime = Runtime.getRuntime();

        long usedMemSize = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L;

        long maxHeapSizeInMB = runtime.maxMemory() / 1048576L;

        long availHeapSizeInMB = maxHeapSizeInMB - usedMemSize;

        Log.d(TAG, "chekUp: usedMemInMB: " + usedMemSize + " maxHeapSizeInMB: " +
                maxHeapSizeInMB + " availHeapSizeInMB: " +
                availHeapSizeInMB);


        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        long totalMemory = memoryInfo.totalMem / 1048576L;
        long availMemory = memoryInfo.availMem / 1048576L;
        boolean lowMemory = memoryInfo.lowMemory;

        Log.d(TAG, "chekUp: memoryInfo.totalMem: " + totalMemory
                + " memoryInfo.availMem: " + availMemory
                + " memoryInfo.lowMemory: " + lowMemory);
    }

    /**
     * On API 17–18 sets a single visibility flag; from KitKat on it hides the navigation and
     * status bars in sticky immersive mode.
     */
    public void hideNav() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion > Build.VERSION_CODES.JELLY_BEAN && currentapiVersion < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(8);
        } else if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

}
