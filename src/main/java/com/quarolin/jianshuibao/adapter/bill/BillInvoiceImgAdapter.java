/*
 * Shows a list of invoice images and opens the full-screen preview at the tapped one. Each element
 * is cast to String as the image URL. A tap passes a copy of the whole list plus the tapped
 * position to ImageScaleActivity.
 */
package com.quarolin.jianshuibao.adapter.bill;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarolin.jianshuibao.R;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.preview.ImageScaleActivity;
import com.lorvorio.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：发票详情发票图片adapter；every element must be an image URL String. Tapping an image opens
 * the preview of all of them at that one.
 */
public class BillInvoiceImgAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as T, but both onBindViewHolder casts require String elements.
     */
    private List<T> mData;

    private Context mContext;

    public BillInvoiceImgAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_bill_invoice_img, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageView ivBillImg = viewHolder.getView(R.id.iv_bill_img);
        // The load is started on every bind, so a recycled ImageView is given the new URL.
        ImageLoader.load(mContext, (String) mData.get(position), ivBillImg);
        // A new ArrayList is built because startPreviewActivity takes an ArrayList. The tapped
        // position becomes the preview's first page, so the third image opens at "3/N".
        ivBillImg.setOnClickListener(v -> ImageScaleActivity.startPreviewActivity(mContext,
                new ArrayList<>((List<String>) mData), position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
