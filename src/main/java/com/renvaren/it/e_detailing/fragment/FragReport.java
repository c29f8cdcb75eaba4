/*
 * Shows one day's detailing reports on a list with draft and sent tabs, lets the user pick the day
 * on a calendar that spans from one month back to today, and draws a progress bar of sent and
 * drafted reports against a day total. onActivityCreated builds the adapter, then loads today's
 * sent list; date picks, tab buttons, deletes and submits all reload through setList and
 * refreshProgressbar. These reads share the selected day in toDateArrays and the open tab in
 * draftORSend. A draft is submitted through a connectivity check, an optional reverse geocode of
 * its coordinates, then pushReportToServer. After the server accepts it, the report is marked sent
 * in the database, the list is reloaded and a copy may be emailed to the doctor.
 */
package com.renvaren.it.e_detailing.fragment;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.activity.HomeActivity;
import com.renvaren.it.e_detailing.adapter.RecyclerReportAdapter;
import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.interfaces.AdapterCallBack;
import com.renvaren.it.e_detailing.interfaces.AddressGoogle;
import com.renvaren.it.e_detailing.interfaces.InternetInterface;
import com.renvaren.it.e_detailing.interfaces.NetworkRequestInterface;
import com.renvaren.it.e_detailing.interfaces.OnFragmentInteractionListener;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.model.networkModel.ResponseWrapperArray;
import com.renvaren.it.e_detailing.model.networkRequest.NetworkRequestHandler;
import com.renvaren.it.e_detailing.utills.DateUtil;
import com.renvaren.it.e_detailing.utills.EmailSender;
import com.renvaren.it.e_detailing.utills.FingerPrint;
import com.renvaren.it.e_detailing.utills.GetAddressGoogle;
import com.renvaren.it.e_detailing.utills.MPreference;
import com.renvaren.it.e_detailing.utills.NetObserver;
import com.renvaren.it.e_detailing.utills.ToastBiscuit;
import com.renvaren.it.e_detailing.utills.UserManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragReport#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragReport extends Fragment implements View.OnClickListener{

    private static final String TAG = "FragReport";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Status codes passed both to the database queries and to the adapter; a report moves from
     * DRAFT_REPORT to SEND_REPORT only after a successful server response in pushReportToServer.
     */
    public static final int DRAFT_REPORT = 0;
    public static final int SEND_REPORT = 1;

    private NetworkRequestHandler networkRequestHandler;


    /**
     * Currently selected day as {day, month, year} strings. setList and refreshProgressbar read
     * indices 0, 1 and 2 in that order, so any writer must keep it.
     */
    String[] toDateArrays;


    private String mParam1;
    private String mParam2;
    private TextView completeStatus, action, sends,drafts;
    private ProgressDialog progressDialog;
    private CalendarView calDate;
    private Button allDraft, allSendReport;

    Context mContext;
    /**
     * Rows now shown. The adapter callback looks up rows in this field by position, so it is
     * reassigned in setList at the same time the adapter gets its data.
     */
    List<ModelReport> modelReportList;
    private ProgressBar progressBar;

    private RecyclerView recyclerView;
    private ValueAnimator valueAnimator;
    private RecyclerReportAdapter recyclerReportAdapter;
    /**
     * Tab now open, DRAFT_REPORT or SEND_REPORT. It starts at 1 to match the sent list loaded in
     * onActivityCreated, and reloads after a date pick, delete or submit reuse it.
     */
    int draftORSend = 1;

    private OnFragmentInteractionListener mListener;

    public FragReport() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragReport.
     */
    public static FragReport newInstance(String param1, String param2) {
        FragReport fragment = new FragReport();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up every view this fragment updates later and makes the fragment the click handler for
     * both tab buttons, which onClick tells apart by view id.
     */
    private void initViews(View v) {
        completeStatus = v.findViewById(R.id.completeStatus);
        action = v.findViewById(R.id.action);

        sends= v.findViewById(R.id.sends);
        drafts= v.findViewById(R.id.drafts);

        recyclerView = v.findViewById(R.id.recyclerView);
        progressBar=v.findViewById(R.id.progressBar);
        allDraft=v.findViewById(R.id.allDraft);
        allSendReport=v.findViewById(R.id.allSendReport);
        calDate=v.findViewById(R.id.calDate);

        allDraft.setOnClickListener(this);
        allSendReport.setOnClickListener(this);




    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Filled at the start of pushReportToServer and read later in its response callback to decide
     * whether the doctor gets an email copy.
     */
    private String doctorEmailAddress = "";

    /**
     * Requires the host to be a HomeActivity with a support action bar: the title is set and the
     * bar is hidden while this screen shows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_frag_report, container, false);

        ((HomeActivity) getActivity()).getSupportActionBar().setTitle("eReport");
        ((HomeActivity) getActivity()).getSupportActionBar().hide();


        initViews(view);
        // mContext is set here and used later by dialogs, toasts and the preference read in
        // refreshProgressbar, so those must not run before this view is created.
        mContext = getActivity();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Report Submitting...");
        progressDialog.setMessage("Please wait until submitting ");
        // Neither back nor an outside touch can close the dialog, so it stays up until
        // hideProgressDialog runs from a server response.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // One animator is kept and reused by every refreshProgressbar call, which lets a new
        // refresh cancel the previous animation.
        valueAnimator=new ValueAnimator();




        return view;
    }

    public void onButtonPressed(int uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; attaching to any other
        // context fails at once with a RuntimeException.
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



    private boolean x = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before setList, which writes into recyclerReportAdapter.
        setRecycler();

        Calendar calendar = Calendar.getInstance();
        int preMonth = calendar.get(Calendar.MONTH);
        int preDate = calendar.get(Calendar.DATE);
        Log.d(TAG, "onActivityCreated: "+preDate);
        // The lower bound is the same day one month back. Calendar is lenient by default, so in
        // January month -1 rolls to December of the previous year, and a day the earlier month
        // lacks rolls forward (the 31st of a 30-day month becomes the 1st).
        calendar.set(Calendar.MONTH, preMonth-1);
        calendar.set(Calendar.DATE, preDate);
        Log.d(TAG, "onActivityCreated: "+calendar.getTimeInMillis());

        calDate.setMinDate(calendar.getTimeInMillis());
        // Days after today cannot be picked.
        calDate.setMaxDate(System.currentTimeMillis());



        calDate.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {


            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, so 1 is added before padding. For example,
                // day 5 with month index 2 becomes {"05", "03", year}, while day 12 with month
                // index 10 stays {"12", "11", year}.
                month=month+1;
                char[] mTempArr = String.valueOf(month).toCharArray();
                Log.d(TAG, "onSelectedDayChange: "+mTempArr.length);
                char[] tArr = String.valueOf(dayOfMonth).toCharArray();
                String strToday = (tArr.length == 1) ? "0" + tArr[0] : "" + dayOfMonth;
                String strMonth = (mTempArr.length == 1) ? "0" + mTempArr[0] : "" + month;
                String strYear = "" + year;
                String[] itemToDate = {strToday,strMonth,strYear};

                // The pick is stored first so that later deletes and submits reload the same day;
                // the list reload keeps whichever tab is open.
                toDateArrays = itemToDate;
                refreshProgressbar(toDateArrays);
                setList(draftORSend,toDateArrays);
            }
        });

        // Before any pick, the list and counts use today.
        toDateArrays=DateUtil.getTodaysDate("dd/MM/yyyy");


        // The sent tab opens first, so the action header used by drafts stays hidden.
        setList(SEND_REPORT,toDateArrays);
        action.setVisibility(View.GONE);
        refreshProgressbar(toDateArrays);
    }

    @Override
    public void onClick(View v) {
       Drawable selectedDrawable=null;
       Drawable unselectedDrawable=null;

       selectedDrawable=getResources().getDrawable(R.drawable.button_drawable);
       // The two tabs pass different drawables: the draft tab highlights with button_drawable1 and
       // the sent tab with button_drawable.
       unselectedDrawable=getResources().getDrawable(R.drawable.button_drawable1);

       switch (v.getId()){

           case R.id.allDraft:
               setDraftSendButton(unselectedDrawable,DRAFT_REPORT);
               break;

           case R.id.allSendReport:

               setDraftSendButton(selectedDrawable,SEND_REPORT);
               break;

       }

    }

    // Highlights the chosen tab (draft or sent) and reloads its list
    public void setDraftSendButton(Drawable drawable,int operation) {

        if (operation==DRAFT_REPORT){
            allDraft.setBackground(drawable);
            allDraft.setTextColor(Color.WHITE);
            allSendReport.setBackground(null);
            allSendReport.setTextColor(Color.BLACK);
            action.setVisibility(View.VISIBLE);
            // Storing the tab here makes later date picks and deletes reload drafts instead of
            // sent reports.
            draftORSend=DRAFT_REPORT;
            setList(DRAFT_REPORT,toDateArrays);
        }else{
            allDraft.setBackground(null);
            allDraft.setTextColor(Color.BLACK);
            allSendReport.setBackground(drawable);
            allSendReport.setTextColor(Color.WHITE);
            action.setVisibility(View.GONE);
            draftORSend=SEND_REPORT;
            setList(SEND_REPORT,toDateArrays);
        }


    }

    public void setRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Up to 100 off-screen rows are kept bound, so scrolling back over them does not rebind.
        recyclerView.setItemViewCacheSize(100);
        recyclerReportAdapter = new RecyclerReportAdapter(getActivity());
        recyclerView.setAdapter(recyclerReportAdapter);
    }


    public void setList(int operation,String[] toDateArrays) {
        Log.d(TAG, "setList: "+operation);

        // Reads the reports of the chosen day and status from the local database; the day, month
        // and year strings must already be padded the way the calendar listener builds them.
        modelReportList = DatabaseInitializer.getSubmittedDayWiseReport(AppDatabase.getAppDatabase(getContext()),toDateArrays[0],
                toDateArrays[1],toDateArrays[2], operation);



        recyclerReportAdapter.setData(modelReportList, operation);
        recyclerReportAdapter.notifyDataSetChanged();

        // A callback is set on each reload. In it, opt 0 submits the tapped report and opt 1 asks
        // to delete it; other values do nothing.
        recyclerReportAdapter.callBack(new AdapterCallBack.RecyclerAdapterCallBack() {
            @Override
            public void callback(View view, final int position, int opt) {
                // The position is looked up in the field at tap time, which holds the list from
                // the latest setList call.
                final ModelReport modelReport = modelReportList.get(position);
                if (opt == 0) {
                    //submit report
                    NetObserver netObserver = new NetObserver(getContext());
                    // The connectivity result arrives in a callback, and nothing is sent unless it
                    // reports a connection.
                    netObserver.getStatus(new InternetInterface() {
                        @Override
                        public void callBack(boolean status) {
                            if (status) {

                                String latitude = modelReport.getLatitude();
                                String longitude = modelReport.getLongitude();
                                // The coordinate strings are compared exactly with "0" as the
                                // no-location marker, so a value such as "0.0" still goes to
                                // geocoding.
                                if (!latitude.equals("0") && !longitude.equals("0")) {
                                    GetAddressGoogle getAddressGoogle = new GetAddressGoogle(getActivity(), new AddressGoogle() {
                                        @Override
                                        public void getAddress(String currentAddress) {
                                            Log.d(TAG, "getAddress: " + currentAddress);
                                            modelReport.setAddress(currentAddress);
                                            pushReportToServer(modelReport);
                                        }
                                    });
                                    // Geocoding runs asynchronously, and the push happens from its
                                    // callback, so the report is only sent once an address string
                                    // has arrived.
                                    getAddressGoogle.execute(Double.valueOf(latitude.trim()), Double.valueOf(longitude.trim()));

                                } else {
                                    // Without coordinates, an empty address is sent so
                                    // pushReportToServer can still strip characters from a
                                    // non-null string.
                                    modelReport.setAddress("");
                                    pushReportToServer(modelReport);
                                }
                                Log.d(TAG, "callBack: " + modelReport.toString());

                            } else {
                                ToastBiscuit.makeText(mContext, "Please connected to Internet", ToastBiscuit.LONG_DURATION, ToastBiscuit.ALERT).show();
                            }
                        }
                    });



                } else if (opt == 1) {
                    // delete report
                    forceToDeleteReport(getActivity(), modelReport);
                }
            }
        });

    }

    public void forceToDeleteReport(final Context context, final ModelReport modelReport) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Delete Draft Report");
        builder.setIcon(R.drawable.ic_warning_black_24dp);
        // The dialog cannot be dismissed without choosing Delete or Cancel.
        builder.setCancelable(false);
        builder.setMessage(Html.fromHtml("<h7>  <strong> Do you want to delete <font color='red'> " + modelReport.getProductName() + " </font> draft detail Report. </strong> <br><br> <strong> Doctor Name: </strong> " + modelReport.getDoctorName() + " <br><br>  <strong>Detailing Time: </strong> " + modelReport.getTrackingDateTime() + " </h7>"));
        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The row is removed by its unique id, then the open tab and the counts are
                // reloaded so the list and bar agree.
                DatabaseInitializer.deleteReportDB(AppDatabase.getAppDatabase(context), modelReport.getUniqueId());
                setList(draftORSend,toDateArrays);
                refreshProgressbar(toDateArrays);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();

    }
    public void refreshProgressbar(String[]  httodayDate) {

        // The day total is looked up by day of month only; the month check below keeps it from
        // applying to other months.
        String value = DatabaseInitializer.getDoctorDayCount( AppDatabase.getAppDatabase(getActivity()),httodayDate[0]);

        String getMonth=MPreference.getString(mContext,"MONTH");

        // A total counts only when the chosen month matches the month stored in preferences;
        // picking a day of last month shows a total of zero.
        if (!httodayDate[1].equals(getMonth))
            value="0";

        // A missing or blank count also becomes zero before parsing.
        if (value==null || value.trim().equals(""))
            value="0";


        int totalCompleteReport = Integer.valueOf(value);


        // Sent and draft counts are matched on the full day, month and year.
        int SendReport = DatabaseInitializer.getReportCount(AppDatabase.getAppDatabase(getActivity()),httodayDate[0],
                httodayDate[1],httodayDate[2], String.valueOf(SEND_REPORT));

         int DraftReport = DatabaseInitializer.getReportCount(AppDatabase.getAppDatabase(getActivity()),httodayDate[0],
                httodayDate[1],httodayDate[2], String.valueOf(DRAFT_REPORT));


        int draftValue=0;
        int sendValue=0;
        // These are integer percentages of the day total. For example, a total of 20 with 5 sent
        // and 3 drafts gives 25 and 40. With a total of 0 the division throws ArithmeticException,
        // the catch keeps 0, and both bars stay empty.
        try {
            sendValue=SendReport*100/totalCompleteReport;
        }catch (Exception e){
            e.printStackTrace();
        }


        try {
            draftValue=(SendReport+DraftReport)*100/totalCompleteReport;
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.d(TAG, "refreshProgressbar: "+httodayDate[0]+httodayDate[1]+httodayDate[2]+"D="+value+"value= "+sendValue+"draftValue="+draftValue);



        // The secondary bar shows sent plus drafts at once, and the primary bar is animated up to
        // the sent share alone.
        progressBar.setSecondaryProgress(draftValue);
        drafts.setText(String.format("Draft: %d",DraftReport));
        sends.setText(String.format("Send: %d",SendReport));
        // Without a day total, only the sent count is shown, not a fraction.
        if(totalCompleteReport == 0)
            completeStatus.setText(SendReport + " complete");
        else
            completeStatus.setText(SendReport + "/" + totalCompleteReport + " complete");


        // A refresh during a running animation cancels it, so two animations never drive the bar
        // together.
        if(valueAnimator.isStarted())
            valueAnimator.cancel();

        valueAnimator.setIntValues(0,sendValue);
        // Duration is 20 ms per expected report: a total of 20 animates over 400 ms, and a total
        // of 0 jumps at once.
        valueAnimator.setDuration(20 * totalCompleteReport);
        // Listeners from earlier refreshes are removed first; otherwise each call would add one
        // more updater to the shared animator.
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                progressBar.setProgress((int) valueAnimator.getAnimatedValue());
            }
        });

        valueAnimator.start();


    }


    public String getAddress(float latitude, float longitude) {
        String address = "";
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
            Log.d(TAG, "pushReportToServer:1 " + address);
            return address;
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "getAddress: " + e.getMessage());
            return "";
        }

    }

    public void pushReportToServer(final ModelReport modelReport) {
        showProgressDialog();
        // Looked up before the request so the email decision in the response callback does not
        // need another database read.
        doctorEmailAddress = DatabaseInitializer.getDoctorEmailByID(AppDatabase.getAppDatabase(getActivity()), modelReport.getDoctorID());

        Log.d(TAG, "pushReportToServer: " + modelReport.getAddress());
        // User id, token and group come from the stored user at send time and overwrite whatever
        // the report held.
        modelReport.setUserid(UserManager.getUser(getActivity()).getUserid());
        modelReport.setUsertoken(UserManager.getUser(getActivity()).getUsertoken());
        modelReport.setMpGoup(UserManager.getUser(getActivity()).getMpGroup());
        // The tracking time is converted in place on the report object that is sent and later put
        // into error emails.
        modelReport.setTrackingDateTime(DateUtil.dateConverter(modelReport.getTrackingDateTime()));
        String address = modelReport.getAddress();
        // Strips single quotes, ampersands, dollar signs, question marks, double quotes and
        // backslashes from the address before it is sent.
        address = address.replaceAll("[\'&$?\"\\\\]","");
        modelReport.setAddress(address);
        networkRequestHandler = new NetworkRequestHandler(getActivity());
        Bundle headers = new Bundle();
        // The app fingerprint and the user token travel as request headers, separate from the
        // report body.
        headers.putString("appauthtoken", FingerPrint.getInstance().getFingerprint(mContext));
        headers.putString("userauthtoken", UserManager.getUser(getActivity()).getUsertoken());
        networkRequestHandler.setReport(modelReport, headers, new NetworkRequestInterface.networkResponse() {
            @Override
            public void successOrFailed(Object body, boolean success, int statusCode) {
                Log.d("FeedBackRatingDialog", "successOrFailed: " + statusCode);
                ResponseWrapperArray responseWrapperArray = (ResponseWrapperArray) body;
                // Success needs both the success flag and a body that casts to
                // ResponseWrapperArray; otherwise the failure dialog is shown.
                if (success && responseWrapperArray != null) {


                    alert("REPORT", "Report submitting Successfully.See in SEND REPORT section", "DONE", "", true);
                    // The status is changed to sent before the reload, so the report leaves the
                    // draft list at once.
                    DatabaseInitializer.updateReport(AppDatabase.getAppDatabase(getActivity()), SEND_REPORT, modelReport.getUniqueId());
                    if (recyclerReportAdapter != null) {
                        setList(draftORSend,toDateArrays);
                        refreshProgressbar(toDateArrays);
                    }
                    // Now sending email

                    if (modelReport.isSendEmail()) {
                        // An email is sent only when the report asks for it and a doctor address
                        // was found; otherwise a toast tells the user.
                        if (!doctorEmailAddress.isEmpty()) {
                            EmailSender emailSender = new EmailSender(getActivity());
                            emailSender.sendEmail(modelReport, networkRequestHandler, doctorEmailAddress);
                        } else {
                            ToastBiscuit toastBiscuit = ToastBiscuit.makeText(getActivity(), "Doctor email address not found", ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT);
                            toastBiscuit.show();
                        }
                    }
                    // The dialog is hidden only after the database update, reload and optional
                    // email have started.
                    hideProgressDialog();
                } else {
                    hideProgressDialog();
                    // The failure dialog offers to email the report text. On this path the cause
                    // is null, and string concatenation shows it as "null" in the email body.
                    alertCustom("REPORT", "Submitting Failed.", "Dismiss", "Send Email", true, modelReport.getUserid(), modelReport.toString(), null);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                Log.d("FeedBackRatingDialog", "onFailure: " + errorMessage);
                hideProgressDialog();
                // A transport failure takes the same dialog, with the error message as the cause.
                alertCustom("REPORT", "Submitting Failed.", "Dismiss", "Send Email", true, modelReport.getUserid(), modelReport.toString(), errorMessage);

            }
        });
        Log.d(TAG, "pushReportToServer: " + modelReport.toString());
    }




    public void sendEmail(String userID, String texts, String serverCause) {
        Intent email = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email.
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        String appVersion = "1.0.5";
        email.putExtra(Intent.EXTRA_SUBJECT, "eDetailing Error." + "User ID: " + userID + " App version:" + appVersion);
        email.putExtra(Intent.EXTRA_TEXT, texts + "\n Server Cause :" + serverCause);
        mContext.startActivity(Intent.createChooser(email, "Send Email"));
    }

    /**
     * Both buttons only close the dialog; the second button is added only when negative is true.
     */
    private void alert(String Title, String Message, String posi, String nega, boolean negative) {
        androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        b.setMessage(Message);
        b.setCancelable(false);
        b.setTitle(Title);
        b.setPositiveButton(posi, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        if (negative) {
            b.setNegativeButton(nega, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }


        b.show();
    }

    /**
     * Same as alert, except the second button also opens an email carrying the captured user id,
     * report text and cause.
     */
    private void alertCustom(String Title, String Message, String posi, String nega, boolean negative, final String userID, final String texts, final String serverCause) {
        androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        b.setMessage(Message);
        b.setCancelable(false);
        b.setTitle(Title);
        b.setPositiveButton(posi, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        if (negative) {
            b.setNegativeButton(nega, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // Dismissed before the chooser opens, so the dialog does not stay behind the
                    // email app.
                    sendEmail(userID, texts, serverCause);
                }
            });
        }

        b.show();
    }




    public void showProgressDialog() {
        try {
            // show throws BadTokenException when the activity window is no longer valid; the
            // dialog is then dropped instead of crashing.
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            progressDialog = null;
        }
    }

    public void hideProgressDialog() {
        // The null check covers the case where showProgressDialog dropped the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }




    public boolean isToDate(){
        if(Arrays.deepEquals(new Object[]{DateUtil.getTodaysDate("dd/MM/yyyy")}, new Object[]{toDateArrays})){
            System.out.println("Same");
            return true;
        }
        System.out.println("Not same");
        return false;
    }


}
