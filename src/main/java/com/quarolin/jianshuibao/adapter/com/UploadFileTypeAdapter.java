/*
 * Shows a list of upload slots in a RecyclerView, one row per UploadDataTypeListBean, with the row
 * layout chosen from the number held in the bean's type string. getItemViewType and
 * onBindViewHolder each parse that number, and onBindViewHolder passes the row to the show method
 * for that code. Each show method loads the chosen image or a placeholder, and wires a delete icon
 * and a tappable image area. Deleting blanks the matching path fields on the bean itself and
 * redraws the whole list, so the list given to the constructor is state shared with the caller.
 * Taps on the image areas go to the UploadClickBack set through setClickCallBack, and row taps go
 * to OnItemClickListeners.
 */
package com.quarolin.jianshuibao.adapter.com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.entity.com.UploadDataTypeListBean;
import com.lorvorio.event.OnItemClickListeners;
import com.lorvorio.util.ImageLoader;

import java.util.List;

/**
 * T must be UploadDataTypeListBean at runtime, because every element lookup casts to it; any other
 * element type fails with ClassCastException.
 */
public class UploadFileTypeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied: the delete handlers change its beans in place, and
     * getItemCount reads its size on each call.
     */
    private List<T> mData;
    /**
     * Optional; while null, onBindViewHolder sets no row click listener.
     */
    private OnItemClickListeners onItemClickListeners;
    /**
     * Optional; while null, taps on the image areas do nothing.
     */
    private UploadClickBack clickCallBack;

    public void setClickCallBack(UploadClickBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public UploadFileTypeAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * These codes match the number parsed from the bean's type string and also serve as view
     * types, so only rows with the same code share recycled holders.
     */
    public static final int FILE_TYPE_PEOPLE_CARD = 1;//1:身份证
    public static final int FILE_TYPE_PHOTO = 2;//2:照片
    public static final int FILE_TYPE_VIDEO = 3;//3:视频
    public static final int FILE_TYPE_FILE = 4;//4:文件

    @Override
    public int getItemViewType(int position) {
        // Throws NumberFormatException if the type string is not a plain integer: "2" gives 2, but
        // "" or "photo" fails; an integer outside 1–4, such as 7, falls through to the default
        // type.
        int type = Integer.parseInt(((UploadDataTypeListBean) mData.get(position)).getType());
        if (type == FILE_TYPE_PEOPLE_CARD) {//1:身份证
            return FILE_TYPE_PEOPLE_CARD;
        } else if (type == FILE_TYPE_PHOTO) {//2:照片
            return FILE_TYPE_PHOTO;
        } else if (type == FILE_TYPE_VIDEO) {//3:视频
            return FILE_TYPE_VIDEO;
        } else if (type == FILE_TYPE_FILE) {//4:文件
            return FILE_TYPE_FILE;
        } else {
            // This is RecyclerView's default view type, 0, which onCreateViewHolder maps to the
            // video-and-file layout.
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FILE_TYPE_PEOPLE_CARD) {//1:身份证
            return ViewHolder.create(mContext, R.layout.include_upload_people_card_view, parent);
        } else if (viewType == FILE_TYPE_PHOTO) {//2:照片
            return ViewHolder.create(mContext, R.layout.include_upload_photo, parent);
        } else if (viewType == FILE_TYPE_VIDEO) {//3:视频
            // The video and file codes share one layout, so showVideoView and showFileView look up
            // the same view ids.
            return ViewHolder.create(mContext, R.layout.include_upload_video_and_file, parent);
        } else if (viewType == FILE_TYPE_FILE) {//4:文件
            return ViewHolder.create(mContext, R.layout.include_upload_video_and_file, parent);
        } else {
            // Any other code gets the file row's layout, with no content bound.
            return ViewHolder.create(mContext, R.layout.include_upload_video_and_file, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder building every holder through ViewHolder.create.
        ViewHolder viewHolder = (ViewHolder) holder;
        UploadDataTypeListBean bean = (UploadDataTypeListBean) mData.get(position);
        // The type is parsed again here instead of being read from the holder's view type, so both
        // parses must agree; a code outside 1–4 matches no case and binds no content.
        int type = Integer.parseInt(bean.getType());
        switch (type) {
            case FILE_TYPE_PEOPLE_CARD:
                showPeopleView(position, viewHolder, bean);
                break;

            case FILE_TYPE_PHOTO:
                showPhotoView(position, viewHolder, bean);
                break;

            case FILE_TYPE_VIDEO:
                showVideoView(position, viewHolder, bean);
                break;

            case FILE_TYPE_FILE:
                showFileView(position, viewHolder, bean);
                break;
        }

        if (onItemClickListeners != null) {
            // Passes an empty string instead of the bean, and the position captured when the row
            // was bound.
            holder.itemView.setOnClickListener(view -> onItemClickListeners.onItemClick(holder, "", position));
        }
    }

    /**
     * Video row: a video suffix is added to the name, and only the thumbnail path decides whether
     * the preview and the delete icon show; the video path itself is not checked.
     */
    private void showVideoView(int position, ViewHolder holder, UploadDataTypeListBean bean) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivVideoFile = holder.getView(R.id.iv_video_file);
        ImageView ivDeleteVideoFile = holder.getView(R.id.iv_delete_video_file);
        // An empty name leaves the label text as it was.
        if (!ObjectUtils.isEmpty(bean.getName())) {
            tvName.setText(bean.getName() + " (视频)");
        }

        if (!ObjectUtils.isEmpty(bean.getVideoImgPath())) {
            ImageLoader.load(mContext, bean.getVideoImgPath(), ivVideoFile);
            ivDeleteVideoFile.setVisibility(View.VISIBLE);
            // Clears both the thumbnail path and the video path, so the next bind takes the
            // placeholder branch; notifyDataSetChanged rebinds every row, not just this one.
            ivDeleteVideoFile.setOnClickListener(v -> {
                bean.setVideoImgPath("");//删除后置空
                bean.setVideoPath("");//删除后置空
                notifyDataSetChanged();
            });

        } else {
            ivVideoFile.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_bg_upload_file_video_file));
            ivDeleteVideoFile.setVisibility(View.GONE);
        }

        // Set in both branches, so the preview area stays tappable whether or not a video is
        // chosen.
        ivVideoFile.setOnClickListener(v -> {
            if (clickCallBack != null) {
                clickCallBack.clickVideo(bean, position);
            }
        });
    }

    /**
     * File row: no preview is loaded, and any non-empty file path shows the fixed PDF icon; an
     * empty one shows the placeholder.
     */
    private void showFileView(int position, ViewHolder holder, UploadDataTypeListBean bean) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivVideoFile = holder.getView(R.id.iv_video_file);
        ImageView ivDeleteVideoFile = holder.getView(R.id.iv_delete_video_file);
        if (!ObjectUtils.isEmpty(bean.getName())) {
            tvName.setText(bean.getName());
        }

        if (!ObjectUtils.isEmpty(bean.getFilePath())) {
            ivVideoFile.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_bg_pdf));
            ivDeleteVideoFile.setVisibility(View.VISIBLE);
            // Only the file path is cleared, and the rebind then shows the placeholder and hides
            // the delete icon.
            ivDeleteVideoFile.setOnClickListener(v -> {
                bean.setFilePath("");//删除后置空
                notifyDataSetChanged();
            });
        } else {
            ivVideoFile.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_bg_upload_file_video_file));
            ivDeleteVideoFile.setVisibility(View.GONE);
        }

        ivVideoFile.setOnClickListener(v -> {
            if (clickCallBack != null) {
                clickCallBack.clickFile(bean, position);
            }
        });
    }

    /**
     * Photo row: the same pattern as the video row, with a single photo path, the photo
     * placeholder and the clickPhoto callback.
     */
    private void showPhotoView(int position, ViewHolder holder, UploadDataTypeListBean bean) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        if (!ObjectUtils.isEmpty(bean.getName())) {
            tvName.setText(bean.getName());
        }

        if (!ObjectUtils.isEmpty(bean.getPhotoPath())) {
            ImageLoader.load(mContext, bean.getPhotoPath(), ivPhoto);
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(v -> {
                bean.setPhotoPath("");//删除后置空
                notifyDataSetChanged();
            });

        } else {
            ivPhoto.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_bg_upload_file_photo));
            ivDelete.setVisibility(View.GONE);
        }

        ivPhoto.setOnClickListener(v -> {
            if (clickCallBack != null) {
                clickCallBack.clickPhoto(bean, position);
            }
        });
    }

    /**
     * ID card row: the front and back images are handled independently, each with its own path,
     * delete icon, placeholder and callback, so one side can be filled while the other is empty.
     */
    private void showPeopleView(int position, ViewHolder holder, UploadDataTypeListBean bean) {
        TextView tvNameFace = holder.getView(R.id.tv_name_face);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        TextView tvNameBack = holder.getView(R.id.tv_name_back);
        ImageView ivBackDelete = holder.getView(R.id.iv_back_delete);
        ImageView ivFace = holder.getView(R.id.iv_face);
        ImageView ivBack = holder.getView(R.id.iv_back);

        // 默认身份证图片背景
        if (!ObjectUtils.isEmpty(bean.getFacePath())) {
            ImageLoader.load(mContext, bean.getFacePath(), ivFace);
            ivDelete.setVisibility(View.VISIBLE);
            // Clears only the front path; the back image survives the full-list rebind because its
            // path is untouched.
            ivDelete.setOnClickListener(v -> {
                bean.setFacePath("");//删除后置空
                notifyDataSetChanged();
            });

        } else {
            ivDelete.setVisibility(View.GONE);
            ivFace.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.bg_people_face));
        }

        if (!ObjectUtils.isEmpty(bean.getBackPath())) {
            ImageLoader.load(mContext, bean.getBackPath(), ivBack);
            ivBackDelete.setVisibility(View.VISIBLE);
            ivBackDelete.setOnClickListener(v -> {
                bean.setBackPath("");//删除后置空
                notifyDataSetChanged();
            });
        } else {
            ivBackDelete.setVisibility(View.GONE);
            ivBack.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.bg_people_back));
        }

        if (!ObjectUtils.isEmpty(bean.getName())) {
            // Each label is the bean's name plus a side hint from string resources, e.g. a name
            // "A" gives "A (" + face hint + ")".
            String nameFace = bean.getName() + " (" + mContext.getString(R.string.hint_people_card_face) + ")";
            String nameBack = bean.getName() + " (" + mContext.getString(R.string.hint_people_card_back) + ")";
            tvNameFace.setText(nameFace);
            tvNameBack.setText(nameBack);
        }

        ivFace.setOnClickListener(v -> {
            if (clickCallBack != null) {
                clickCallBack.clickFace(bean, position);
            }

        });

        // The back image reports through clickBack, and the front image through clickFace, with
        // the same bean and position.
        ivBack.setOnClickListener(v -> {
            if (clickCallBack != null) {
                clickCallBack.clickBack(bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so the caller must call a notify method after changing
        // that list.
        return mData.size();
    }

    /**
     * Callbacks for taps on the image areas, each given the bean and its bind-time position.
     * clickFace and clickBack come from the ID card row; the others come from the photo, video and
     * file rows.
     */
    public interface UploadClickBack {
        void clickFace(UploadDataTypeListBean bean, int position);

        void clickBack(UploadDataTypeListBean bean, int position);

        void clickPhoto(UploadDataTypeListBean bean, int position);

        void clickVideo(UploadDataTypeListBean bean, int position);

        void clickFile(UploadDataTypeListBean bean, int position);
    }
}
