/*
 * Shows the materials a company must supply, as listed by the server for a company id, and lets
 * the user attach a photo, both sides of an ID card, a recorded video or a PDF to each row. Each
 * pick is written into the row bean in listBeanList, and the adapter then redraws. On submit,
 * every row is checked for a missing file and all local paths go up in one multipart request. The
 * returned URLs are copied back into the rows in the same order, and a second request posts one
 * id/content pair per row together with the company id. A progress dialog opened at submit stays
 * up across both requests and closes on the last success or on any error.
 */
package com.quarolin.jianshuibao.ui.company.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.qiyukf.unicorn.api.helper.UnicornPickFileHelper;
import com.qiyukf.unicorn.api.helper.UnicornVideoPickHelper;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.com.UploadFileTypeAdapter;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.TakePhotoReturnBean;
import com.lorvorio.entity.com.UploadDataCommitBean;
import com.lorvorio.entity.com.UploadDataTypeListBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.LogUtil;
import com.lorvorio.util.TakePhotoUtils;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传资料页面，需上传的资料类型由服务端按公司返回
 */
public class UploadDataActivity extends MvpBaseActivity {

    private static final String TAG = UploadDataActivity.class.getSimpleName();

    /**
     * Extra key under which start passes the company id; initViews reads it back with the same
     * key.
     */
    private static final String BUNDLE_KEY_COMPANY_ID = "COMPANY_TYPE_ID";

    @BindView(R.id.ry)
    RecyclerView mRyList;

    private UploadFileTypeAdapter uploadFileTypeAdapter;
    //数据类型集合
    private List<UploadDataTypeListBean> listBeanList = new ArrayList<>();
    /**
     * Id/content pairs posted by uploadDataFinal. The list is rebuilt on every submit, so an
     * earlier attempt leaves nothing behind.
     */
    private List<UploadDataCommitBean> listCommitBean = new ArrayList<>();

    /**
     * Kept as a field because the capture result arrives later in onActivityResult and must reach
     * the helper that started the capture.
     */
    private UnicornVideoPickHelper videoPickHelper;
    private static final int REQUEST_VIDEO_CODE = 100;
    /**
     * Not final: showFileSelected overwrites it with the row index, so the request code itself
     * carries the row that the picked file belongs to. Because it is static, the last value is
     * held on the class and not on one screen.
     */
    private static int REQUEST_FILE_CODE = 101;
    /**
     * Compared against the extension of the picked file in onActivityResult.
     */
    private static final String PDF_FILE_TYPE = "pdf";

    //传递过来的公司ID
    private String companyId;

    /**
     * 上传资料页面
     *
     * @param context
     * @param companyId
     */
    public static void start(Context context, String companyId) {
        Intent intent = new Intent(context, UploadDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_COMPANY_ID, companyId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.hint_com_data_flag_upload_data));
        registerBackClickEvent();
        // Without extras, companyId stays null and is still passed to the type request.
        if (getIntent().getExtras() != null) {
            companyId = getIntent().getExtras().getString(BUNDLE_KEY_COMPANY_ID);
            LogUtil.d(TAG, "[公司id] 公司=" + companyId);
        }
        // listBeanList is handed to the adapter here, and every later change to it is followed by
        // notifyDataSetChanged.
        uploadFileTypeAdapter = new UploadFileTypeAdapter(mContext, listBeanList);
        mRyList.setLayoutManager(new LinearLayoutManager(mContext));
        mRyList.setItemAnimator(new DefaultItemAnimator());
        mRyList.setHasFixedSize(true);
        mRyList.setAdapter(uploadFileTypeAdapter);

