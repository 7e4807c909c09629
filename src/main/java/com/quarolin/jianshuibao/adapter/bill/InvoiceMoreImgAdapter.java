/*
 * Shows invoice images in a list followed by one extra add-image cell, and reports user actions
 * through the default EventBus rather than callbacks. Each image row loads its local path, or the
 * network address when the path is empty, and opens a one-image preview on tap. A long press on an
 * image row flips the shared delete mode. That flag is adapter state read at bind time, so the
 * rows change only after whoever handles event code 1018 rebinds the list.
 */
package com.quarolin.jianshuibao.adapter.bill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.invoice.InvoiceMoreImgBean;
import com.lorvorio.preview.ImageScaleActivity;
import com.lorvorio.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用：发票多图类型图片展示adapter
 */
public class InvoiceMoreImgAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items are cast to InvoiceMoreImgBean when bound, so every element must be one.
     */
    private List<T> mData;

    private Context mContext;

    /**
     * Shared by all image rows. When true, each row shows its delete marker and dims its frame to
     * half alpha.
     */
    private boolean isDelete = false;

    public InvoiceMoreImgAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_invoice_upload_img, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        FrameLayout flBack = viewHolder.getView(R.id.fl_back);
        ImageView ivImg = viewHolder.getView(R.id.iv_img);
        ImageView ivDelete = viewHolder.getView(R.id.iv_delete);

        // 最后一项为添加图片按钮
        if (position == mData.size()) {
            ivImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_more_img_add));
            ivDelete.setVisibility(View.GONE);
            ivImg.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter<>(1016)));
            // Replaces any long-press listener left on a recycled view from an image row, so the
            // add cell never toggles delete mode.
            ivImg.setOnLongClickListener(v -> false);
        } else {
            InvoiceMoreImgBean invoiceMoreImgBean = (InvoiceMoreImgBean) mData.get(position);
            String path = invoiceMoreImgBean.getUriPath();//图片路径
            // The local path wins when present; e.g. an empty uriPath with a net URL set loads the
            // URL instead.
            ImageLoader.load(mContext, ObjectUtils.isEmpty(path) ? invoiceMoreImgBean.getNetUrl() : path, ivImg);

            ivImg.setOnClickListener(v -> {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(ObjectUtils.isEmpty(path) ? invoiceMoreImgBean.getNetUrl() : path);
                ImageScaleActivity.startPreviewActivity(mContext, arrayList, 0);
            });

            if (isDelete) {
                ivDelete.setVisibility(View.VISIBLE);
                ivDelete.setSelected(invoiceMoreImgBean.isSelected());
                flBack.setAlpha(0.5f);
                // Event code 1017 carries the bound position so the receiver knows which item was
                // marked. The marker's selected state mirrors the bean's flag.
                ivDelete.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter<>(1017, position)));
            } else {
                // Alpha is reset here because a recycled view may still be dimmed from delete
                // mode.
                flBack.setAlpha(1f);
                ivDelete.setVisibility(View.GONE);
            }

            ivImg.setOnLongClickListener(v -> {
                // Flipping the flag changes no views by itself, so event 1018 is posted for a
                // listener to rebind. Returning true consumes the press, so no tap follows.
                isDelete = !isDelete;
                EventBus.getDefault().post(new EventCenter<>(1018));
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data size for the trailing add cell; an empty list still shows that
        // cell at position 0.
        return mData.size() + 1;
    }
}
