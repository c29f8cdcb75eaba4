/*
 * Collects a field report for one doctor and product as eight star ratings, a comment and a
 * not-interested flag, then saves and submits it. Arguments from newInstance are read in onCreate.
 * Views are bound and the rating JSON is seeded in onCreateView, and names are filled from the
 * local Room database in onActivityCreated. Each rating change updates a JSON map, a word label
 * and one of two running averages shown as text. Saving builds a ModelReport, stores it locally as
 * a draft and, when the network is up, posts it, marks it sent on success and can email the
 * doctor.
 */
package com.renvaren.it.e_detailing.dialogs;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.fragment.FragReport;
import com.renvaren.it.e_detailing.interfaces.InternetInterface;
import com.renvaren.it.e_detailing.interfaces.NetworkRequestInterface;
import com.renvaren.it.e_detailing.model.dataModel.doctorList.ModelDoctorList;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.model.networkModel.ResponseWrapperArray;
import com.renvaren.it.e_detailing.model.networkRequest.NetworkRequestHandler;
import com.renvaren.it.e_detailing.utills.DateUtil;
import com.renvaren.it.e_detailing.utills.EmailSender;
import com.renvaren.it.e_detailing.utills.FingerPrint;
import com.renvaren.it.e_detailing.utills.NetObserver;
import com.renvaren.it.e_detailing.utills.ToastBiscuit;
import com.renvaren.it.e_detailing.utills.UserManager;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen, non-cancelable dialog fragment that is its own listener for every rating bar and
 * button, so onRatingChanged and onClick both switch on the view id.
 */
