/*
 * Emails a product's PDF for a report. It looks up the stored PDF path by the report's product
 * code and fills a ModelEmail with the doctor, product, recipient and the current user's group and
 * token. It then hands the email to the network handler with authentication headers. The callback
 * only shows a success or failure toast, so the caller gets no result back; the Context given at
 * construction serves both the database lookups and the toasts.
 */
package com.renvaren.it.e_detailing.utills;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.interfaces.NetworkRequestInterface;
import com.renvaren.it.e_detailing.model.dataModel.email.ModelEmail;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.model.networkModel.ResponseWrapper;
import com.renvaren.it.e_detailing.model.networkRequest.NetworkRequestHandler;

public class EmailSender {

    private Context mContext;
    public EmailSender(Context context) {
        this.mContext = context;
    }

    public void sendEmail(ModelReport mModelReport,NetworkRequestHandler emailRequestHandler,String mailID){
        // The attachment path is read from the local database by product code rather than taken
        // from the report itself.
        String filePath = DatabaseInitializer.getPDFContent(AppDatabase.getAppDatabase(mContext),mModelReport.getProductCode());
        Log.d("EmailSender","sendEmail: "+filePath);
        ModelEmail mModelRequestEmail = new ModelEmail();
        mModelRequestEmail.setBody("From Northwind Drug Company");
        mModelRequestEmail.setDoctorID(mModelReport.getDoctorID());
        mModelRequestEmail.setFilePath(filePath);
        mModelRequestEmail.setProductCode(mModelReport.getProductCode());
        mModelRequestEmail.setRecipient(mailID);
        mModelRequestEmail.setSubject("NDC");
        // Each UserManager.getUser call queries the database again, three times in this method,
        // and the chained getters need a non-null user.
        mModelRequestEmail.setUserid(UserManager.getUser(mContext).getMpGroup());
        mModelRequestEmail.setUsertoken(UserManager.getUser(mContext).getUsertoken());
        Log.d("EmailSender","sendEmail: " + mModelRequestEmail.toString());
        // Header keys come from IDContainer: the app token is the device fingerprint, and the user
        // token repeats the one set in the body.
        Bundle header = new Bundle();
        header.putString(IDContainer.KEY_APP_AUTHENTICATION_TOKEN, FingerPrint.getInstance().getFingerprint(mContext));
        header.putString(IDContainer.KEY_USER_AUTHENTICATION_TOKEN, UserManager.getUser(mContext).getUsertoken());

        emailRequestHandler.emailSend(mModelRequestEmail, header, new NetworkRequestInterface.networkResponse() {
            @Override
            public void successOrFailed(Object o, boolean status, int responseCode) {
                ResponseWrapper mResponseWrapper=(ResponseWrapper) o;
                // Success needs all three: transport status true, a non-null wrapper and the
                // server's own status flag true; anything else shows the failure toast.
                if (status && mResponseWrapper!=null && mResponseWrapper.getStatus()){
                    ToastBiscuit.makeText(mContext, "Email sending success", ToastBiscuit.SHORT_DURATION,ToastBiscuit.SUCCESS).show();
                }else {
                    ToastBiscuit.makeText(mContext, "Email sending Failed", ToastBiscuit.SHORT_DURATION,ToastBiscuit.FAILED).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures raised before any response arrive here and show the same message as a
                // rejected response.
                ToastBiscuit.makeText(mContext, "Email sending Failed", ToastBiscuit.SHORT_DURATION,ToastBiscuit.FAILED).show();
            }
        });
    }
}
