/*
 * Lets the user edit their profile text fields and replace their head image, with the presenter
 * doing the upload and the save. initData fills the fields from the user info stored on App.
 * Choosing a camera or album image shows it at once and starts an upload, and the URL that comes
 * back is kept in mModifyHeadImgUrl. Both the title-bar back area and the system back key call
 * needUpdate. If anything differs, a dialog offers to discard the edits or save them through
 * modify. Each presenter callback closes the progress dialog, and a successful save posts event
 * 1013 and finishes the screen.
 */
package com.quarolin.jianshuibao.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quarolin.jianshuibao.App;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.mine.UserInfoContract;
import com.quarolin.jianshuibao.presenter.mine.UserInfoPresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.TakePhotoReturnBean;
import com.lorvorio.entity.mine.UserInfoBean;
import com.lorvorio.util.ImageLoader;
import com.lorvorio.util.LogUtil;
import com.lorvorio.util.TakePhotoUtils;
import com.lorvorio.widgets.ProgressDialogUtil;

public class MineUserInfoActivity extends MvpBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    private static final String TAG = MineUserInfoActivity.class.getSimpleName();
    @BindView(R.id.iv_head_img)
    ImageView mIvHeadImg;
    @BindView(R.id.et_nick_name)
    EditText mEtNickName;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_wx_chat_id)
    EditText mEtWeChatId;
    @BindView(R.id.et_contact_address)
    EditText mEtContactAddress;

    /**
     * Set only by a successful upload that returned a non-empty URL and otherwise null. A non-null
     * value alone makes needUpdate true, and it is passed to modifyUserInfo unchanged.
     */
    private String mModifyHeadImgUrl;

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_user_info));
        // The title bar's left area goes through the same unsaved-change check as the system back
        // key.
        if (mLlLeft != null) {
            mLlLeft.setOnClickListener(view -> onBackClick());
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only through onBackClick's finish or the
        // dialog.
        onBackClick();
    }

    private void onBackClick() {
        if (needUpdate()) {
            showModifyDialog();
        } else {
            finish();
        }
    }

    /**
     * 是否需要修改个人信息
     */
    private boolean needUpdate() {
        // A newly uploaded head image counts as a change even when every text field matches the
        // stored profile.
        if (!ObjectUtils.isEmpty(mModifyHeadImgUrl)) return true;
        // Without a stored profile the fields are compared with an empty one.
        UserInfoBean userInfoBean = ObjectUtils.getOrDefault(App.getInstance().getUserInfoBean(), new UserInfoBean());
        // Fields are compared after trimming, so " Tom " against a stored "Tom" is not a change. A
        // missing stored value counts as the blank field it leaves.
        if (!ObjectUtils.equals(mEtNickName.getText().toString().trim(), ObjectUtils.getOrDefault(userInfoBean.getName(), "")))
            return true;
        if (!ObjectUtils.equals(mEtUserName.getText().toString().trim(), ObjectUtils.getOrDefault(userInfoBean.getUsername(), "")))
            return true;
        if (!ObjectUtils.equals(mEtEmail.getText().toString().trim(), ObjectUtils.getOrDefault(userInfoBean.getEmail(), "")))
            return true;
        if (!ObjectUtils.equals(mEtWeChatId.getText().toString().trim(), ObjectUtils.getOrDefault(userInfoBean.getWechat(), "")))
            return true;
        return !ObjectUtils.equals(mEtContactAddress.getText().toString().trim(), ObjectUtils.getOrDefault(userInfoBean.getContactAddress(), ""));
    }

    /**
     * 显示修改个人信息Dialog
     */
    private void showModifyDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(R.string.dialog_title_sure_modify_user_info)
                .addAction(R.string.hint_cancel, (dialog, index) -> {
                    dialog.dismiss();
                    finish();
                })
                .addAction(0, R.string.hint_sure, 0, (dialog, index) -> {
                    dialog.dismiss();
                    modify();
                })
                .create(R.style.QMUI_Dialog).show();
    }

    private void modify() {
        // Values are trimmed exactly as in needUpdate, so what is saved matches what was compared.
        String nickName = mEtNickName.getText().toString().trim();
        String userName = mEtUserName.getText().toString().trim();
        String email = mEtEmail.getText().toString().trim();
        String weChatId = mEtWeChatId.getText().toString().trim();
        String contactAddress = mEtContactAddress.getText().toString().trim();

        // The progress dialog stays up until one of the two modify callbacks closes it.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        mPresenter.modifyUserInfo(mModifyHeadImgUrl, userName, nickName, email, weChatId, contactAddress);
    }

    @Override
    protected void initData() {
        // With no stored profile the fields keep their layout defaults, and needUpdate then
        // compares them with an empty UserInfoBean.
        if (App.getInstance().getUserInfoBean() != null) {
            UserInfoBean userInfoBean = App.getInstance().getUserInfoBean();
            ImageLoader.load(mContext, userInfoBean.getPhoto(), mIvHeadImg);
            // Empty stored values are skipped so that the field keeps whatever the layout gives
            // it.
            if (!ObjectUtils.isEmpty(userInfoBean.getName())) {
                mEtNickName.setText(userInfoBean.getName());
            }
            if (!ObjectUtils.isEmpty(userInfoBean.getUsername())) {
                mEtUserName.setText(userInfoBean.getUsername());
            }
            if (!ObjectUtils.isEmpty(userInfoBean.getEmail())) {
                mEtEmail.setText(userInfoBean.getEmail());
            }
            if (!ObjectUtils.isEmpty(userInfoBean.getWechat())) {
                mEtWeChatId.setText(userInfoBean.getWechat());
            }
            if (!ObjectUtils.isEmpty(userInfoBean.getContactAddress())) {
                mEtContactAddress.setText(userInfoBean.getContactAddress());
            }
        }
    }

    @OnClick(R.id.ll_choose_head)
    public void onClick(View v) {
        if (v.getId() == R.id.ll_choose_head) {
            showSimpleBottomSheetList();
        }
    }

    /**
     * 显示通过系统相机/相册选择图片BottomSheet
     */
    private void showSimpleBottomSheetList() {
        // The order here sets the sheet positions that the switch below relies on: 0 is the camera
        // and 1 is the album.
        final String[] items = new String[]{getString(R.string.hint_choose_img_camera), getString(R.string.hint_choose_img_album)};
        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
        builder.setGravityCenter(true)
                .setAddCancelBtn(true)
                .setAllowDrag(false)
                .setNeedRightMark(false)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            TakePhotoUtils.selectByCameraHeadImg(this, this::showImgFromUri);
                            break;
                        case 1:
                            TakePhotoUtils.selectByAlbumHeadImg(this, this::showImgFromUri);
                            break;
                        default:
                            break;
                    }
                });
        for (String item : items) {
            builder.addItem(item);
        }
        builder.build().show();
    }

    /**
     * 展示图片
     */
    private void showImgFromUri(TakePhotoReturnBean bean) {
        // When no image came back, for example after the picker is left, nothing is shown or
        // uploaded.
        if (bean.getSelectedUri() == null) return;
        // The preview appears before the upload finishes. If the upload fails, the preview stays
        // but mModifyHeadImgUrl is unchanged, so the new image is not treated as a change.
        mIvHeadImg.setImageURI(bean.getSelectedUri());
        //上传照片
        ProgressDialogUtil.getInstance().showProgressDialogMsg(getString(R.string.toast_upload_head_img_ing), mContext, true);
        mPresenter.uploadImg(bean.getSelectedUri());
    }

    @Override
    public void onUploadImgSuccess(String headImgUrl) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(R.string.toast_head_img_up_load_success);
        // An empty URL still shows the success toast but does not mark the profile as changed.
        if (!ObjectUtils.isEmpty(headImgUrl)) {
            mModifyHeadImgUrl = headImgUrl;
            LogUtil.d(TAG, "[头像上传成功] headImg = " + headImgUrl);
        }
    }

    @Override
    public void onUploadImgFailed(String msg) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(msg);
    }

    @Override
    public void onModifyUserInfoSuccess() {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(R.string.toast_modify_info_success);
        sentEventByEventBus(1013);
        finish();
    }

    @Override
    public void onModifyUserInfoFailed(String msg) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(msg);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_user_info;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
