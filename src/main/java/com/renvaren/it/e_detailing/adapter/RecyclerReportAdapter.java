/*
 * Lists report entries in a RecyclerView as alternating rows. Even positions use colorReport with
 * white text, and odd positions use white with black text. Each row shows the formatted tracking
 * time, doctor, product, rate and a promotion time. The promotion time goes through
 * IDContainer.timeConversion when it parses as an integer. setData also sets the mode: type 1
 * hides the send and delete buttons, and any other value shows them. Taps on those buttons reach
 * the registered callback with code 0 for send and 1 for delete.
 */
package com.renvaren.it.e_detailing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.interfaces.AdapterCallBack;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.utills.DateUtil;
import com.renvaren.it.e_detailing.utills.IDContainer;

import java.util.ArrayList;
import java.util.List;

public class RecyclerReportAdapter extends RecyclerView.Adapter<RecyclerReportAdapter.ViewHolder> {

    private List<ModelReport> modelReportList = new ArrayList<>();
    Context context;
    AdapterCallBack.RecyclerAdapterCallBack callback;
    /**
     * Set on each setData call rather than at construction, so one adapter can change mode between
     * data loads.
     */
    private int type = 0;//0 for show all data, 1 for just show data;


    public RecyclerReportAdapter(Context context) {
        this.context = context;

    }

    /**
     * Replaces list and mode without notifying the adapter, so the caller must refresh it.
     */
    public void setData(List<ModelReport> modelReportList, int type) {
        this.modelReportList = modelReportList;
        this.type = type;
    }

    @Override
    public RecyclerReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new RecyclerReportAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recyclerview_header_templete, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerReportAdapter.ViewHolder holder, int position) {
        // Both branches set all five text colours so a recycled holder never keeps the other
        // parity's colours; positions 0 and 2 get colorReport, 1 and 3 white.
        if (position % 2 == 0) {

            holder.backgroundColorLay.setBackgroundColor(context.getResources().getColor(R.color.colorReport));

            holder.dateTime.setTextColor(Color.WHITE);
            holder.doctorName.setTextColor(Color.WHITE);
            holder.productRate.setTextColor(Color.WHITE);
            holder.promotionTime.setTextColor(Color.WHITE);
            holder.productName.setTextColor(Color.WHITE);

        } else {
            holder.backgroundColorLay.setBackgroundColor(Color.WHITE);

            holder.dateTime.setTextColor(Color.BLACK);
            holder.doctorName.setTextColor(Color.BLACK);
            holder.productRate.setTextColor(Color.BLACK);
            holder.promotionTime.setTextColor(Color.BLACK);
            holder.productName.setTextColor(Color.BLACK);
        }
        ModelReport report = modelReportList.get(position);
        holder.dateTime.setText(DateUtil.showDateConverter(report.getTrackingDateTime()));
        holder.doctorName.setText(report.getDoctorName());
        holder.productName.setText(report.getProductName());
        holder.productRate.setText(report.getProductRate());
        // Null shows an empty string; a numeric string such as "90" goes to timeConversion as 90;
        // a value that fails to parse, or a conversion that throws, is shown unchanged through the
        // catch.
        if (report.getPromotionTime() != null) {
            try {
                int time = Integer.valueOf(report.getPromotionTime());
                holder.promotionTime.setText(IDContainer.timeConversion(time));

            } catch (Exception e) {
                holder.promotionTime.setText(report.getPromotionTime());
            }
        } else {
            holder.promotionTime.setText("");
        }

        // Only 1 hides the buttons, and GONE also removes the space they take.
        if (type == 1) {
            holder.btnSend.setVisibility(View.GONE);
            holder.btnDelete.setVisibility(View.GONE);
        } else {
            holder.btnSend.setVisibility(View.VISIBLE);
            holder.btnDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a null view, position 0 and code 0, the same code a send tap uses, so the listener
     * must check the view for null to tell them apart; callBack must have been called first.
     */
    public void setPositions() {
        callback.callback(null, 0, 0);

    }


    @Override
    public int getItemCount() {
        return modelReportList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView dateTime;
        private TextView doctorName;
        private TextView productName;
        private TextView productRate;
        private TextView promotionTime;
        private Button btnSend;
        private ImageView btnDelete;
        private LinearLayout backgroundColorLay;

        private void initViews(View convertVView) {
            dateTime = convertVView.findViewById(R.id.dateTime);
            doctorName = convertVView.findViewById(R.id.doctorName);
            productName = convertVView.findViewById(R.id.productName);
            productRate = convertVView.findViewById(R.id.productRate);
            promotionTime = convertVView.findViewById(R.id.promotionTime);

            btnSend = convertVView.findViewById(R.id.btnSend);
            btnDelete = convertVView.findViewById(R.id.btnDelete);
            backgroundColorLay = convertVView.findViewById(R.id.backgroundColorLay);

            // backgroundColorLay gets no listener, so only the two buttons reach onClick.
            btnSend.setOnClickListener(this);
            btnDelete.setOnClickListener(this);


        }

        private ViewHolder(View convertVView) {
            super(convertVView);
            initViews(convertVView);
        }


        @Override
        public void onClick(View v) {
            // callback is used without a null check, so callBack must be called before any button
            // is tapped.
            if (v.getId() == R.id.btnSend) {
                callback.callback(v, getAdapterPosition(), 0);
            } else if (v.getId() == R.id.btnDelete) {

                callback.callback(v, getAdapterPosition(), 1);

            }

        }

    }

    public void callBack(AdapterCallBack.RecyclerAdapterCallBack callback) {
        this.callback = callback;
    }
}
