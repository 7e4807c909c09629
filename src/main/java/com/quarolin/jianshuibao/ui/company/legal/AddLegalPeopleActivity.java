/*
 * Collects the first step of adding a legal person: a front and a back ID card photo, a name, an
 * ID number and a phone number, which it then hands to AddLegalPeopleFaceActivity inside a
 * LegalCommitBean. Tapping a card frame records the side in mCurrentSelectedType and opens a
 * camera or album sheet. The picked photo then fills that side's preview, stores its Uri and shows
 * its remove icon, and the remove icon undoes all three. The activity also listens on the event
 * bus and closes itself on event 1011, which the face step sends after the add request succeeds.
 */
package com.quarolin.jianshuibao.ui.company.legal;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.TakePhotoReturnBean;
import com.lorvorio.entity.com.LegalCommitBean;
import com.lorvorio.util.TakePhotoUtils;

public class AddLegalPeopleActivity extends MvpBaseActivity {

    /**
     * Values for mCurrentSelectedType; showImgFromUri ignores a photo while the type holds neither
     * value, as it does (0) before any frame is tapped.
     */
    private static final int SELECTED_IMG_TYPE_FACE = 1;
    private static final int SELECTED_IMG_TYPE_BACK = 2;

    /**
     * Remove icon for the front photo: shown when a front photo is picked, and tapping it clears
     * mFaceUri and hides the icon again.
     */
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_legal_name)
    EditText mEtLegalName;
    @BindView(R.id.et_legal_number)
    EditText mEtLegalNumber;
    @BindView(R.id.et_phone_number)
    EditText mEtLegalPhoneNumber;

    /**
     * Uris of the picked card photos. Null means that side has no photo, which jumpVerifyFacePage
     * refuses; their paths become the bean's card fields.
     */
    private Uri mFaceUri;
    private Uri mBackUri;
    /**
     * Side the next picked photo fills. It is set just before the sheet opens, so a returned photo
     * lands on the frame tapped last.
     */
    private int mCurrentSelectedType;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: every action here is local, and the data travels on in an Intent.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_legal_people;
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, mContext.getString(R.string.title_add_legal));
        registerBackClickEvent();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected boolean isBindEventBusHere() {
        // Needed so onEventComing receives the close event from the face step.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // 1011 is sent by AddLegalPeopleFaceActivity after the add request succeeds, so this form
        // closes rather than staying under the finish page.
        if (eventCenter.getEventCode() == 1011) {
            finish();
        }
    }

    @OnClick({R.id.btn_next, R.id.iv_left, R.id.iv_right, R.id.fl_card_face, R.id.fl_card_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                jumpVerifyFacePage();
                break;
            case R.id.iv_left:
                // Clearing the Uri, not just the image, makes jumpVerifyFacePage ask for the front
                // photo again.
                mFaceUri = null;
                mIvLeft.setVisibility(View.GONE);
                mIvFace.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.bg_people_face));
                break;
            case R.id.iv_right:
                mBackUri = null;
                mIvRight.setVisibility(View.GONE);
                mIvBack.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.bg_people_back));
                break;
            case R.id.fl_card_face:
                // The type must be set before the sheet opens, because showImgFromUri reads it
                // when the photo comes back.
                mCurrentSelectedType = SELECTED_IMG_TYPE_FACE;
                showSimpleBottomSheetList();
                break;
            case R.id.fl_card_back:
                mCurrentSelectedType = SELECTED_IMG_TYPE_BACK;
                showSimpleBottomSheetList();
                break;
            default:
                break;
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with its own toast: front photo, back
     * photo, name, ID number (non-empty, then RegexUtils 18-digit ID format), then phone
     * (non-empty, then simple mobile format). Texts are trimmed first, so a field of only spaces
     * counts as empty. The bean is built only when all checks pass.
     */
    private void jumpVerifyFacePage() {
        if (mFaceUri == null) {
            showToast(R.string.please_upload_face_img);
            return;
        }
        if (mBackUri == null) {
            showToast(R.string.please_upload_back_img);
            return;
        }
        String legalName = mEtLegalName.getText().toString().trim();
        if (ObjectUtils.isEmpty(legalName)) {
            showToast(R.string.please_input_legal_name);
            return;
        }
        String legalNumber = mEtLegalNumber.getText().toString().trim();
        if (ObjectUtils.isEmpty(legalNumber)) {
            showToast(R.string.hint_please_input_legal_card_number);
            return;
        }
        if (!RegexUtils.isIDCard18Exact(legalNumber)) {
            showToast(R.string.please_input_right_ic_card);
            return;
        }
        String legalPhoneNumber = mEtLegalPhoneNumber.getText().toString().trim();
        if (ObjectUtils.isEmpty(legalPhoneNumber)) {
            showToast(R.string.hint_please_input_legal_phone);
            return;
        }
        if (!RegexUtils.isMobileSimple(legalPhoneNumber)) {
            ToastUtils.showShort(R.string.please_input_real_regex_phone);
            return;
        }
        final LegalCommitBean legalCommitBean = new LegalCommitBean();
        legalCommitBean.setName(legalName);
        legalCommitBean.setIdCard(legalNumber);
        legalCommitBean.setPhone(legalPhoneNumber);
        // The getPath of each picked Uri is stored as the card value, and the face step later
        // passes these paths to the image upload.
        legalCommitBean.setCardZ(mFaceUri.getPath());
        legalCommitBean.setCardF(mBackUri.getPath());
        AddLegalPeopleFaceActivity.start(mContext, legalCommitBean);
    }

    /**
     * Item positions follow the order of the addItem calls below: 0 opens the camera and 1 the
     * album, and both deliver the result to showImgFromUri.
     */
    private void showSimpleBottomSheetList() {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
        builder.setGravityCenter(true).setAddCancelBtn(true).setAllowDrag(false)
                .setNeedRightMark(false)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            TakePhotoUtils.selectByCamera(this, this::showImgFromUri);
                            break;
                        case 1:
                            TakePhotoUtils.selectByAlbum(this, this::showImgFromUri);
                            break;
                        default:
                            break;
                    }
                });
        builder.addItem(getString(R.string.hint_choose_img_camera));
        builder.addItem(getString(R.string.hint_choose_img_album));
        builder.build().show();
    }

    /**
     * A null Uri returns early, leaving the frame, its stored Uri and its remove icon unchanged.
     */
    private void showImgFromUri(TakePhotoReturnBean photoBean) {
        if (photoBean.getSelectedUri() == null) {
            return;
        }
        if (mCurrentSelectedType == SELECTED_IMG_TYPE_FACE) {
            mIvFace.setImageURI(photoBean.getSelectedUri());
            mFaceUri = photoBean.getSelectedUri();
            mIvLeft.setVisibility(View.VISIBLE);
        } else if (mCurrentSelectedType == SELECTED_IMG_TYPE_BACK) {
            mIvBack.setImageURI(photoBean.getSelectedUri());
            mBackUri = photoBean.getSelectedUri();
            mIvRight.setVisibility(View.VISIBLE);
        }
    }
}
