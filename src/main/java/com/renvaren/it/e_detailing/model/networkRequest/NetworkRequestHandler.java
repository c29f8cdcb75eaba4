/*
 * Wraps the app's Retrofit API service so screens can log in, fetch doctors, products, content,
 * reports and PWDS data, and submit reports and emails, each with a single call. Each request
 * except the file download is enqueued asynchronously, and its outcome goes back through a
 * NetworkRequestInterface.networkResponse listener, either as successOrFailed(body, isSuccessful,
 * code) for any HTTP reply or as onFailure(message) for a transport error. Every response callback
 * except login's first passes the status code to alert, which on 401 deletes the stored user and
 * forces a return to LoginActivity. Most handlers also log failures to Crashlytics, tagged with
 * the user's MP group.
 */
package com.renvaren.it.e_detailing.model.networkRequest;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.activity.LoginActivity;
import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.interfaces.NetworkRequestInterface;
import com.renvaren.it.e_detailing.model.dataModel.doctorCount.DoctorCount;
import com.renvaren.it.e_detailing.model.dataModel.doctorList.ModelDoctorList;
import com.renvaren.it.e_detailing.model.dataModel.email.ModelEmail;
import com.renvaren.it.e_detailing.model.dataModel.modelContent.ModelContent;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.model.dataModel.pwds.ModelPWDS;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;
import com.renvaren.it.e_detailing.model.networkModel.APIClient;
import com.renvaren.it.e_detailing.model.networkModel.APIServices;
import com.renvaren.it.e_detailing.model.networkModel.ResponseWrapper;
import com.renvaren.it.e_detailing.model.networkModel.ResponseWrapperArray;
import com.renvaren.it.e_detailing.utills.DateUtil;
import com.renvaren.it.e_detailing.utills.ToastBiscuit;
import com.renvaren.it.e_detailing.utills.UserManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkRequestHandler {

    private String TAG = "NetworkRequestHandler";
    /**
     * Context given at construction; alert uses it to build its dialog and cast it to Activity, so
     * it must be an Activity for the 401 path to work.
     */
    private Context context;
    /**
     * Retrofit service built once per handler from the shared APIClient instance and reused by
     * every request method.
     */
    private APIServices apiServices;

    public NetworkRequestHandler(Context context) {
        apiServices = APIClient.getInstance().create(APIServices.class);
        this.context = context;
    }

    /**
     * Sends the credentials map with the app and user tokens from the bundle, in that header
     * order. Unlike the other requests it does not call alert, so a 401 here only reaches the
     * listener.
     */
    public void login(final HashMap<String, Object> hashMap, Bundle bundle, final NetworkRequestInterface.networkResponse networkResponse) {
        apiServices.login(bundle.getString("appauthtoken"), bundle.getString("userauthtoken"), hashMap)
                .enqueue(new Callback<ResponseWrapperArray<ModelUser>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperArray<ModelUser>> call, Response<ResponseWrapperArray<ModelUser>> response) {
                        // A 2xx reply passes the parsed body straight to the listener with success
                        // true.
                        if (response.isSuccessful()) {
                            networkResponse.successOrFailed(response.body(), true, response.code());
                        } else {
                            try {
                                Gson gson = new Gson();
                                // Uses the raw ResponseWrapperArray type because an error body
                                // carries no ModelUser payload that needs its generic type.
                                Type type = new TypeToken<ResponseWrapperArray>() {
                                }.getType();
                                // Parses the server's JSON error body so the listener still gets
                                // the server's status and message on a failed login.
                                ResponseWrapperArray errorResponse = gson.fromJson(response.errorBody().charStream(), type);
                                networkResponse.successOrFailed(errorResponse, response.isSuccessful(), response.code());
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If the error body cannot be read or parsed, the listener still
                                // gets the status code, but with Retrofit's body(), which is null
                                // for a non-2xx reply.
                                networkResponse.successOrFailed(response.body(), response.isSuccessful(), response.code());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperArray<ModelUser>> call, Throwable t) {
                        // Called for transport failures such as no network or a timeout, where
                        // there is no HTTP code to report.
                        networkResponse.onFailure(t.getMessage());
                        Log.d("NetworkRequestHandler", "onFailure: "+t.getMessage());
                        // Reads the "Userid" entry of the request map for the log line; a missing
                        // key shows as "null" through String.valueOf.
                        FirebaseCrashlytics.getInstance().log("User ID:" + String.valueOf(hashMap.get("Userid")) + " Error Message: " + t.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(t);
                    }
                });
    }

    /**
     * Requests the doctor list for the logged-in user's MP group, scoped by today's date from
     * DateUtil. Note the token order here is user token, then app token.
     */
    public void getDoctor(final Context context, Bundle bundle, final NetworkRequestInterface.networkResponse networkResponse) {
        String[] date = DateUtil.getTodaysDate("dd/MM/yyyy");
        Log.d("NetworkRequestHandler", "getDoctor: " + date.toString());
        // The date key is built from the second and third elements of the array DateUtil returns,
        // joined by a hyphen.
        apiServices.getDoctor(UserManager.getUser(context).getMpGroup(),
                date[1] + "-" + date[2],
                bundle.getString("userauthtoken"),
                bundle.getString("appauthtoken"))
                .enqueue(new Callback<ResponseWrapperArray<ModelDoctorList>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperArray<ModelDoctorList>> call, Response<ResponseWrapperArray<ModelDoctorList>> response) {
                    // alert runs before the listener, so on a 401 the stored user is already
                    // deleted when the listener is called.
                    alert(response.code());
                    networkResponse.successOrFailed(response.body(), response.isSuccessful(), response.code());
                    Log.d(TAG, "onFailure: " + response.code());
                }

                @Override
                public void onFailure(Call<ResponseWrapperArray<ModelDoctorList>> call, Throwable t) {
                    networkResponse.onFailure(t.getMessage());
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    FirebaseCrashlytics.getInstance().log("User ID:" + UserManager.getUser(context).getMpGroup() + " Error Message: " + t.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(t);
                }
            });
    }

    /**
     * Same request shape as getDoctor but returns a single DoctorCount object. Failures go only to
     * the listener and logcat, not to Crashlytics.
     */
    public void getDoctorCount(final Context context, Bundle bundle, final NetworkRequestInterface.networkResponse networkResponse) {
        String[] date = DateUtil.getTodaysDate("dd/MM/yyyy");
        Log.d("NetworkRequestHandler", "getDoctor: " + date.toString());
        apiServices.getDoctorCount(UserManager.getUser(context).getMpGroup(),
                date[1] + "-" + date[2],
                bundle.getString("userauthtoken"),
                bundle.getString("appauthtoken"))
                .enqueue(new Callback<DoctorCount>() {
                    @Override
                    public void onResponse(Call<DoctorCount> call, Response<DoctorCount> response) {
                        alert(response.code());
                        networkResponse.successOrFailed(response.body(), response.isSuccessful(), response.code());
                        Log.d(TAG, "onFailure: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<DoctorCount> call, Throwable t) {
                        networkResponse.onFailure(t.getMessage());
                        Log.d(TAG, "onFailure: " + t.getMessage());
                    }
                });
    }

    /**
     * Picks the product endpoint from the stored user's designation. TM and RSM users get the
     * supervisor endpoint, which also takes the designation, and everyone else gets the plain
     * MP-group endpoint.
     */
    public void getProduct(final Context context, Bundle bundle, final NetworkRequestInterface.networkResponse networkResponse) {

        String designation = UserManager.getUser(context).getDesignation();

        // A null or empty designation cannot choose an endpoint, so no request is sent for it.
        if (designation != null && !designation.isEmpty()) {

            // The match ignores case, so "tm" or "Rsm" also take the supervisor path.
            if (designation.equalsIgnoreCase("TM") || designation.equalsIgnoreCase("RSM")) {
                Call<ResponseWrapperArray<ModelProductList>> tmRsmProduct = apiServices.getTM_RSMProduct(
                        UserManager.getUser(context).getMpGroup(),
                        UserManager.getUser(context).getDesignation(),
                        bundle.getString("userauthtoken"),
                        bundle.getString("appauthtoken")
                );

                Log.d(TAG, "getProduct: ");

                tmRsmProduct.enqueue(new Callback<ResponseWrapperArray<ModelProductList>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperArray<ModelProductList>> call, Response<ResponseWrapperArray<ModelProductList>> response) {
                    alert(response.code());
                    networkResponse.successOrFailed(response.body(), response.isSuccessful(), response.code());
                    Log.d(TAG, "onFailure: " + response.code());
                }

                @Override
                public void onFailure(Call<ResponseWrapperArray<ModelProductList>> call, Throwable t) {
                    networkResponse.onFailure(t.getMessage());
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    FirebaseCrashlytics.getInstance().log("User ID:" + UserManager.getUser(context).getMpGroup() + " Error Message: " + t.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(t);
                }
            });
        } else {

            DateUtil.getTodaysDate("dd/MM/yyyy");
            Call<ResponseWrapperArray<ModelProductList>> product = apiServices.getProduct(
                    UserManager.getUser(context).getMpGroup(),
                    bundle.getString("userauthtoken"),
                    bundle.getString("appauthtoken")
            );
            Log.d(TAG, "getProduct: ");
            product.enqueue(new Callback<ResponseWrapperArray<ModelProductList>>() {
                @Override
                public void onResponse(Call<ResponseWrapperArray<ModelProductList>> call, Response<ResponseWrapperArray<ModelProductList>> response) {
                    alert(response.code());
                    networkResponse.successOrFailed(response.body(), response.isSuccessful(), response.code());
                }

                @Override
                public void onFailure(Call<ResponseWrapperArray<ModelProductList>> call, Throwable t) {
                    networkResponse.onFailure(t.getMessage());
                    FirebaseCrashlytics.getInstance().log("User ID:" + UserManager.getUser(context).getMpGroup() + " Error Message: " + t.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(t);
                }
            });
        }

    } else {
            // Tells the user, then notifies the listener through onFailure so the caller is not
            // left waiting for a reply.
            ToastBiscuit.makeText(context, "Your designation not found.Please login again.", ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
            networkResponse.onFailure("Your designation not found");
            return;
        }

    }

    /**
     * Posts one report with the app token first, then the user token.
     */
    public void setReport(ModelReport data, Bundle bundle, final NetworkRequestInterface.networkResponse networkResponse) {
        apiServices.reportSubmit(bundle.getString("appauthtoken"),
                bundle.getString("userauthtoken"),
                data)
                .enqueue(new Callback<ResponseWrapperArray<ModelReport>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperArray<ModelReport>> call, Response<ResponseWrapperArray<ModelReport>> response) {
                alert(response.code());
                // Calls updateTime with "3" on every HTTP reply, including error codes, before the
                // listener runs. It is not called on transport failure.
                DatabaseInitializer.updateTime(AppDatabase.getAppDatabase(context), "3");
                networkResponse.successOrFailed(response.body(), response.isSuccessful(), response.code());

            }

            @Override
            public void onFailure(Call<ResponseWrapperArray<ModelReport>> call, Throwable t) {
                networkResponse.onFailure(t.getMessage());
                Log.d(TAG, "onFailure: " + t.getMessage());
                FirebaseCrashlytics.getInstance().log("User ID:" + UserManager.getUser(context).getMpGroup() + " Error Message: " + t.getMessage());
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        });
    }

    /**
     * Downloads a fixed HTML file into the public Downloads folder. Unlike the other methods it
     * takes no listener and reports its outcome only to logcat.
     */
    public void getContentDownload() {
        Log.d(TAG, "getContentDownload: ");
        Observable<Response<ResponseBody>> responseBodyObservable = apiServices.downloadFile("http://172.16.201.10/da/swiper_4.3.5.html");
        // flatMap turns the HTTP response into an Observable that writes the body to disk and then
        // emits the saved File once.
        Observable<File> fileObservable = responseBodyObservable.flatMap(new Function<Response<ResponseBody>, ObservableSource<File>>() {
            @Override
            public ObservableSource<File> apply(Response<ResponseBody> responseBodyResponse) throws Exception {
                return Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        try {
                            responseBodyResponse.headers().get("Content-Disposition");
                            // Always writes to the same name, so each download replaces the
                            // previous GO.html.
                            File file = new File(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile(), "GO.html");
                            // try-with-resources closes both the response body and the file sink,
                            // even when writeAll throws part-way.
                            try (ResponseBody body = responseBodyResponse.body();
                                 BufferedSink buffer = Okio.buffer(Okio.sink(file))) {
                                buffer.writeAll(body.source());
                            }
                            emitter.onNext(file);
                            emitter.onComplete();
                        } catch (IOException fe) {
                            fe.printStackTrace();
                            emitter.onError(fe);
                        }
                    }
                });
            }
        });

        // subscribeOn(io) keeps the network call and file write off the main thread, and observeOn
        // moves the callbacks back to it.
        fileObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File file) {
                        Log.d(TAG, "onNext: " + file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: ");
                    }
                });
    }

    /**
     * Fetches HTML content for one product and user id. TM and RSM users get the supervisor
     * content endpoint, which also takes their designation, and others get the plain one. The user
     * id comes from the caller, while failure logs use the stored user's MP group.
     */
    public void getContentData(String userId, String productCode, Bundle bundle, final NetworkRequestInterface.networkResponse networkResponse) {

        String designation = UserManager.getUser(context).getDesignation();

        if (designation != null && !designation.isEmpty()) {

            // Same case-insensitive TM/RSM split as in getProduct.
            if (designation.equalsIgnoreCase("TM") || designation.equalsIgnoreCase("RSM")) {
                apiServices.getSupHtmlContent(
                        userId,
                        UserManager.getUser(context).getDesignation(),
                        productCode,
                        bundle.getString("userauthtoken"),
                        bundle.getString("appauthtoken"))
                        .enqueue(new Callback<ResponseWrapperArray<ModelContent>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperArray<ModelContent>> call, Response<ResponseWrapperArray<ModelContent>> response) {
                                alert(response.code());
                                networkResponse.successOrFailed(response.body(), response.isSuccessful(), response.code());
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperArray<ModelContent>> call, Throwable t) {
                            networkResponse.onFailure(t.getMessage());
                            FirebaseCrashlytics.getInstance().log("User ID:" + UserManager.getUser(context).getMpGroup() + " Content Error Message: " + t.getMessage());
                            FirebaseCrashlytics.getInstance().recordException(t);
                        }
                    });
        } else {
            apiServices.getContent(
                    userId,
                    productCode,
                    bundle.getString("userauthtoken"),
                    bundle.getString("appauthtoken"))
                    .enqueue(new Callback<ResponseWrapperArray<ModelContent>>() {
                        @Override
                        public void onResponse(Call<ResponseWrapperArray<ModelContent>> call, Response<ResponseWrapperArray<ModelContent>> response) {
                            alert(response.code());
                            networkResponse.successOrFailed(response.body(), response.isSuccessful(), response.code());
                        }

                    @Override
                    public void onFailure(Call<ResponseWrapperArray<ModelContent>> call, Throwable t) {
                        networkResponse.onFailure(t.getMessage());
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        FirebaseCrashlytics.getInstance().log("User ID:" + UserManager.getUser(context).getMpGroup() + " Content DError Message: " + t.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(t);
                    }
                });
        }

    } else {
            // Only a toast is shown here, so the listener is not called at all when the
            // designation is missing.
            ToastBiscuit.makeText(context, "Your designation not found. please call customer support", ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
            return;
        }
    }

    // A 401 means the session is no longer valid: drop the stored user and send them back to login.
    private void alert(int code) {
        // Any other code, including other errors, leaves the session alone and is left to the
        // caller's listener.
        if (code == 401) {
            // The user row is deleted at once, before the dialog is confirmed, so the session is
            // gone even if the screen is closed first.
            DatabaseInitializer.deleteUser(AppDatabase.getAppDatabase(context));
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setMessage("User Authentication Error.Please Login again");
            // Not cancelable, so the only way out is the login button.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.smartphone);
            dialog.setTitle("Authentication Error");
            dialog.setPositiveButton("GO LOGIN", (dialog1, which) -> {
                dialog1.dismiss();
                Intent intent = new Intent(context,
                        LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK clears the current task and starts
                // LoginActivity as its new root, so Back cannot return to an authenticated screen.
                // The calling Activity is then finished as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ((Activity) context).finish();

            });
            dialog.show();
        }
    }

    /**
     * Submits an email payload; the reply is a plain ResponseWrapper, not an array. Failures go to
     * the listener and logcat only.
     */
    public void emailSend(ModelEmail data, Bundle bundle, final NetworkRequestInterface.networkResponse networkResponse) {
        apiServices.emailSubmit(bundle.getString("appauthtoken"),
                bundle.getString("userauthtoken"),
                data)
                .enqueue(new Callback<ResponseWrapper>() {
                    @Override
                    public void onResponse(Call<ResponseWrapper> call, Response<ResponseWrapper> response) {
                alert(response.code());
                networkResponse.successOrFailed(response.body(), response.isSuccessful(), response.code());
            }

            @Override
            public void onFailure(Call<ResponseWrapper> call, Throwable t) {
                networkResponse.onFailure(t.getMessage());
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Fetches all reports for the stored user's MP group on today's date. The context parameter is
     * used only to look up the user, while alert still uses the field.
     */
    public void getAllReports(Context context, Bundle bundle, final NetworkRequestInterface.networkResponse networkResponse) {
        String[] date = DateUtil.getTodaysDate("dd/MM/yyyy");
        Log.d("NetworkRequestHandler", "getDoctor: " + date.toString());
        // Passes the date array elements in reverse, third, second, then first, as three separate
        // arguments.
        apiServices.getAllReport(UserManager.getUser(context).getMpGroup(),
                date[2],
                date[1],
                date[0],
                bundle.getString("userauthtoken"),
                bundle.getString("appauthtoken"))
                .enqueue(new Callback<ResponseWrapperArray<ModelReport>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperArray<ModelReport>> call, Response<ResponseWrapperArray<ModelReport>> response) {
                        alert(response.code());
                        networkResponse.successOrFailed(response.body(), response.isSuccessful(), response.code());
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperArray<ModelReport>> call, Throwable t) {
                    networkResponse.onFailure(t.getMessage());
                    FirebaseCrashlytics.getInstance().log("User ID:" + UserManager.getUser(context).getMpGroup() + " Error Message: " + t.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(t);
                }
            });
    }

    /**
     * Fetches PWDS data for the MP group using the third and second elements of today's date
     * array, in that order, and hands the single ModelPWDS body to the listener.
     */
    public void getPWDS(final Context context, Bundle bundle, final NetworkRequestInterface.networkResponse networkResponse) {
        String[] date = DateUtil.getTodaysDate("dd/MM/yyyy");
        Log.d("NetworkRequestHandler", "getPWDS: " + date.toString());
        apiServices.getPWDS(UserManager.getUser(context).getMpGroup(),
                date[2],
                date[1],
                bundle.getString("userauthtoken"),
                bundle.getString("appauthtoken"))
                .enqueue(new Callback<ModelPWDS>() {
                    @Override
                    public void onResponse(Call<ModelPWDS> call, Response<ModelPWDS> response) {
            alert(response.code());
            networkResponse.successOrFailed(response.body(), response.isSuccessful(), response.code());
            Log.d(TAG, "onFailure: " + response.code());
        }

        @Override
        public void onFailure(Call<ModelPWDS> call, Throwable t) {
            networkResponse.onFailure(t.getMessage());
            Log.d(TAG, "onFailure: " + t.getMessage());
            FirebaseCrashlytics.getInstance().log("User ID:" + UserManager.getUser(context).getMpGroup() + " Error Message: " + t.getMessage());
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    });
}
}
