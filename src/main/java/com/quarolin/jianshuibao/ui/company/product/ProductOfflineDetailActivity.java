/*
 * Shows the details of a product package passed in through start and lets the user submit proof of
 * an offline payment for it. start serialises the ProductPackageBean into the intent, initViews
 * reads it back into mCurrentPackageBean, and initData copies its values into the bound TextViews.
 * Tapping the submit button opens a bottom sheet where the user enters an amount, a payment time,
 * a payer name and a proof image. submit checks these and asks the presenter to upload the image,
 * and onUploadImgSuccess then asks the presenter to pay using the first returned image reference.
 * The presenter callbacks close the progress dialog, and on success the button is disabled and an
 * EventBus event is posted.
 */
package com.quarolin.jianshuibao.ui.company.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.com.OfflineDetailContract;
import com.quarolin.jianshuibao.presenter.com.OfflineDetailPresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.TakePhotoReturnBean;
import com.lorvorio.entity.com.ProductPackageBean;
import com.lorvorio.util.LogUtil;
import com.lorvorio.util.TakePhotoUtils;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductOfflineDetailActivity extends MvpBaseActivity<OfflineDetailPresenter> implements
    OfflineDetailContract.View {
    private static final String TAG = ProductOfflineDetailActivity.class.getSimpleName();
    /**
     * Extras key shared by start and initViews; both must use it for the bean to arrive.
     */
    private static final String BUNDLE_KEY_PACKAGE_DETAIL_BEAN = "DETAIL_BEAN";
    @BindView(R.id.tv_package_name)
    TextView mTvPackageName;
    @BindView(R.id.tv_package_price)
    TextView mTvPackagePrice;
    @BindView(R.id.tv_service_time)
    TextView mTvServiceTime;
    @BindView(R.id.tv_giving_time)
    TextView mTvGivingTime;
    @BindView(R.id.tv_tax_rate)
    TextView mTvRealTaxRate;
    @BindView(R.id.tv_com_type)
    TextView mTvComType;
    @BindView(R.id.tv_total_price)
    TextView mTvBillTotal;
    @BindView(R.id.tv_tax_payer_type)
    TextView mTvTaxPayerType;

    @BindView(R.id.tv_open_bank)
    TextView mTvOpenBankName;
    @BindView(R.id.tv_com_account)
    TextView mTvComAccount;
    @BindView(R.id.tv_com_name)
    TextView mTvComName;
    @BindView(R.id.btn_submit_proof)
    Button mBtnBottomSubmit;

    /**
     * These four views live in the upload sheet, not the activity layout, so they stay null until
     * showUpLoadProofDialog first builds the sheet.
     */
    private EditText mEtPrice;
    private TextView mTvPayTime;
    private EditText mEtPayName;
    private TextView mTvPayProof;
    private BottomSheetDialog mUploadDialog;
    /**
     * Image picked from the camera or the album; submit refuses to send while this is null.
     */
    private TakePhotoReturnBean mChooseImgUri;
    /**
     * Package read from the intent; stays null when the extras or the bean are missing, in which
     * case initData fills nothing and onUploadImgSuccess skips the pay call.
     */
    private ProductPackageBean mCurrentPackageBean;

    public static void start(Context context, ProductPackageBean detailBean) {
        Intent intent = new Intent(context, ProductOfflineDetailActivity.class);
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable, so ProductPackageBean must stay serializable for the
        // cast back in initViews to work.
        bundle.putSerializable(BUNDLE_KEY_PACKAGE_DETAIL_BEAN,detailBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected OfflineDetailPresenter createPresenter() {
        return new OfflineDetailPresenter();
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false,mContext.getString(R.string.title_product_package));
        registerBackClickEvent();
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            // A missing key gives null rather than an error, and the null check below handles
            // that.
            mCurrentPackageBean = (ProductPackageBean) bundleExtra.getSerializable(BUNDLE_KEY_PACKAGE_DETAIL_BEAN);
            if (mCurrentPackageBean != null) {
                LogUtil.d(TAG,"[线下支付产品套餐详情] = " + mCurrentPackageBean.toString());
            }
        }
    }

    @Override
    protected void initData() {
        if (mCurrentPackageBean != null) {
            // Empty values show "--" for most fields, but price and giving time show an empty
            // string; a present price gets the yuan suffix, so a price of 100 displays as "100元".
            mTvPackageName.setText(ObjectUtils.isEmpty(mCurrentPackageBean.getName()) ? "--":mCurrentPackageBean.getName());
            mTvPackagePrice.setText(ObjectUtils.isEmpty(mCurrentPackageBean.getPrice()) ? "": mCurrentPackageBean.getPrice()+ "元");
            mTvServiceTime.setText(ObjectUtils.isEmpty(mCurrentPackageBean.getServiceTime()) ? "--":mCurrentPackageBean.getServiceTime());
            mTvGivingTime.setText(ObjectUtils.isEmpty(mCurrentPackageBean.getGiveTime()) ? "" :mCurrentPackageBean.getGiveTime());
            mTvRealTaxRate.setText(ObjectUtils.isEmpty(mCurrentPackageBean.getTaxRate()) ? "--" :mCurrentPackageBean.getTaxRate());
            mTvComType.setText(ObjectUtils.isEmpty(mCurrentPackageBean.getCompanyTypeName()) ? "--" :mCurrentPackageBean.getCompanyTypeName());
            mTvTaxPayerType.setText(ObjectUtils.isEmpty(mCurrentPackageBean.getTaxpayerTypeName()) ? "--" :mCurrentPackageBean.getTaxpayerTypeName());
            mTvBillTotal.setText(ObjectUtils.isEmpty(mCurrentPackageBean.getQuota()) ? "--" :mCurrentPackageBean.getQuota());
            // Bank name, account and account name are only set when present, so a missing value
            // keeps whatever text the layout already holds.
            if (!ObjectUtils.isEmpty(mCurrentPackageBean.getOpeningBank())) {
                mTvOpenBankName.setText(mCurrentPackageBean.getOpeningBank());
            }
            if (!ObjectUtils.isEmpty(mCurrentPackageBean.getBankAccount())) {
                mTvComAccount.setText(mCurrentPackageBean.getBankAccount());
            }
            if (!ObjectUtils.isEmpty(mCurrentPackageBean.getAccountName())) {
                mTvComName.setText(mCurrentPackageBean.getAccountName());
            }
        }
    }

    @OnClick(R.id.btn_submit_proof)
    public void onClick(View view) {
        // Only the submit-proof button is wired to this handler; other ids fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_submit_proof:
                showUpLoadProofDialog();
                break;
            default:
                break;
        }
    }

    private void showUpLoadProofDialog() {
        // The sheet and its views are built once and then reused, so values entered earlier are
        // still there when the sheet is reopened on the same activity instance.
        if (mUploadDialog == null) {
            mUploadDialog = new BottomSheetDialog(mContext);
            // Inflated with a null parent because the dialog supplies its own container through
            // setContentView.
            View upLoadProofView = getLayoutInflater().inflate(R.layout.layout_to_upload_proof,null);
            mEtPrice = upLoadProofView.findViewById(R.id.et_price);
            mTvPayTime = upLoadProofView.findViewById(R.id.tv_pay_time);
            mEtPayName = upLoadProofView.findViewById(R.id.et_pay_name);
            mTvPayProof = upLoadProofView.findViewById(R.id.tv_pay_proof);
            TextView cancel = upLoadProofView.findViewById(R.id.tv_cancel);
            TextView submit = upLoadProofView.findViewById(R.id.tv_submit);
            mUploadDialog.setContentView(upLoadProofView);
            mTvPayTime.setOnClickListener(v -> {
                showDatePickerDialog();
            });
            mTvPayProof.setOnClickListener(v -> {
                showSimpleBottomSheetList();
            });
            cancel.setOnClickListener(v -> {
                if (mUploadDialog != null) {
                    mUploadDialog.dismiss();
                }
            });
            submit.setOnClickListener(v -> {
                submit();
            });
        }
        mUploadDialog.show();
    }

    /**
     * Offers two items in order, camera at position 0 and album at position 1; any other position
     * does nothing.
     */
    private void showSimpleBottomSheetList() {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
        builder.setGravityCenter(true)
            .setAddCancelBtn(true)
            .setAllowDrag(false)
            .setNeedRightMark(false)
            .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                // The list sheet is dismissed before the camera or album is started, so it does
                // not remain on screen behind the picker.
                dialog.dismiss();
                switch (position) {
                    case 0:
                        TakePhotoUtils.selectByCamera(this, returnBean -> {
                            showImgFromUri(returnBean);
                        });
                        break;
                    case 1:
                        TakePhotoUtils.selectByAlbum(this, returnBean -> {
                            showImgFromUri(returnBean);
                        });
                        break;
                }
            });
        builder.addItem(getString(R.string.hint_choose_img_camera));
        builder.addItem(getString(R.string.hint_choose_img_album));
        builder.build().show();
    }

    private void showImgFromUri(TakePhotoReturnBean chooseImgUri) {
        // A result without a selected Uri leaves any earlier choice and the label unchanged.
        if (chooseImgUri.getSelectedUri() == null) {
            return;
        }
        mChooseImgUri = chooseImgUri;
        // The label only confirms that an image is held; the image itself is not previewed here.
        mTvPayProof.setText(R.string.hint_already_upload_proof);
    }

    private void showDatePickerDialog() {
        // On confirm, the time is written at minute precision and the upload sheet, hidden while
        // picking, is shown again; the type flags (year, month, day, hour, minute, second) show
        // every column except seconds, matching the "yyyy-MM-dd HH:mm" format.
        TimePickerView pvCustomTime = new TimePickerBuilder(mContext, (date, v) -> {
            mTvPayTime.setText(TimeUtils.date2String(date,"yyyy-MM-dd HH:mm"));
            if (mUploadDialog != null && !mUploadDialog.isShowing()) {
                mUploadDialog.show();
            }
        }).setCancelColor(ContextCompat.getColor(mContext,R.color.base_gray))
            .setSubmitColor(ContextCompat.getColor(mContext,R.color.colorPrimary))
            .setTitleText(getString(R.string.hint_choose_pay_time))
            .setLineSpacingMultiplier(2.0f)
            .setContentTextSize(16)
            .setType(new boolean[]{true, true, true, true, true, false}).build();
        // mUploadDialog is non-null here because this method is only reached from a view inside
        // that sheet; the sheet is hidden so it does not cover the picker.
        if (mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
        pvCustomTime.show();
    }

    /**
     * Fields are checked in the order price, time, payer name, image, and the first missing one
     * stops the submit with its own toast.
     */
    private void submit() {
        String price = mEtPrice.getText().toString().trim();
        if (ObjectUtils.isEmpty(price)) {
            showToast(R.string.please_input_price);
            return;
        }
        String payTime = mTvPayTime.getText().toString().trim();
        if (ObjectUtils.isEmpty(payTime)) {
            showToast(R.string.please_choose_time);
            return;
        }
        String payName = mEtPayName.getText().toString().trim();
        if (ObjectUtils.isEmpty(payName)) {
            showToast(R.string.please_input_payer_name);
            return;
        }
        if (mChooseImgUri == null) {
            showToast(R.string.hint_please_upload_proof);
            return;
        }
        // The progress dialog stays up across both requests, upload and then pay, and is closed by
        // whichever callback ends the chain.
        ProgressDialogUtil.getInstance().showProgressDialogMsg(getString(R.string.toast_submit_ing),mContext,true);
        // Only the image is sent here; the form values are read again in onUploadImgSuccess, so
        // the pay call uses the text as it stands when the upload returns.
        mPresenter.uploadImg(mChooseImgUri.getSelectedUri());
    }

    @Override
    public void onUploadImgSuccess(List<String> imgList) {
        // The pay request is sent only with a package and at least one uploaded image, and it
        // passes the package id, its order id and the first image reference.
        if (mCurrentPackageBean != null  && imgList.size() > 0) {
            String price = mEtPrice.getText().toString().trim();
            String payTime = mTvPayTime.getText().toString().trim();
            String payName = mEtPayName.getText().toString().trim();
            mPresenter.pay(mCurrentPackageBean.getId(),mCurrentPackageBean.getOrderId(), String.valueOf(2),price,payTime,payName,imgList.get(0));
        }
    }

    @Override
    public void onUploadImgFailed(String errorMessage) {
        // An upload failure ends the chain here; the sheet stays open with its values, so the user
        // can submit again.
        showToast(errorMessage);
        ProgressDialogUtil.getInstance().closeProgressDialog();
    }

    @Override
    public void onSubmitPaySuccess() {
        // On success the button is disabled and recoloured, so the same proof cannot be sent again
        // from this screen, and the sheet is closed.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // event code posted once the offline payment proof has been submitted
        EventBus.getDefault().post(new EventCenter<>(1008));
        mBtnBottomSubmit.setEnabled(false);
        mBtnBottomSubmit.setText(R.string.hint_proof_submit_wait_check);
        mBtnBottomSubmit.setBackgroundColor(ContextCompat.getColor(mContext,R.color.text_white_dark));
        if (mUploadDialog != null) {
            mUploadDialog.dismiss();
        }
    }

    @Override
    public void onSubmitPayFailed(String errorMessage) {
        // A pay failure leaves the uploaded image reference unused; a new submit uploads the image
        // again before paying.
        showToast(errorMessage);
        ProgressDialogUtil.getInstance().closeProgressDialog();
    }

    @Override
    protected int getContentViewLayoutID() {
        // Inflates activity_product_detail, whose ids must match every @BindView above.
        return R.layout.activity_product_detail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, so this screen does not register for EventBus events; it only posts them.
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
