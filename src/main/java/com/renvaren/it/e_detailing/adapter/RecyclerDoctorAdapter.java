/*
 * Lists doctors in a RecyclerView with text search and single-row selection. setData points both
 * the source list and the displayed list at the same data. getFilter narrows the displayed list by
 * matching the query against name, address, degree and doctor ID, and publishing a result clears
 * the selection. The shared index positions tracks the selected row. Tapping an unselected row
 * stores its position, turns it green and reports code 1. Tapping it again clears it and reports
 * 0. notifyDataSetChanged then rebinds every row so only the row at positions stays green.
 */
package com.renvaren.it.e_detailing.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.interfaces.AdapterCallBack;
import com.renvaren.it.e_detailing.model.dataModel.doctorList.ModelDoctorList;

import java.util.ArrayList;
import java.util.List;

public class RecyclerDoctorAdapter extends RecyclerView.Adapter<RecyclerDoctorAdapter.ViewHolder> implements Filterable {

    /**
     * Unfiltered source list that the filter searches; filterModelDoctorLists is what getItemCount
     * and onBindViewHolder read, so adapter positions index the filtered list.
     */
    List<ModelDoctorList> modelDoctorList = new ArrayList<>();
    List<ModelDoctorList> filterModelDoctorLists = new ArrayList<>();
    Context context;
    AdapterCallBack.RecyclerAdapterCallBack callback;
    /**
     * Index in the filtered list of the selected row, or -1 for none; onBindViewHolder reads it to
     * colour and tag each row, so a recycled holder does not keep another row's green.
     */
    int positions = -1;


    public RecyclerDoctorAdapter(Context context) {
        this.context = context;

    }

    /**
     * Both fields get the same reference, so until a filter result is published the displayed list
     * and the source list are one object.
     */
    public void setData(List<ModelDoctorList> modelDoctorList) {
        this.modelDoctorList = modelDoctorList;
        this.filterModelDoctorLists = modelDoctorList;
    }

    @Override
    public RecyclerDoctorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new RecyclerDoctorAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.doctor_list_design_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerDoctorAdapter.ViewHolder holder, int position) {
        ModelDoctorList docList = filterModelDoctorLists.get(position);
        // Joins name and ID as "name(id)", e.g. name "A" with ID "D12" shows "A(D12)".
        holder.doctorName.setText(String.format("%s(%s)", docList.getDoctorName(), docList.getDoctorID()));
        holder.doctorCategory.setText(docList.getSpecializationName());
        holder.doctorDeg.setText(docList.getDgreeName());
        holder.doctorAddress.setText(docList.getAddress());
        holder.doctorIns.setText(docList.getInstitutionName());

        // The tag mirrors the colour, 1 for green and 0 for white, because onClick chooses select
        // or deselect by reading the tag, not positions.
        if (position == positions) {
            holder.docMainLayout.setBackgroundColor(Color.GREEN);
            holder.docMainLayout.setTag(1);
        } else {
            holder.docMainLayout.setBackgroundColor(Color.WHITE);
            holder.docMainLayout.setTag(0);
        }

        Log.d("TAG", "onBindViewHolder: " + position );
    }

    /**
     * Clears the selection and reports it as a null view, position 0 and code 0; callBack must
     * have been called before this runs, since callback is used directly.
     */
    public void setPositions() {
        positions = -1;
        callback.callback(null, 0, 0);

    }

    private Bitmap bitmapFactory(String imageList) {
        byte[] decodedString = Base64.decode(imageList, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }


    @Override
    public int getItemCount() {
        return filterModelDoctorLists.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView doctorName;
        private TextView doctorCategory;
        private TextView doctorDeg;
        private TextView doctorAddress;
        private TextView doctorIns;
        private ImageView doctorImage;
        int oldPosition = -1;
        private LinearLayout docMainLayout;

        private ViewHolder(View convertVView) {
            super(convertVView);

            initViews(convertVView);
        }

        private void initViews(View convertVView) {
            doctorImage = convertVView.findViewById(R.id.doctorImage);
            doctorName = convertVView.findViewById(R.id.doctorName);
            doctorCategory = convertVView.findViewById(R.id.doctorCategory);
            doctorDeg = convertVView.findViewById(R.id.doctorDeg);
            doctorAddress = convertVView.findViewById(R.id.doctorAddress);
            doctorIns = convertVView.findViewById(R.id.doctorIns);

            docMainLayout = convertVView.findViewById(R.id.docMainLayout);
            docMainLayout.setTag(0);
            docMainLayout.setOnClickListener(this);


        }


        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.docMainLayout) {
                // The tag is only ever set to 0 or 1 here, in initViews and in onBindViewHolder,
                // so one of the two branches runs on each tap.
                if (((Integer) docMainLayout.getTag()) == 0) {
                    // Selecting a new row does not touch the previously selected holder; the
                    // notifyDataSetChanged below rebinds it to white with tag 0 because positions
                    // now points elsewhere.
                    positions = getAdapterPosition();
                    docMainLayout.setTag(1);
                    oldPosition = getAdapterPosition();
                    docMainLayout.setBackgroundColor(Color.GREEN);
                    callback.callback(v, getAdapterPosition(), 1);//1->for getting doctor chamber ID
                } else if (((Integer) docMainLayout.getTag()) == 1) {
                    docMainLayout.setTag(0);
                    docMainLayout.setBackgroundColor(Color.WHITE);
                    callback.callback(v, getAdapterPosition(), 0);
                    positions = -1;
                }
                // Rebinds every row so colours and tags agree with positions after either branch.
                notifyDataSetChanged();

            }
        }

    }

    public void callBack(AdapterCallBack.RecyclerAdapterCallBack callback) {
        this.callback = callback;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String Key = charSequence.toString();
                List<ModelDoctorList> lstFiltered = new ArrayList<>();
                // An empty query returns the source list itself; otherwise both sides are
                // lowercased, so matching ignores case.
                if (Key.isEmpty()) {
                    lstFiltered = modelDoctorList;
                } else {
                    for (ModelDoctorList row : modelDoctorList) {
                        // A row matches when the query appears anywhere in name, address, degree
                        // or ID, e.g. "rd" matches address "12 Park Rd"; specialization and
                        // institution are not searched, and each of the four getters must return
                        // non-null.
                        if (((row.getDoctorName().toLowerCase().contains(Key.toLowerCase())) || (row.getAddress().toLowerCase().contains(Key.toLowerCase()))
                                || (row.getDgreeName().toLowerCase().contains(Key.toLowerCase())) || (row.getDoctorID().toLowerCase().contains(Key.toLowerCase())))) {
                            lstFiltered.add(row);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = lstFiltered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the displayed list changes what each position means, so setPositions
                // clears the selection before every row is rebound.
                filterModelDoctorLists = (ArrayList<ModelDoctorList>) filterResults.values;
                setPositions();
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns the displayed list itself, so a position from the callback is looked up here, not in
     * the unfiltered list.
     */
    public List<ModelDoctorList> getFilterDataList() {
        return filterModelDoctorLists;
    }
}
