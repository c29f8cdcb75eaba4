/*
 * Signs a user in against the server and keeps them signed in. onCreate skips straight to
 * HomeActivity when UserManager already returns a user, and otherwise shows the form. login checks
 * the two fields, then sends them with a device fingerprint and a device description through
 * NetworkRequestHandler. On a successful reply it stores the first returned user, seeds the menu
 * data and opens HomeActivity; any other outcome shows a toast.
 */
package com.renvaren.it.e_detailing.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.interfaces.NetworkRequestInterface;
import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;
import com.renvaren.it.e_detailing.model.networkModel.ResponseWrapperArray;
import com.renvaren.it.e_detailing.model.networkRequest.NetworkRequestHandler;
import com.renvaren.it.e_detailing.utills.FingerPrint;
import com.renvaren.it.e_detailing.utills.IDContainer;
import com.renvaren.it.e_detailing.utills.ToastBiscuit;
import com.renvaren.it.e_detailing.utills.UserManager;

import java.util.HashMap;

public class LoginActivity extends AppCompatActivity {

    private TextInputEditText txtUserId, txtPassword;
    private Button btnLogin;

    private void initViews() {
        txtUserId = findViewById(R.id.txtUserId);
        txtPassword = findViewById(R.id.txtPassword);
        btnLogin = findViewById(R.id.btnLogin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a signed-in user never sees the form; the return keeps
        // initViews from running on a layout that was never set.
        if (UserManager.getUser(this) != null) {
            goHome();
            return;
        }
        setContentView(R.layout.activity_login);
        initViews();
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String userId = txtUserId.getText().toString().trim();
        String password = txtPassword.getText().toString().trim();
        // Either empty field stops the request; when both are empty the message asks for the User
        // ID, since that test runs first.
        if (userId.isEmpty() || password.isEmpty()) {
            ToastBiscuit.makeText(this, userId.isEmpty() ? "Please enter your User ID" : "Please enter your password", ToastBiscuit.SHORT_DURATION, ToastBiscuit.ALERT).show();
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Userid", userId);
        hashMap.put("Password", password);
        // Deviceinfo below joins maker, model and OS release with spaces, and the word Android
        // comes before the release.
        hashMap.put("Deviceid", FingerPrint.getInstance().getFingerprint(this));
        hashMap.put("Deviceinfo", Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
        // The header bundle carries the fingerprint as the app token, and the user token is sent
        // empty.
        Bundle header = new Bundle();
        header.putString(IDContainer.KEY_APP_AUTHENTICATION_TOKEN, FingerPrint.getInstance().getFingerprint(this));
        header.putString(IDContainer.KEY_USER_AUTHENTICATION_TOKEN, "");
        new NetworkRequestHandler(this).login(hashMap, header, new NetworkRequestInterface.networkResponse<ResponseWrapperArray<ModelUser>>() {
            @Override
            public void successOrFailed(ResponseWrapperArray<ModelUser> response, boolean status, int responseCode) {
                // Success needs the call's status, a non-null body, the body's own status flag and
                // at least one user; only the first user in the list is stored.
                if (status && response != null && response.isStatus() && response.getData() != null && !response.getData().isEmpty()) {
                    AppDatabase db = AppDatabase.getAppDatabase(LoginActivity.this);
                    DatabaseInitializer.insertUser(db, response.getData().get(0));
                    // The menu data and update time are written after the user row, and goHome
                    // runs only after all three database calls return.
                    DatabaseInitializer.insertMenuDataFirstTime(db, LoginActivity.this);
                    DatabaseInitializer.updateTime(db, "4");
                    goHome();
                } else {
                    // Falls back to a fixed text when there is no body or the server gave no
                    // message, e.g. a null response shows "Login failed".
                    String message = response != null && response.getMessage() != null ? response.getMessage() : "Login failed";
                    ToastBiscuit.makeText(LoginActivity.this, message, ToastBiscuit.SHORT_DURATION, ToastBiscuit.FAILED).show();
                }
            }

            @Override
            public void onFailure(String message) {
                ToastBiscuit.makeText(LoginActivity.this, "Login failed. " + message, ToastBiscuit.SHORT_DURATION, ToastBiscuit.FAILED).show();
            }
        });
    }

    private void goHome() {
        // finish removes the login screen from the task, so Back from HomeActivity does not come
        // back here.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
