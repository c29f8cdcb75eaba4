/*
 * Shows a static About screen: onCreate builds three AboutModel rows, each pairing a drawable with
 * a line of text, and hands them to a RecyclerAboutAdapter that fills a vertical list.
 */
package com.renvaren.it.e_detailing.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.adapter.RecyclerAboutAdapter;
import com.renvaren.it.e_detailing.model.dataModel.AboutModel;

import java.util.ArrayList;
import java.util.List;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        getSupportActionBar().setTitle("About Us");

        // The rows appear in the order they are added here: the version line first, then the
        // description, then the support contact.
        List<AboutModel> aboutModels = new ArrayList<>();
        aboutModels.add(new AboutModel(R.drawable.brandss, "e-Detailing 1.0.5"));
        aboutModels.add(new AboutModel(R.drawable.doctor, "Product presentations for doctors, by Northwind Drug Company"));
        aboutModels.add(new AboutModel(R.drawable.ic_message_black_24dp, "Support: support@mail.example"));

        RecyclerView aboutRecycler = findViewById(R.id.aboutRecycler);
        // Without a layout manager the RecyclerView lays out no rows; LinearLayoutManager stacks
        // them one under another.
        aboutRecycler.setLayoutManager(new LinearLayoutManager(this));
        RecyclerAboutAdapter adapter = new RecyclerAboutAdapter(this);
        adapter.setData(aboutModels);
        aboutRecycler.setAdapter(adapter);
    }
}