public class FeedBackRatingDialog extends DialogFragment implements
        RatingBar.OnRatingBarChangeListener, View.OnClickListener {
    private Context mContext;
    private TextView txtProductName, txtOtherRate, txtTotalRate, txtDoctorName, txtAddressName;
    private RatingBar ratingAvailabilityOfProduct, ratingQualityOfTheProduct,
            ratingScientificContent, ratingRxLevel, ratingOverallRating,
            ratingStatusRating, ratingPresentationRating, ratingPriceRating;
    private TextView statusAvailabilityOfProduct, statusQualityOfTheProduct,
            statusScientificContent, statusRxLevel, statusOverallRating,
            statusStatusRating, statusPresentationRating, statusPriceRating;
    private TextView doctorEmail;
    private TextInputEditText txtEditComments;
    /**
     * Holds the latest value per rating bar, keyed by the bar's tag, plus "comments" and
     * "doctor_not_interested" added on save; goSaveAndSend reads the report fields back from it by
     * the same keys.
     */
    private JSONObject jsonObject = new JSONObject();
    private Button btnCancel, btnDiscard, btnSave;
    /**
     * Both names start empty so the report still gets a string if onActivityCreated finds no
     * database row; timeFeedback is passed through unchanged as the report's JSON string.
     */
    private String productName = "", doctorName = "", timeFeedback, time = "", addressLoc = "";
    private AppCompatCheckBox checkBoxDoctor, sendEmail;
    String doctorID, productID, location;
    private NetworkRequestHandler networkRequestHandler;
    ProgressDialog progressDialog;
    /**
     * Set from the database in pushReportToServer and read in its success callback to decide
     * whether an email can go out.
     */
    private String doctorEmailAddress = "";
    // ratings averaged into the product score
    private Float[] productRatings;
    // ratings averaged into the MPO score
    private Float[] mpoRatings;
    /**
     * When true the doctor label shows a fixed heading instead of the doctor's name, while the
     * report still carries the real name.
     */
    private boolean doctorMode = false;

    /**
     * Binds every view and resets both score arrays; it must run before setDemo and before
     * listeners are attached, since those dereference these fields.
     */
    private void initViews(View view) {
        checkBoxDoctor = view.findViewById(R.id.checkBoxDoctor);
        sendEmail = view.findViewById(R.id.sendEmail);
        txtOtherRate = view.findViewById(R.id.txt_other_rate);
        txtTotalRate = view.findViewById(R.id.txt_total_rate);
        txtDoctorName = view.findViewById(R.id.txtDoctorName);
        doctorEmail = view.findViewById(R.id.txt_email);

        txtAddressName = view.findViewById(R.id.txtAddressName);
        txtProductName = view.findViewById(R.id.txtProductName);

        ratingAvailabilityOfProduct = view.findViewById(R.id.rating_availability_of_product);
        statusAvailabilityOfProduct = view.findViewById(R.id.status_availability_of_product);

        ratingQualityOfTheProduct = view.findViewById(R.id.rating_quality_of_the_product);
        statusQualityOfTheProduct = view.findViewById(R.id.status_quality_of_the_product);

        ratingScientificContent = view.findViewById(R.id.rating_scientific_content);
        statusScientificContent = view.findViewById(R.id.status_scientific_content);

        ratingRxLevel = view.findViewById(R.id.rating_rx_level);
        statusRxLevel = view.findViewById(R.id.status_rx_level);

        ratingOverallRating = view.findViewById(R.id.ratingOverallRating);
        statusOverallRating = view.findViewById(R.id.status_overall_rating);

        ratingStatusRating = view.findViewById(R.id.rating_status_Rating);
        statusStatusRating = view.findViewById(R.id.status_status_Rating);

        ratingPresentationRating = view.findViewById(R.id.rating_presentation_rating);
        statusPresentationRating = view.findViewById(R.id.status_presentation_rating);

        ratingPriceRating = view.findViewById(R.id.rating_price_rating);
        statusPriceRating = view.findViewById(R.id.status_price_rating);

        txtEditComments = view.findViewById(R.id.txt_edit_comments);

        btnCancel = view.findViewById(R.id.btn_cancel);
        btnDiscard = view.findViewById(R.id.btn_discard);
        btnSave = view.findViewById(R.id.btn_save);
        // Zero means unrated and setRating skips zero entries; the arrays are filled with 0f
        // rather than left null because the boxed comparison in setRating would throw on unboxing
        // a null.
        productRatings = new Float[6];
        for (int i = 0; i < productRatings.length; i++) {
            productRatings[i] = 0f;
        }
        mpoRatings = new Float[2];
        for (int i = 0; i < mpoRatings.length; i++) {
            mpoRatings[i] = 0f;
        }
    }

    /**
     * Packs everything into the fragment arguments so onCreate can read it back. The location
     * object is stored as its JSON text, so it must be non-null; goSaveAndSend later parses its
     * "lat" and "lon" keys.
     */
    public static FeedBackRatingDialog newInstance(String doctorID, String productCode,
                                                   JSONObject locationObject, String time,
                                                   String address, String timeFeedback, boolean isDoctor) {
        FeedBackRatingDialog fragment = new FeedBackRatingDialog();
        Bundle args = new Bundle();
        args.putString("doctorID", doctorID);
        args.putString("productID", productCode);
        args.putString("location", locationObject.toString());
        args.putString("time", time);
        args.putString("addressLoc", address);
        args.putString("timeFeedback", timeFeedback);
        args.putBoolean("doctorMode", isDoctor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen light theme without an action bar; the window animation is set later in
        // onCreateView, once the dialog exists.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        // getArguments is only non-null when the fragment was built through newInstance.
        doctorID = getArguments().getString("doctorID");
        productID = getArguments().getString("productID");
        location = getArguments().getString("location");
        time = getArguments().getString("time");
        addressLoc = getArguments().getString("addressLoc");
        timeFeedback = getArguments().getString("timeFeedback");
        doctorMode = getArguments().getBoolean("doctorMode");
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A DialogFragment creates its dialog before onCreateView, so getDialog already has a
        // window whose animation can be set here.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        View view = inflater.inflate(R.layout.feedback_rating_layout, container, false);
        mContext = getActivity();
        // Back presses and outside taps do nothing; only the buttons and the alerts' positive
        // button close the dialog.
        setCancelable(false);
        initViews(view);
        // Seeds a 0 for every rating key so a bar the user never touches still has a value on
        // save.
        setDemo();

        ratingAvailabilityOfProduct.setOnRatingBarChangeListener(this);
        ratingQualityOfTheProduct.setOnRatingBarChangeListener(this);
        ratingScientificContent.setOnRatingBarChangeListener(this);
        ratingRxLevel.setOnRatingBarChangeListener(this);
        ratingOverallRating.setOnRatingBarChangeListener(this);
        ratingStatusRating.setOnRatingBarChangeListener(this);
        ratingPresentationRating.setOnRatingBarChangeListener(this);
        ratingPriceRating.setOnRatingBarChangeListener(this);

        btnCancel.setOnClickListener(this);
        btnDiscard.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        // Created once here and reused by showProgressDialog and hideProgressDialog during
        // submission.
        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setTitle("Report Submitting...");

        progressDialog.setMessage("Please wait until submitting ");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return view;
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Stores the new value under the bar's tag, updates its word label, records it in a score
     * array and recomputes that array's average. Product bars fill productRatings slots 0 to 5
     * (availability, quality, scientific content, Rx level, overall, price) and call setRating(1).
     * Status and presentation fill mpoRatings slots 1 and 0 and call setRating(0).
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Log.d("FeedBackRatingDialog", "onRatingChanged: " + rating);
        try {
            switch (ratingBar.getId()) {
                case R.id.rating_availability_of_product:
                    jsonObject.put(ratingBar.getTag().toString(), rating);
                    setRateStatus(rating, statusAvailabilityOfProduct);
                    productRatings[0] = rating;
                    setRating(1);
                    break;
                case R.id.rating_quality_of_the_product:
                    jsonObject.put(ratingBar.getTag().toString(), rating);
                    setRateStatus(rating, statusQualityOfTheProduct);
                    productRatings[1] = rating;
                    setRating(1);
                    break;
                case R.id.rating_scientific_content:
                    jsonObject.put(ratingBar.getTag().toString(), rating);
                    setRateStatus(rating, statusScientificContent);
                    productRatings[2] = rating;
                    setRating(1);
                    break;
                case R.id.rating_rx_level:
                    jsonObject.put(ratingBar.getTag().toString(), rating);
                    setRateStatus(rating, statusRxLevel);
                    productRatings[3] = rating;
                    setRating(1);
                    break;
                case R.id.ratingOverallRating:
                    jsonObject.put(ratingBar.getTag().toString(), rating);
                    setRateStatus(rating, statusOverallRating);

                    productRatings[4] = rating;
                    setRating(1);
                    break;
                case R.id.rating_status_Rating:
                    jsonObject.put(ratingBar.getTag().toString(), rating);
                    setRateStatus(rating, statusStatusRating);
                    mpoRatings[1] = rating;
                    setRating(0);
                    break;
                case R.id.rating_presentation_rating:
                    jsonObject.put(ratingBar.getTag().toString(), rating);
                    setRateStatus(rating, statusPresentationRating);
                    mpoRatings[0] = rating;
                    setRating(0);

                    break;
                case R.id.rating_price_rating:
                    jsonObject.put(ratingBar.getTag().toString(), rating);
                    setRateStatus(rating, statusPriceRating);
                    productRatings[5] = rating;
                    setRating(1);
                    break;

                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("FeedBackRatingDialog", "onRatingChanged: " + jsonObject.toString());
    }

    /**
     * Averages the nonzero entries of one array (1 for product, any other value for MPO) and
     * animates the matching label from 0 up to the average. Example: product ratings 4 and 5 with
     * the rest 0 give a total of 9 over a count of 2, so the label counts up to 4.50 over 400 ms.
     */
    public void setRating(int type) {
        int totalRate = 0;
        int count = 0;
        if (type == 1) {
            for (Float rate : productRatings) {
                if (rate != 0) {
                    totalRate += rate;
                    count++;
                }
            }
        } else {
            for (Float rate : mpoRatings) {
                if (rate != 0) {
                    totalRate += rate;
                    count++;
                }
            }
        }
        // With no rated entry, count is 0 and float 0/0 gives NaN rather than an exception; the
        // update listener below shows "0" for that case.
        float rating = (float) totalRate / count;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, rating);
        // The cast applies to rating before the multiply, so 4.5 gives 400 ms and NaN gives 0 ms.
        valueAnimator.setDuration((int) rating * 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (type == 1) {
                    // A NaN float prints as "NaN", which is how the empty-average case is caught
                    // here.
                    if (animation.getAnimatedValue().toString().equals("NaN")) {
                        txtTotalRate.setText("0");
                    } else {
                        // Two decimals in the default locale; this text is later saved as the
                        // product rate.
                        txtTotalRate.setText(String.format("%.2f", animation.getAnimatedValue()));
                    }
                } else {
                    if (animation.getAnimatedValue().toString().equals("NaN")) {
                        txtOtherRate.setText("0");
                    } else {
                        txtOtherRate.setText(String.format("%.2f", animation.getAnimatedValue()));
                    }
                }

            }
        });
        valueAnimator.start();
    }

    /**
     * Maps the whole-star part of a rating to a word and colour, so 3.5 truncates to 3 and shows
     * Good in blue. Zero clears the text but keeps the previous colour, and values outside 0 to 5
     * leave the label unchanged.
     */
    public void setRateStatus(float number, TextView statusTextView) {
        switch ((int) number) {
            case 0:
                statusTextView.setText("");
                break;
            case 1:
                statusTextView.setText("Worst");
                statusTextView.setTextColor(Color.RED);
                break;
            case 2:
                statusTextView.setText("Average");
                statusTextView.setTextColor(Color.RED);
                break;
            case 3:
                statusTextView.setText("Good");
                statusTextView.setTextColor(Color.BLUE);

                break;
            case 4:
                statusTextView.setText("Better");
                statusTextView.setTextColor(Color.GREEN);
                break;
            case 5:
                statusTextView.setText("Best");
                statusTextView.setTextColor(Color.GREEN);
                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes only this dialog, leaving the host screen open.
            case R.id.btn_cancel:
                dismiss();
                break;
            // Ends the host activity as well; the catch covers getActivity returning null once the
            // fragment is detached.
            case R.id.btn_discard:
                try {
                    getActivity().finish();
                } catch (Exception e) {
                    e.getStackTrace();
                }
                dismiss();
                break;
            case R.id.btn_save:
                goSaveAndSend();
                break;
        }
    }

    /**
     * Fills the product, doctor and institution labels from the local database once the host
     * exists. If either row is missing, both names stay empty and the labels keep their layout
     * text.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ModelProductList product = DatabaseInitializer
                .getProductName(AppDatabase.getAppDatabase(getContext()), productID);
        ModelDoctorList doctor = DatabaseInitializer
                .getDoctorDetails(AppDatabase.getAppDatabase(getContext()), doctorID);
        if (product != null && doctor != null) {
            productName = product.getProductName();
            doctorName = doctor.getDoctorName();

            txtProductName.setText(productName);
            txtDoctorName.setText(doctorName);
            txtAddressName.setText(doctor.getInstitutionName());
            // Only the label changes; doctorName keeps the real name for the report.
            if (doctorMode) {
                txtDoctorName.setText("Doctor Feedback");
            }

        }
    }

    /**
     * Must run after initViews, because it reads each bar's tag. Storing 0 lets getString in
     * goSaveAndSend return "0" for untouched bars instead of throwing.
     */
    public void setDemo() {
        try {
            jsonObject.put(ratingAvailabilityOfProduct.getTag().toString(), 0);
            jsonObject.put(ratingQualityOfTheProduct.getTag().toString(), 0);
            jsonObject.put(ratingScientificContent.getTag().toString(), 0);
            jsonObject.put(ratingRxLevel.getTag().toString(), 0);
            jsonObject.put(ratingOverallRating.getTag().toString(), 0);
            jsonObject.put(ratingStatusRating.getTag().toString(), 0);
            jsonObject.put(ratingPresentationRating.getTag().toString(), 0);
            jsonObject.put(ratingPriceRating.getTag().toString(), 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the optional email, finishes the JSON, copies it and the screen state into a new
     * ModelReport and hands that report to pushReportObserver.
     */
    public void goSaveAndSend() {
        // An empty email is allowed; only a nonblank one that fails the pattern stops the save.
        if (!doctorEmail.getText().toString().trim().isEmpty() &&
                !Patterns.EMAIL_ADDRESS.matcher(doctorEmail.getText().toString().trim()).matches()) {
            ToastBiscuit.makeText(getActivity(), "Please give valid Email address", ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
            return;
        }
        try {
            jsonObject.put("comments", txtEditComments.getText().toString());
            jsonObject.put("doctor_not_interested", checkBoxDoctor.isChecked());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The number of doctors in the local database, stored on the report as text.
        int doctorCount = DatabaseInitializer.getCountDoctor(AppDatabase.getAppDatabase(getActivity()));
        // One random UUID serves both as the unique id, used later to mark the row sent, and as
        // the AnSl value.
        String uniqueID = uniqueID();
        ModelReport modelReport = new ModelReport();
        modelReport.setEmail(doctorEmail.getText().toString());
        modelReport.setDoctorID(doctorID);
        modelReport.setDoctorName(doctorName);
        modelReport.setUniqueId(uniqueID);

        modelReport.setProductName(productName);
        modelReport.setProductCode(productID);
        // A JSONException skips the rest of this block. Location is parsed last, so location text
        // that is not JSON or lacks "lat" or "lon" loses only the coordinates.
        try {
            modelReport.setAvailabilityProduct(jsonObject.getString(ratingAvailabilityOfProduct.getTag().toString()));
            modelReport.setQualityProduct(jsonObject.getString(ratingQualityOfTheProduct.getTag().toString()));
            modelReport.setScientificContent(jsonObject.getString(ratingScientificContent.getTag().toString()));
            modelReport.setRxLevel(jsonObject.getString(ratingRxLevel.getTag().toString()));
            modelReport.setOverall(jsonObject.getString(ratingOverallRating.getTag().toString()));
            modelReport.setStatus(jsonObject.getString(ratingStatusRating.getTag().toString()));
            modelReport.setPresentation(jsonObject.getString(ratingPresentationRating.getTag().toString()));
            modelReport.setPrice(jsonObject.getString(ratingPriceRating.getTag().toString()));
            // The boolean put above reads back as "true" or "false".
            modelReport.setIsDocAllow(jsonObject.getString("doctor_not_interested"));
            modelReport.setComments(jsonObject.getString("comments"));
            if (this.location != null && !this.location.isEmpty()) {
                JSONObject locationObject = new JSONObject(this.location);
                modelReport.setLatitude(locationObject.getString("lat"));
                modelReport.setLongitude(locationObject.getString("lon"));
            } else {
                // With no location argument, the report gets 0,0 coordinates.
                modelReport.setLatitude("0");
                modelReport.setLongitude("0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        modelReport.setTrackingDateTime(DateUtil.getTime("yyyy-MM-dd HH:mm:ss"));
        // Starts as a draft; a successful upload later updates it to sent.
        modelReport.setIsPush(FragReport.DRAFT_REPORT);
        // Indices 0, 1 and 2 are read as day, month and year, following the dd/MM/yyyy pattern
        // passed in.
        String[] dateArray = DateUtil.getTodaysDate("dd/MM/yyyy");
        modelReport.setDayNumber(dateArray[0]);
        modelReport.setMonthNumber(dateArray[1]);
        modelReport.setYear(dateArray[2]);
        // Both rates are the label text at save time, such as "4.50", or "0" when nothing in that
        // group was rated.
        modelReport.setProductRate(txtTotalRate.getText().toString());
        modelReport.setMPORate(txtOtherRate.getText().toString());
        modelReport.setPromotionTime(time);
        modelReport.setAnSl(uniqueID);
        modelReport.setDoctorCount(String.valueOf(doctorCount));
        // Strips single and double quotes, &, $, ? and backslashes, so "Dr's Clinic & Co" becomes
        // "Drs Clinic  Co".
        modelReport.setAddress(addressLoc.replaceAll("['&$?\"\\\\]", ""));
        modelReport.setJsonString(timeFeedback);

        //Network request observer start here

        pushReportObserver(modelReport);
    }

    private String uniqueID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Checks connectivity through NetObserver, and both branches store the report locally first so
     * it can be resubmitted from the report screen. Online, it shows progress, converts the
     * tracking time with DateUtil.dateConverter after the store call, and uploads. Offline, it
     * only shows the alert.
     */
    public void pushReportObserver(ModelReport modelReport) {
        NetObserver netObserver = new NetObserver(getContext());
        netObserver.getStatus(new InternetInterface() {
            @Override
            public void callBack(boolean status) {
                if (status) {
                    showProgressDialog();
                    DatabaseInitializer.addReport(AppDatabase.getAppDatabase(getContext()), modelReport);
                    modelReport.setTrackingDateTime(DateUtil.dateConverter(modelReport.getTrackingDateTime()));
                    pushReportToServer(modelReport);
                } else {
                    //save locally and tell the user to submit the report later
                    DatabaseInitializer.addReport(AppDatabase.getAppDatabase(getContext()), modelReport);
                    alert("No Internet", "Locally report saved.please submit it asap from report", "Dismiss", "", true);
                }
            }
        });
    }

    /**
     * Adds the logged-in user's id, token and group and the send-email choice, builds request
     * headers from the device fingerprint and user token, then posts through
     * NetworkRequestHandler. The email address used afterwards is the one stored for the doctor in
     * the database, not the one typed on screen, which goes in the report's email field.
     */
    public void pushReportToServer(ModelReport modelReport) {
        doctorEmailAddress = DatabaseInitializer
                .getDoctorEmailByID(AppDatabase.getAppDatabase(getActivity()),
                        modelReport.getDoctorID());
        modelReport.setUserid(UserManager.getUser(getActivity()).getUserid());
        modelReport.setUsertoken(UserManager.getUser(getActivity()).getUsertoken());
        modelReport.setMpGoup(UserManager.getUser(getActivity()).getMpGroup());
        modelReport.setSendEmail(sendEmail.isChecked());

        Log.d("FeedBackRatingDialog", "goSaveAndSend: " + modelReport.toString());
        Bundle bundle = new Bundle();
        bundle.putString("appauthtoken", FingerPrint.getInstance().getFingerprint(mContext));
        bundle.putString("userauthtoken", UserManager.getUser(getActivity()).getUsertoken());
        networkRequestHandler = new NetworkRequestHandler(getActivity());
        networkRequestHandler.setReport(modelReport, bundle, new NetworkRequestInterface.networkResponse() {
            @Override
            public void successOrFailed(Object jsonObject, boolean success, int code) {
                Log.d("FeedBackRatingDialog", "successOrFailed: failed" + code);
                // Success needs both the flag and a non-null wrapper; anything else is treated as
                // a failed submission, and the stored draft is not updated.
                ResponseWrapperArray responseWrapperArray = (ResponseWrapperArray) jsonObject;
                if (success && responseWrapperArray != null) {
                    alert("REPORT", "Submitting Successfully.Go report to see Details", "DONE", "", true);
                    // Marks the stored row sent, found by the unique id set in goSaveAndSend.
                    DatabaseInitializer.updateReport(AppDatabase.getAppDatabase(getActivity()), FragReport.SEND_REPORT, modelReport.getUniqueId());
                    hideProgressDialog();
                    // An email goes out only after a successful upload, and only when the checkbox
                    // is ticked and the database has an address for the doctor.
                    if (sendEmail.isChecked()) {
                        if (!doctorEmailAddress.isEmpty()) {
                            EmailSender emailSender = new EmailSender(getActivity());

                            emailSender.sendEmail(modelReport, networkRequestHandler, doctorEmailAddress);
                        } else {
                            ToastBiscuit.makeText(getActivity(), "Doctor's email address empty", ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
                        }
                    }

                } else {
                    hideProgressDialog();
                    alert("REPORT", "Submitting Failed.Go report and try to submit", "Dismiss", "", true);
                }
            }

            @Override
            public void onFailure(String message) {
                Log.d("FeedBackRatingDialog", "onFailure: " + message);
                hideProgressDialog();
                alert("REPORT", "Submitting Failed.Go report and try to submit", "Dismiss", "", true);
            }
        });

    }

    /**
     * Relies on the progressDialog created in onCreateView.
     */
    public void showProgressDialog() {
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows a non-cancelable alert whose positive button closes the alert and this dialog, and
     * also finishes the host activity when enableNeg is true. Every call in this class passes
     * true, so confirming any of these alerts closes the host screen.
     */
    private void alert(String title, String message, String positive, String negative, boolean enableNeg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dismiss();
                // mContext is the host activity captured in onCreateView, hence the cast to
                // Activity.
                if (enableNeg) {
                    ((Activity) mContext).finish();
                }

            }
        });
        if (enableNeg) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        // A BadTokenException means the host window can no longer show dialogs; the alert is then
        // skipped and only the stack trace is printed.
        try {
            builder.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

}