        setListener();
    }

    private void setListener() {
        // photoType is passed on as 1 for the card front, 2 for the back and 0 for a plain photo;
        // onPhotoCallBack uses it to choose which path to set.
        uploadFileTypeAdapter.setClickCallBack(new UploadFileTypeAdapter.UploadClickBack() {
            @Override
            public void clickFace(UploadDataTypeListBean listBean, int position) {
                showSimpleBottomSheetList(listBean, position, 1);
            }

            @Override
            public void clickBack(UploadDataTypeListBean listBean, int position) {
                showSimpleBottomSheetList(listBean, position, 2);
            }

            @Override
            public void clickPhoto(UploadDataTypeListBean listBean, int position) {
                showSimpleBottomSheetList(listBean, position, 0);
            }


            @Override
            public void clickVideo(UploadDataTypeListBean listBean, int position) {
                showVideoSelected(listBean, position);
            }

            @Override
            public void clickFile(UploadDataTypeListBean listBean, int position) {
                showFileSelected(listBean, position);
            }
        });
    }

    @Override
    protected void initData() {
        getUploadType();
    }

    @OnClick({R.id.btn_sure_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sure_submit) {
            // Nothing is sent while the row list is empty, for example before getUploadType
            // returns or after it fails.
            if (listBeanList.size() == 0) {
                return;
            }
            listCommitBean.clear();
            //需要上传文件的集合
            ArrayList<String> listPath = new ArrayList<>();
            //1分类型判断添加添加
            for (int i = 0; i < listBeanList.size(); i++) {
                // Paths are collected in row order: two for an ID card (front, then back) and one
                // for each other type. upLoadFileMore relies on this order to match the returned
                // URLs to rows. Example: rows [card, photo, file] give [front, back, photo, file].
                UploadDataTypeListBean bean = listBeanList.get(i);
                // type must be a decimal integer string, or parseInt throws NumberFormatException.
                // Types outside the four cases add no path and are not checked.
                int type = Integer.parseInt(bean.getType());
                switch (type) {
                    case UploadFileTypeAdapter.FILE_TYPE_FILE: //文件
                        // The first row missing its file stops the submit with a toast that names
                        // the row, before any dialog or request.
                        if (ObjectUtils.isEmpty(bean.getFilePath())) {
                            showToast("请上传" + (bean.getName() == null ? "文件" : bean.getName()));
                            return;
                        }
                        listPath.add(bean.getFilePath());
                        break;
                    case UploadFileTypeAdapter.FILE_TYPE_VIDEO: //视频
                        if (ObjectUtils.isEmpty(bean.getVideoPath())) {
                            showToast("请上传" + (bean.getName() == null ? "视频" : bean.getName()));
                            return;
                        }
                        listPath.add(bean.getVideoPath());
                        break;
                    case UploadFileTypeAdapter.FILE_TYPE_PHOTO: //照片
                        if (ObjectUtils.isEmpty(bean.getPhotoPath())) {
                            showToast("请上传" + (bean.getName() == null ? "照片" : bean.getName()));
                            return;
                        }
                        listPath.add(bean.getPhotoPath());
                        break;
                    case UploadFileTypeAdapter.FILE_TYPE_PEOPLE_CARD: //身份证正反面
                        if (ObjectUtils.isEmpty(bean.getFacePath()) || ObjectUtils.isEmpty(bean.getBackPath())) {
                            showToast(R.string.please_upload_people_photo);
                            return;
                        }
                        listPath.add(bean.getFacePath());
                        listPath.add(bean.getBackPath());
                        break;
                }
            }

            // Closed only by the error handlers or by the final submit's success, so the dialog
            // covers both requests.
            ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
            upLoadFileMore(listPath);
        }
    }


    /**
     * 获取上传资料类型列表
     */
    private void getUploadType() {
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        addCompositeDisposable(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().getUploadDataType(companyId),
                new HttpResultSubscriber<List<UploadDataTypeListBean>>() {
                    @Override
                    protected void _onNext(List<UploadDataTypeListBean> uploadTypes) {
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        // The server list replaces the current rows, so any files picked earlier
                        // are dropped.
                        listBeanList.clear();
                        listBeanList.addAll(uploadTypes);
                        uploadFileTypeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the rows stay as they were (empty on the first load), so
                        // submit does nothing.
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        showToast(message);
                    }
                }
        ));
    }


    private void showSimpleBottomSheetList(final UploadDataTypeListBean bean, final int position, final int photoType) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
        builder.setGravityCenter(true)
                .setAddCancelBtn(true)
                .setAllowDrag(false)
                .setNeedRightMark(false)
                .setOnSheetItemClickListener((dialog, itemView, index, tag) -> {
                    dialog.dismiss();
                    // The index follows the addItem order below: 0 is the camera and 1 the album.
                    // Any other index only dismisses the sheet.
                    switch (index) {
                        case 0:
                            // bean, photoType and position are captured, so the later result lands
                            // on the row that was tapped.
                            TakePhotoUtils.selectByCamera(UploadDataActivity.this, selected -> onPhotoCallBack(selected, bean, photoType, position));
                            break;
                        case 1:
                            TakePhotoUtils.selectByAlbum(UploadDataActivity.this, selected -> onPhotoCallBack(selected, bean, photoType, position));
                            break;
                    }
                });
        builder.addItem(getString(R.string.hint_choose_img_camera));
        builder.addItem(getString(R.string.hint_choose_img_album));

        builder.build().show();
    }

    /**
     * 照相回调
     *
     * @param selected
     * @param typeBean
     * @param photoType
     * @param position
     */
    private void onPhotoCallBack(TakePhotoReturnBean selected, UploadDataTypeListBean typeBean, int photoType, int position) {
        // A cancelled pick has no Uri and leaves the row unchanged.
        if (selected.getSelectedUri() == null) return;
        if (Integer.parseInt(typeBean.getType()) == UploadFileTypeAdapter.FILE_TYPE_PEOPLE_CARD) { //type==1 为身份证正反面
            // For an ID card row only photoType 1 and 2 store a path, and 0 is ignored. Any other
            // row type stores the path as its photo, whatever photoType is.
            switch (photoType) {
                case 1:
                    listBeanList.get(position).setFacePath(selected.getSelectedUri().getPath());
                    uploadFileTypeAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    listBeanList.get(position).setBackPath(selected.getSelectedUri().getPath());
                    uploadFileTypeAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        } else {
            listBeanList.get(position).setPhotoPath(selected.getSelectedUri().getPath());
            uploadFileTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 选择视频
     */
    private void showVideoSelected(UploadDataTypeListBean bean, int position) {
        // The callback stores, in the row at position, both the video path and the thumbnail path
        // that FileAttachment.getThumbPath gives for it.
        videoPickHelper = new UnicornVideoPickHelper(this, (file, name) -> {
            LogUtil.d(TAG, "[视频回调] = " + file.getPath());
            FileAttachment attachment = new FileAttachment();
            attachment.setPath(file.getPath());
            String imgPath = attachment.getThumbPath();
            //上传时根据 bean 里面的内容进行分类上传
            listBeanList.get(position).setVideoPath(file.getPath());
            listBeanList.get(position).setVideoImgPath(imgPath);
            uploadFileTypeAdapter.notifyDataSetChanged();
        });
        // The capture result comes back through onActivityResult with REQUEST_VIDEO_CODE.
        videoPickHelper.goCaptureVideo(REQUEST_VIDEO_CODE);
    }

    /**
     * 选择文件
     *
     * @param bean
     * @param position
     */
    private void showFileSelected(UploadDataTypeListBean bean, int position) {
        // Example: tapping row 3 starts the picker with request code 3, and onActivityResult then
        // writes the chosen PDF into row 3.
        REQUEST_FILE_CODE = position;
        UnicornPickFileHelper.goPickFileActivity(this, REQUEST_FILE_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO_CODE) {
            LogUtil.d(TAG, "[onActivityResult] 视频回调");
            // videoPickHelper is assigned in showVideoSelected before the capture is started. A
            // screen made again while the capture was open has none, and the result is dropped.
            if (videoPickHelper != null) {
                videoPickHelper.onCaptureVideoResult(data);
            }
        } else if (requestCode == REQUEST_FILE_CODE) {
            //文件选择返回
            if (data != null) {
                // Only the first picked path is used.
                ArrayList<String> files = data.getStringArrayListExtra("pickFileListTag");
                //获取扩展名
                String ext = FileUtils.getFileExtension(files.get(0));
                LogUtil.d(TAG, "[选择完文件路径 path] = " + files.get(0) + ",扩展名=" + ext);
                // Only a pdf extension is kept. The test is an exact string match; anything else
                // shows a toast and leaves the row unchanged.
                if (!ext.equals(PDF_FILE_TYPE)) {
                    showToast(R.string.please_re_upload_only_pdf);
                    return;
                }
                String filePath = files.get(0);
                // A screen made again while the picker was open may not have its rows back yet.
                if (!ObjectUtils.isEmpty(filePath) && REQUEST_FILE_CODE < listBeanList.size()) {
                    listBeanList.get(REQUEST_FILE_CODE).setFilePath(filePath);
                    uploadFileTypeAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_upload_file_com_set;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is made. Every request here goes directly through RetrofitHelper.
        return null;
    }

    /**
     * 批量上传文件
     *
     * @param data
     */
    public void upLoadFileMore(List<String> data) {
        // Every file goes into a part named "file" under its own file name. An empty list sends a
        // request with no parts.
        List<MultipartBody.Part> partList = new ArrayList<>();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                File file = new File(data.get(i));//创建单个文件对象
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                partList.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
            }
        }
        addCompositeDisposable(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().uploadImgMore(partList),
                new HttpResultSubscriber<ArrayList<String>>() {
                    @Override
                    protected void _onNext(ArrayList<String> urls) {
                        // k walks urls in the order the paths were sent, taking one URL per part:
                        // an ID card row takes two (front, back), and photo, video and file rows
                        // take one each. Other types are skipped without moving k. Example: rows
                        // [card, video] with urls [u0, u1, u2] give front u0, back u1 and video
                        // u2.
                        int k = 0;
                        for (int i = 0; i < listBeanList.size(); i++) {
                            UploadDataTypeListBean bean = listBeanList.get(i);
                            if (Integer.parseInt(bean.getType()) == UploadFileTypeAdapter.FILE_TYPE_PEOPLE_CARD) {
                                bean.setFaceNetUrl(urls.get(k));
                                bean.setBackNetUrl(urls.get(k + 1));
                                k += 2;
                            } else {
                                if (Integer.parseInt(bean.getType()) == UploadFileTypeAdapter.FILE_TYPE_PHOTO) { //照片
                                    bean.setPhotoNetUrl(urls.get(k));

                                } else if (Integer.parseInt(bean.getType()) == UploadFileTypeAdapter.FILE_TYPE_VIDEO) { //视频
                                    bean.setVideoNetUrl(urls.get(k));
                                } else if (Integer.parseInt(bean.getType()) == UploadFileTypeAdapter.FILE_TYPE_FILE) { //文件
                                    bean.setFileNetUrl(urls.get(k));
                                } else
                                    continue;
                                k += 1;
                            }
                        }
                        //提交资料
                        uploadDataFinal();
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed file upload stops here, so uploadDataFinal is not reached. The
                        // rows keep their local paths, so a later submit sends them again.
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        showToast(message);
                    }
                }));

    }

    /**
     * 提交上传资料
     */
    private void uploadDataFinal() {
        // Adds one entry per row of a known type, holding the row id and its uploaded URL. An ID
        // card's content is the front and back URLs joined by a comma, for example "u0,u1".
        listCommitBean.clear();
        for (int i = 0; i < listBeanList.size(); i++) {
            UploadDataTypeListBean bean = listBeanList.get(i);
            UploadDataCommitBean commitBean = new UploadDataCommitBean();
            if (Integer.parseInt(bean.getType()) == UploadFileTypeAdapter.FILE_TYPE_PEOPLE_CARD) {
                //身份证正反面图片以逗号分隔
                commitBean.setId(bean.getId());
                commitBean.setContent(bean.getFaceNetUrl() + "," + bean.getBackNetUrl());
                listCommitBean.add(commitBean);
            } else if (Integer.parseInt(bean.getType()) == UploadFileTypeAdapter.FILE_TYPE_PHOTO) {
                commitBean.setId(bean.getId());
                commitBean.setContent(bean.getPhotoNetUrl());
                listCommitBean.add(commitBean);
            } else if (Integer.parseInt(bean.getType()) == UploadFileTypeAdapter.FILE_TYPE_VIDEO) {
                commitBean.setId(bean.getId());
                commitBean.setContent(bean.getVideoNetUrl());
                listCommitBean.add(commitBean);
            } else if (Integer.parseInt(bean.getType()) == UploadFileTypeAdapter.FILE_TYPE_FILE) {
                commitBean.setId(bean.getId());
                commitBean.setContent(bean.getFileNetUrl());
                listCommitBean.add(commitBean);
            }
        }
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("companyId", companyId);
        // list holds listCommitBean already serialized by Gson into a JSON string, next to
        // companyId in the same map.
        params.put("list", GsonUtils.toJson(listCommitBean));

        RequestBody requestBody = getRequestBody2Json(params);
        addCompositeDisposable(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().uploadData(requestBody),
                new HttpResultSubscriber<String>() {
                    @Override
                    protected void _onNext(String str) {
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        showToast(R.string.toast_upload_success);
                        // Sends event code 1025 through sentEventByEventBus after the dialog is
                        // closed, then closes the screen.
                        sentEventByEventBus(1025);
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        showToast(message);
                    }
                }
        ));
    }

}
