/*
 * Shows a list of AboutModel entries in a RecyclerView, one about_root_view row per entry filled
 * with the entry's image resource and title. setData swaps the whole list. A tap on a row's
 * backgroundColorLay goes to the listener registered through callBack, along with the row's
 * adapter position and a fixed code of 0.
 */
package com.renvaren.it.e_detailing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.interfaces.AdapterCallBack;
import com.renvaren.it.e_detailing.model.dataModel.AboutModel;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAboutAdapter extends RecyclerView.Adapter<RecyclerAboutAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setData runs; setData stores the caller's list
     * itself, not a copy.
     */
    private List<AboutModel> aboutModel = new ArrayList<>();
    private Context context;
    /**
     * Optional listener; onClick checks it for null, so rows can be tapped before callBack has
     * been called.
     */
    AdapterCallBack.RecyclerAdapterCallBack callback;

    public RecyclerAboutAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must notify the adapter, or set the data
     * before attaching it, for the new list to appear.
     */
    public void setData(List<AboutModel> aboutModel) {
        this.aboutModel = aboutModel;
    }

    @Override
    public RecyclerAboutAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new RecyclerAboutAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.about_root_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerAboutAdapter.ViewHolder viewHolder, final int position) {
        // getImage is passed to setImageResource, so it must hold a drawable resource id rather
        // than a path or bitmap.
        viewHolder.image.setImageResource(aboutModel.get(position).getImage());
        viewHolder.title.setText(aboutModel.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return aboutModel.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView title;
        private ImageView image;
        private LinearLayout backgroundColorLay;

        private void initViews(View convertVView) {
            title = convertVView.findViewById(R.id.title);
            image = convertVView.findViewById(R.id.image);
            backgroundColorLay = convertVView.findViewById(R.id.backgroundColorLay);
            // Only backgroundColorLay is registered with this holder as listener, so onClick only
            // ever receives that view.
            backgroundColorLay.setOnClickListener(this);
        }

        private ViewHolder(View convertVView) {
            super(convertVView);
            initViews(convertVView);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
            // removed, and that value reaches the callback unchanged.
            if (view.getId() == R.id.backgroundColorLay) {
                if (callback != null)
                    callback.callback(view, getAdapterPosition(), 0);
            }
        }

    }


    /**
     * Registers the row listener; a later call replaces the earlier one, and passing null turns
     * click forwarding off.
     */
    public void callBack(AdapterCallBack.RecyclerAdapterCallBack callback) {
        this.callback = callback;
    }
}
