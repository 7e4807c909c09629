/*
 * Lets the user build a four-column grid of invoice images, remove selected ones in a delete mode,
 * and upload them all. Images come from the starting intent's extras and from the Matisse picker,
 * and they all go into invoiceMoreImgBeans, the list the grid adapter is built on. Selection and
 * delete-mode changes arrive as event codes in onEventComing. After each change, chooseDeleteCount
 * and the select-all state are recomputed and the grid is refreshed. Upload sends the paths in
 * list order to the presenter. On success the returned URLs are written back onto the beans by
 * index, and both lists are returned through setResult before the screen finishes.
 */
package com.quarolin.jianshuibao.ui.bill.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.bill.InvoiceMoreImgAdapter;
import com.quarolin.jianshuibao.contract.invoice.MoreImgContract;
import com.quarolin.jianshuibao.presenter.com.InvoiceMoreImgPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.invoice.InvoiceMoreImgBean;
import com.lorvorio.event.OnItemClickListeners;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.ui.widget.MediaGridInset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The presenter reports upload results through onUpLoadImgMoreSuccess and onUploadImgMoreFailed
 * from MoreImgContract.View.
 */
public class UploadInvoiceImgActivity extends MvpBaseActivity<InvoiceMoreImgPresenter>
        implements OnItemClickListeners, View.OnClickListener, MoreImgContract.View {

    @BindView(R.id.ry_img_grid)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_bottom_delete_count)
    Button mBtnBottomCountDelete;
    @BindView(R.id.ll_cancel_layout)
    LinearLayout mLlCancelLayout;
    @BindView(R.id.iv_all_choose)
    ImageView mIvAllChoose;
    @BindView(R.id.tv_all_choose)
    TextView mTvAllChoose;

    /**
     * Holds what the select-all button has already done: false means the next tap selects every
     * image, true means it clears them.
     */
    private boolean isAllChoose = false;

    private static final int REQUEST_CODE_CHOOSE = 100;
    private static final String TAG = UploadInvoiceImgActivity.class.getSimpleName();

    public static final String BUNDLE_KEY_TITLE = "TITLE";
    public static final String BUNDLE_KEY_CAN_DELETE = "CAN_DELETE";
    public static final String BUNDLE_KEY_ALREADY_LOCAL_IMG = "ALL_LOCAL_IMG";
    public static final String BUNDLE_KEY_ALREADY_UPLOAD_IMG = "ALL_UPLOAD_IMG";

    private String mTitle;
    private InvoiceMoreImgAdapter invoiceMoreImgAdapter;
    /**
     * Number of selected images; every path that changes selection recounts it from the list
     * instead of adjusting it by one.
     */
    private int chooseDeleteCount;
    private boolean isCanDelete = false;

    /**
     * The adapter is given this same list, so changes made here only appear on screen after
     * notifyDataSetChanged is called.
     */
    private ArrayList<InvoiceMoreImgBean> invoiceMoreImgBeans = new ArrayList<>();

    private ArrayList<String> allUploadNetUrlList = new ArrayList<>();

    /**
     * Packs the title, delete flag and images already chosen into extras and starts this screen
     * for a result, which reaches the caller under requestCode.
     */
    public static void start(Activity activity, String title, boolean canDelete, int requestCode, ArrayList<InvoiceMoreImgBean> allLocalImg) {
        Intent intent = new Intent(activity, UploadInvoiceImgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TITLE, title);
        bundle.putBoolean(BUNDLE_KEY_CAN_DELETE, canDelete);
        bundle.putSerializable(BUNDLE_KEY_ALREADY_LOCAL_IMG, allLocalImg);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected InvoiceMoreImgPresenter createPresenter() {
        return new InvoiceMoreImgPresenter();
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing title leaves mTitle null, which the title-bar call below replaces with an
            // empty string.
            mTitle = (String) bundle.get(BUNDLE_KEY_TITLE);
            isCanDelete = bundle.getBoolean(BUNDLE_KEY_CAN_DELETE);
            LogUtil.d(TAG, "[新增发票传图入参] title=" + mTitle + ",-----canDelete = " + isCanDelete);
            // getSerializable returns null when the key is absent, hence the guard before merging
            // into the grid list.
            ArrayList<InvoiceMoreImgBean> allLocalImg = (ArrayList<InvoiceMoreImgBean>) bundle.getSerializable(BUNDLE_KEY_ALREADY_LOCAL_IMG);
            if (allLocalImg != null) {
                invoiceMoreImgBeans.addAll(allLocalImg);
            }
        }

        setUpTitleBar(true, ObjectUtils.isEmpty(mTitle) ? "" : mTitle);
        registerBackClickEvent();

        // mTvRightText comes from the base class; the upload action is only wired here when that
        // view exists.
        if (mTvRightText != null) {
            mTvRightText.setText(R.string.title_right_upload);
            mTvRightText.setOnClickListener(this);
        }

        // Four columns with margin_10 spacing; the true flag tells MediaGridInset to add spacing
        // on the outer edges too.
        int spanCount = 4;
        int spacing = getResources().getDimensionPixelSize(R.dimen.margin_10);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new MediaGridInset(spanCount, spacing, true));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        invoiceMoreImgAdapter = new InvoiceMoreImgAdapter(mContext, invoiceMoreImgBeans);
        mRecyclerView.setAdapter(invoiceMoreImgAdapter);
    }

    @Override
    protected void initData() {
        // Runtime permission prompts exist only from API 23 (M); below that these permissions are
        // granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //校验存储读写及相机权限
            requestPermissions();
        }
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        // RxPermissions emits one combined boolean that is true only if all three permissions are
        // granted; a denial just shows a toast and does not block the picker.
        addCompositeDisposable(rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        LogUtil.d(TAG, "[权限没有问题]");
                    } else {
                        showToast(R.string.permission_failed);
                    }
                }));
    }

    @Override
    @OnClick({R.id.tv_right_text, R.id.btn_bottom_delete_count, R.id.ll_all_choose})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_text:
                // At least one image is needed; an empty list shows a toast and returns before the
                // progress dialog appears.
                if (invoiceMoreImgBeans.size() == 0) {
                    showToast(R.string.toast_at_most_one_img);
                    return;
                }
                // The dialog stays open until the presenter calls back, and both the success and
                // failure callbacks close it.
                ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
                // Paths are sent in list order, and onUpLoadImgMoreSuccess relies on that order to
                // match each returned URL back to its bean.
                List<String> uploadImgList = new ArrayList<>();
                for (int i = 0; i < invoiceMoreImgBeans.size(); i++) {
                    uploadImgList.add(invoiceMoreImgBeans.get(i).getUriPath());
                }
                mPresenter.upLoadImgMore(uploadImgList);
                break;
            case R.id.btn_bottom_delete_count:
                if (chooseDeleteCount == 0) {
                    showToast(R.string.toast_no_choose_img_no_delete);
                } else {
                    LogUtil.d(TAG, "[删除前图片集合的数量] beforeSize = " + invoiceMoreImgBeans.size());
                    LogUtil.d(TAG, "[选中的删除图片数量] count=" + chooseDeleteCount);
                    // The iterator's remove is used because removing by index inside a forward
                    // loop would skip the element after each removal.
                    Iterator<InvoiceMoreImgBean> iterator = invoiceMoreImgBeans.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().isSelected()) {
                            iterator.remove();
                        }
                    }
                    LogUtil.d(TAG, "[删除后图片集合的数量] afterSize = " + invoiceMoreImgBeans.size());
                    LogUtil.d(TAG, "[删除后list内容] list = " + invoiceMoreImgBeans.toString());
                    // After a delete the screen leaves delete mode: the count and the select-all
                    // toggle are reset and the bottom bars are hidden.
                    chooseDeleteCount = 0;
                    updateBottomCount();
                    isAllChoose = false;
                    mIvAllChoose.setSelected(false);
                    mTvAllChoose.setText(R.string.hint_all_choose);
                    //刷新数据
                    invoiceMoreImgAdapter.setDelete(false);
                    mLlCancelLayout.setVisibility(View.GONE);
                    mBtnBottomCountDelete.setVisibility(View.GONE);
                    invoiceMoreImgAdapter.notifyDataSetChanged();
                }
                break;
            // Sets every bean to the opposite of the current select-all state. For example, with 5
            // images and isAllChoose false, all 5 become selected, the count becomes 5 and the
            // flag becomes true.
            case R.id.ll_all_choose:
                if (isAllChoose) {
                    mIvAllChoose.setSelected(false);
                    mTvAllChoose.setText(R.string.hint_all_choose);
                    for (int i = 0; i < invoiceMoreImgBeans.size(); i++) {
                        invoiceMoreImgBeans.get(i).setSelected(false);
                    }
                } else {
                    mIvAllChoose.setSelected(true);
                    mTvAllChoose.setText(R.string.hint_cancel_all_choose);
                    for (int i = 0; i < invoiceMoreImgBeans.size(); i++) {
                        invoiceMoreImgBeans.get(i).setSelected(true);
                    }
                }
                chooseDeleteCount = 0;
                for (int i = 0; i < invoiceMoreImgBeans.size(); i++) {
                    if (invoiceMoreImgBeans.get(i).isSelected()) {
                        chooseDeleteCount++;
                    }
                }
                //刷新数据
                updateBottomCount();
                invoiceMoreImgAdapter.notifyDataSetChanged();
                // The flag is flipped only after the branch above has read its old value.
                isAllChoose = !isAllChoose;
                break;
        }
    }

    /**
     * Item taps reach this screen as event 1017 in onEventComing; this callback does nothing.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, Object data, int position) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Each case reads only its own data, so events with other codes are ignored.
        switch (eventCenter.getEventCode()) {
            // Opens the Matisse image picker with camera capture enabled. The photo provider
            // authority is the package name plus a string resource, and the picked images come
            // back to onActivityResult under REQUEST_CODE_CHOOSE.
            case 1016:
                //去系统相册选择照片
                Matisse.from(UploadInvoiceImgActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(REQUEST_CODE_CHOOSE)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, AppUtils.getAppPackageName() + getString(R.string.hint_and_file_provider)))
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .showPreview(true)
                        .theme(R.style.Matisse_Dracula)
                        .forResult(REQUEST_CODE_CHOOSE);
                break;
            // Runs after the adapter's delete flag has changed. The branch reads the new value,
            // showing both bottom bars when delete mode is on and resetting everything when it is
            // off.
            case 1018:
                //子条目删除状态切换
                if (invoiceMoreImgAdapter != null) {
                    // Leaving delete mode clears every selection, the count and the select-all
                    // toggle, so the next entry starts with nothing selected.
                    if (invoiceMoreImgAdapter.isDelete()) {
                        //可以长按 展示全部选中底部按钮
                        LogUtil.d(TAG, "[可以长按 展示全部选中底部按钮]");
                        mBtnBottomCountDelete.setVisibility(View.VISIBLE);
                        mLlCancelLayout.setVisibility(View.VISIBLE);
                    } else {
                        LogUtil.d(TAG, "[取消可以长按 每一个图片都清空选中状态] size =" + invoiceMoreImgBeans.size());
                        for (int i = 0; i < invoiceMoreImgBeans.size(); i++) {
                            invoiceMoreImgBeans.get(i).setSelected(false);
                        }
                        chooseDeleteCount = 0;
                        updateBottomCount();
                        isAllChoose = false;
                        mIvAllChoose.setSelected(false);
                        mTvAllChoose.setText(R.string.hint_all_choose);
                        mBtnBottomCountDelete.setVisibility(View.GONE);
                        mLlCancelLayout.setVisibility(View.GONE);
                    }
                    invoiceMoreImgAdapter.notifyDataSetChanged();
                }
                break;
            case 1017:
                // The event data is the tapped adapter position; it indexes straight into the
                // list, so a position outside the list throws IndexOutOfBoundsException.
                int itemPosition = (int) eventCenter.getData();
                InvoiceMoreImgBean invoiceMoreImgBean = invoiceMoreImgBeans.get(itemPosition);
                if (invoiceMoreImgBean.isSelected()) {
                    invoiceMoreImgBean.setSelected(false);
                } else {
                    invoiceMoreImgBean.setSelected(true);
                }
                LogUtil.d(TAG, "[当前点击是否选中] position" + itemPosition + ",是否选中=" + invoiceMoreImgBean.isSelected() + "\nimg=" + invoiceMoreImgBean.getUriPath());
                //刷新数据
                invoiceMoreImgAdapter.notifyDataSetChanged();
                // Recount after the toggle. For example, with 3 images selected, tapping one of
                // them gives a count of 2.
                chooseDeleteCount = 0;
                for (int i = 0; i < invoiceMoreImgBeans.size(); i++) {
                    if (invoiceMoreImgBeans.get(i).isSelected()) {
                        chooseDeleteCount++;
                    }
                }
                updateBottomCount();
                break;
        }
    }

    private void updateBottomCount() {
        // Inserts chooseDeleteCount into the hint_delete_img_code format; a count of 3 fills the
        // placeholder with 3.
        mBtnBottomCountDelete.setText(String.format(getString(R.string.hint_delete_img_code), chooseDeleteCount));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are used; a cancelled picker or any other request
        // code leaves the grid unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            if (data != null) {
                //媒体文件集合
                final List<Uri> selectedUris = Matisse.obtainResult(data);
                //媒体文件路径集合
                List<String> selectedPaths = Matisse.obtainPathResult(data);
                //循环补充发票传图集合
                for (int i = 0; i < selectedUris.size(); i++) {
                    // The loop runs over the URI count and reads the path at the same index,
                    // treating the two lists as parallel. New beans are appended after the
                    // existing ones and start unselected.
                    InvoiceMoreImgBean invoiceMoreImgBean = new InvoiceMoreImgBean();
                    invoiceMoreImgBean.setUriPath(selectedPaths.get(i));
                    invoiceMoreImgBeans.add(invoiceMoreImgBean);
                }
                //刷新list
                invoiceMoreImgAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 多张图片上传成功,获取新的url集合，以及之前合并加入的list记录
     */
    @Override
    public void onUpLoadImgMoreSuccess(ArrayList<String> data) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        LogUtil.d(TAG, "[上传多张照片成功] = " + data.toString());

        // URL i goes to bean i, matching the order in which paths were sent. For example, beans
        // [a, b, c] with data [u1, u2, u3] give a→u1, b→u2, c→u3.
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                invoiceMoreImgBeans.get(i).setNetUrl(data.get(i));
            }
        }

        // The caller gets the full bean list under BUNDLE_KEY_ALREADY_LOCAL_IMG and the raw URL
        // list under BUNDLE_KEY_ALREADY_UPLOAD_IMG.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_ALREADY_LOCAL_IMG, invoiceMoreImgBeans);
        bundle.putStringArrayList(BUNDLE_KEY_ALREADY_UPLOAD_IMG, data);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onUploadImgMoreFailed(String msg) {
        // On failure the screen stays open with its images, so the user can tap upload again.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(msg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_upload_invoice_img_grid;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true makes this screen take part in the event bus, which is how onEventComing
        // receives the 1016, 1017 and 1018 events.
        return true;
    }
}
