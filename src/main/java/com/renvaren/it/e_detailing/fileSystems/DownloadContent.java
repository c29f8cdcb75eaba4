/*
 * Downloads one file from a given URL and saves it as index.html in a per-product folder under the
 * external storage root, behind a progress dialog the user cannot cancel. getContentDownload runs
 * the request and the file write on RxJava's io scheduler, then switches to the main thread. On
 * success it marks the product through DatabaseInitializer and shows a toast. Either terminal
 * event goes through finish, which closes the dialog and then fires the optional back callback, so
 * setBack must be called before the download ends for the caller to be told.
 */
package com.renvaren.it.e_detailing.fileSystems;

import android.app.ProgressDialog;
import android.content.Context;

import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.model.networkModel.APIClient;
import com.renvaren.it.e_detailing.model.networkModel.APIServices;
import com.renvaren.it.e_detailing.utills.IDContainer;
import com.renvaren.it.e_detailing.utills.ToastBiscuit;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Response;

/* Downloads a product's presentation into .E_DETAILING/<productCode>/index.html */
public class DownloadContent {

    /**
     * Called once per download, on the main thread, after the dialog closes, on success and on
     * failure alike.
     */
    public interface back {
        void callBack();
    }

    private Context context;
    private String productName;
    private back back;
    private ProgressDialog progressDialog;

    public DownloadContent(Context context, String productName) {
        this.context = context;
        this.productName = productName;
    }

    public void setBack(back back) {
        this.back = back;
    }

    /**
     * The dialog is shown before the request starts and stays up until onError or onComplete runs
     * finish.
     */
    public void getContentDownload(String url, final String productCode) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Downloading " + productName + " content");
        progressDialog.setCancelable(false);
        progressDialog.show();

        APIServices apiServices = APIClient.getInstance().create(APIServices.class);
        apiServices.downloadFile(url)
                .flatMap(new Function<Response<ResponseBody>, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(Response<ResponseBody> response) throws Exception {
                        // A non-2xx answer or an empty body becomes an IOException that reaches
                        // onError with the HTTP code in its message, e.g. "Server answered 404".
                        if (!response.isSuccessful() || response.body() == null) {
                            return Observable.error(new IOException("Server answered " + response.code()));
                        }
                        File dir = new File(FileDirectory.FileExternalDirectory() + "/" + IDContainer.KEY_DIRECTORY + "/" + productCode);
                        // mkdirs also returns false when the folder already exists, so the exists
                        // check has to come first; mkdirs creates any missing parent folders as
                        // well.
                        if (!dir.exists() && !dir.mkdirs()) {
                            return Observable.error(new IOException("Can not create " + dir));
                        }
                        File file = new File(dir, "index.html");
                        // Closing the sink in try-with-resources flushes its buffer to disk; an
                        // existing index.html is truncated and overwritten, not appended to.
                        try (ResponseBody body = response.body();
                             BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                            // writeAll copies the body stream segment by segment until it is
                            // exhausted.
                            sink.writeAll(body.source());
                        } catch (IOException e) {
                            // a partial page would count as downloaded
                            file.delete();
                            // Rethrowing from apply lets RxJava turn the failure into onError.
                            throw e;
                        }
                        return Observable.just(file);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(File file) {
                        // Runs on the main thread because of observeOn; the dialog is still up
                        // here and closes later in onComplete.
                        DatabaseInitializer.updateProduct(AppDatabase.getAppDatabase(context), 1, productCode);
                        ToastBiscuit.makeText(context, productName + " content downloaded", ToastBiscuit.SHORT_DURATION, ToastBiscuit.SUCCESS).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the dialog before the failure toast; onComplete never follows
                        // an error, so finish runs once per download.
                        finish();
                        ToastBiscuit.makeText(context, productName + " content download failed. " + e.getMessage(), ToastBiscuit.SHORT_DURATION, ToastBiscuit.FAILED).show();
                    }

                    @Override
                    public void onComplete() {
                        finish();
                    }
                });
    }

    private void finish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (back != null) {
            back.callBack();
        }
    }
}
