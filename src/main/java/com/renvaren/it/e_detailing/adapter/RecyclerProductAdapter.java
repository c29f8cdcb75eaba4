/*
 * Shows products in a RecyclerView with a name filter and, in download mode, per-row download
 * state. onBindViewHolder sets a badge's text and tint from getIsDownloaded and shows the delete
 * icon only for downloaded products. It fills the page-count text with a database lookup through
 * DatabaseInitializer.getContent on each bind. It replaces the placeholder logo with a bitmap from
 * IDContainer when one exists. When type is 0 the badge and action icons are hidden after being
 * set. Row, download and delete taps go to the registered callback with IDContainer's action keys.
 */
package com.renvaren.it.e_detailing.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.interfaces.AdapterCallBack;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.utills.IDContainer;

import java.util.ArrayList;
import java.util.List;

public class RecyclerProductAdapter extends RecyclerView.Adapter<RecyclerProductAdapter.ViewHolder> implements Filterable {

    /**
     * Full list that the filter searches; filterProductLists is the one shown and counted, so
     * adapter positions index it.
     */
    List<ModelProductList> modelBrands = new ArrayList<>();
    List<ModelProductList> filterProductLists = new ArrayList<>();
    Context context;
    AdapterCallBack.RecyclerAdapterCallBack callback;
    /**
     * Reassigned to the bound holder's badge background on every bind, so it carries nothing from
     * one row to the next.
     */
    private Drawable drawable;
    /**
     * Fixed at construction; only 0 triggers the hiding branch in onBindViewHolder, and any other
     * value keeps the download controls.
     */
    int type=0;//0 for normal view, 1 for download;


    public RecyclerProductAdapter(Context context,int type) {
        this.context = context;
        this.type=type;

    }

    public void setData(List<ModelProductList> modelBrands) {
        this.modelBrands = modelBrands;
        this.filterProductLists = modelBrands;
    }

    @Override
    public RecyclerProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new RecyclerProductAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.product_recycler_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerProductAdapter.ViewHolder viewHolder, int position) {
        ModelProductList productList = filterProductLists.get(position);
        Log.d("TAG", "onBindViewHolder: "+productList.getIsDownloaded());

        // SRC_IN keeps the background drawable's shape and replaces its colour with the filter
        // colour, so the badge is retinted rather than redrawn.
        drawable = viewHolder.productDownloadStatus.getBackground();
        // Only exactly 1 counts as downloaded; any other value shows "Not Downloaded" and makes
        // delete INVISIBLE, which keeps its layout space.
        if (productList.getIsDownloaded() == 1) {
            viewHolder.productDownloadStatus.setText("Downloaded");
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#1290be"), PorterDuff.Mode.SRC_IN));
            viewHolder.productDownloadStatus.setBackground(drawable);
            viewHolder.productDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.productDownloadStatus.setText("Not Downloaded");
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#f1274c"), PorterDuff.Mode.SRC_IN));
            viewHolder.productDownloadStatus.setBackground(drawable);
            viewHolder.productDelete.setVisibility(View.INVISIBLE);
        }

        // Made visible on every bind; the type check below hides it again in normal view.
        viewHolder.productDownloadStatus.setVisibility(View.VISIBLE);
        // The placeholder is set first so a recycled row does not keep another product's bitmap
        // when no cached bitmap exists for this one.
        viewHolder.productLogo.setImageResource(R.drawable.brandss);
        viewHolder.productName.setText(productList.getProductName());
        // A synchronous lookup keyed by product code, run once per bind; its result is shown
        // as-is.
        String content= DatabaseInitializer.getContent(AppDatabase.getAppDatabase(context),productList.getProductCode());
        viewHolder.productPageCount.setText(content);




        // Normal view hides the badge and download icon with GONE and delete with INVISIBLE,
        // overriding what the download-state branch set.
        if(type==0){
            viewHolder.productDownloadStatus.setVisibility(View.GONE);
            viewHolder.productDelete.setVisibility(View.INVISIBLE);
            viewHolder.productDownload.setVisibility(View.GONE);

        }

        // Checked after the placeholder so a cached bitmap, when present, replaces it.
        Bitmap bitmap=IDContainer.getProductBitmap(productList.getProductCode());
        if(bitmap!=null)
            viewHolder.productLogo.setImageBitmap(bitmap);

    }

    private Bitmap bitmapFactory(String imageList) {
        byte[] decodedString = Base64.decode(imageList, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }


    @Override
    public int getItemCount() {
        return filterProductLists.size();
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
                List<ModelProductList> lstFiltered = new ArrayList<>();
                // An empty query restores the source list itself; otherwise a case-insensitive
                // substring match on product name alone, e.g. "pha" matches "Alpha Plus".
                if (Key.isEmpty()) {
                    lstFiltered = modelBrands;
                } else {
                    for (ModelProductList row : modelBrands) {
                        Log.d("RecyclerProductAdapter", "performFiltering: ");
                        if (row.getProductName().toLowerCase().contains(Key.toLowerCase())) {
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
                // Publishing a result clears no selection here; positions sent to the callback
                // afterwards index this filtered list.
                filterProductLists = (ArrayList<ModelProductList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns the displayed list, so the caller maps a callback position through it rather than
     * through the unfiltered list.
     */
    public List<ModelProductList> getFilterDataList() {
        return filterProductLists;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView productLogo;
        private TextView productName;
        private TextView productDownloadStatus;
        private TextView productPageCount;
        private FloatingActionButton fab;
        private ImageView productDownload;
        private ImageView productDelete;

        private LinearLayout rootLayout;


        private ViewHolder(View convertVView) {
            super(convertVView);

            initViews(convertVView);

        }

        private void initViews(View convertVView) {
            rootLayout = convertVView.findViewById(R.id.rootLayout);
            productLogo = convertVView.findViewById(R.id.productLogo);
            fab = convertVView.findViewById(R.id.fab);
            productPageCount = convertVView.findViewById(R.id.productPageCount);
            productDownloadStatus = convertVView.findViewById(R.id.productDownloadStatus);
            productName = convertVView.findViewById(R.id.productName);
            productDownload = convertVView.findViewById(R.id.productDownload);
            productDelete = convertVView.findViewById(R.id.productDelete);


            productDownload.setOnClickListener(this);
            productDelete.setOnClickListener(this);
            // Row, download and delete share this holder as listener; onClick tells them apart by
            // view ID.
            rootLayout.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Each case forwards its IDContainer key only when a callback is registered, with the
            // position read at tap time, which can be -1 while the row is being removed.
            switch (v.getId()) {

                case R.id.rootLayout:
                    if (callback != null)
                        callback.callback(v, getAdapterPosition(), IDContainer.KEY_ENTER_PRODUCT);    //0 for goto product activity
                    break;

                case R.id.productDownload:
                    if (callback != null)
                        callback.callback(v, getAdapterPosition(), IDContainer.KEY_DOWNLOAD_PRODUCT);    //1 for download by user
                    break;

                case R.id.productDelete:
                    if (callback != null)
                        callback.callback(v, getAdapterPosition(), IDContainer.KEY_DOWNLOAD_DELETE);    //2 for product delete
                    break;
            }
        }

    }

}
