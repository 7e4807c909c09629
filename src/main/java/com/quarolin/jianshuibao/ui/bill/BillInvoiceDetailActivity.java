/*
 * Shows the detail screen for one invoice bill. The bill id comes in through the launching Intent.
 * initViews stores it and sets up the image list and pull-to-refresh, and initData, which each
 * refresh also calls, fetches the bill detail through Retrofit and RxJava. A successful response
 * goes to showDetailUi, which fills the text fields and then calls showContentLayout to choose the
 * status section, circle drawable, tip text and image list. invoiceImgUrls is shared by the
 * adapter, the status layout and the download button, so the download saves whatever the last load
 * put in that list.
 */
package com.quarolin.jianshuibao.ui.bill;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.bill.BillInvoiceImgAdapter;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.invoice.InvoiceBillDetailBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.GetImagePath;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 发票详情，待寄单，开票中，已开票，已退单。
 */
public class BillInvoiceDetailActivity extends MvpBaseActivity {
    /**
     * Created in initViews over invoiceImgUrls; showContentLayout calls notifyDataSetChanged on it
     * after each change to that list.
     */
    private BillInvoiceImgAdapter billInvoiceImgAdapter;

    /**
     * Extra key written by start and read by initViews; if the two ever differ, billId stays null
     * and getInvoiceBillDetail sends no request.
     */
    private static final String BUNDLE_KEY_BILL_ID = "BILL_ID";
    private static final String TAG = BillInvoiceDetailActivity.class.getSimpleName();

    /**
     * Null until initViews reads the extra. getInvoiceBillDetail skips the request while it is
     * null, and the post button passes it on to ExpressActivity.
     */
    private String billId;

    @BindView(R.id.tv_bill_status)
    TextView mTvBillStatus;
    @BindView(R.id.ry_bill)
    RecyclerView mRyBillImgList;
    @BindView(R.id.tv_com_head)
    TextView mTvBillHead;
    @BindView(R.id.tv_bill_price)
    TextView mTvBillPrice;
    @BindView(R.id.tv_bill_type_name)
    TextView mTvBillTypeName;
    @BindView(R.id.tv_bill_com)
    TextView mTvBillCompany;

    @BindView(R.id.tv_invoice_time)
    TextView mTvInvoiceTime;
    @BindView(R.id.tv_bill_submit_time)
    TextView mTvSubmitTime;
    @BindView(R.id.tv_circle_status)
    TextView mTvCircle;

    @BindView(R.id.tv_tip)
    TextView mTvBottomTip;
    @BindView(R.id.ll_node_check)
    LinearLayout mLlNodeCheck;
    @BindView(R.id.ll_node_invoice_ing)
    LinearLayout mLlNodeIng;
    @BindView(R.id.ll_node_return)
    LinearLayout mLlNodeReturn;
    @BindView(R.id.ll_node_success)
    LinearLayout mLlNodeSuccess;
    @BindView(R.id.ll_node_post)
    LinearLayout mLlNodePost;

    @BindView(R.id.ll_submit_time)
    LinearLayout mLlApplyTime;

    @BindView(R.id.ll_bill_success)
    LinearLayout mLlInvoiceSuccess;

    @BindView(R.id.btn_post)
    Button mBtnPost;

    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_last)
    TextView mTvTopNodeLast;

    /**
     * Counts Glide callbacks in the current download run. downLoadAllBill resets it to 0, and each
     * callback compares it with invoiceImgUrls.size() to decide when to show the saved toast.
     */
    int downloadedCount = 0;


    /**
     * Invoice image URLs. showContentLayout empties them on every load; they are filled only in the
     * status 3, 5 and 6 branches, and only when the server list is non-null.
     */
    List<String> invoiceImgUrls = new ArrayList<>();

    /**
     * Launch helper that puts billId in a Bundle under BUNDLE_KEY_BILL_ID. A null id is stored as
     * is and later leaves the screen without a request.
     */
    public static void start(Context context, String billId) {
        Intent intent = new Intent(context, BillInvoiceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_BILL_ID, billId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill_invoice_detail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false means this screen takes no EventBus events, so the empty onEventComing
        // is never given work.
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; the activity calls RetrofitHelper and RxManager itself.
        return null;
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_mime_invoice));
        registerBackClickEvent();

        // getExtras returns null when the Intent has no extras; billId then stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            billId = bundle.getString(BUNDLE_KEY_BILL_ID);
            LogUtil.d(TAG, "[发票详情 发票ID] = " + billId);
        }

        billInvoiceImgAdapter = new BillInvoiceImgAdapter<String>(mContext, invoiceImgUrls);

        mRyBillImgList.setLayoutManager(new LinearLayoutManager(mContext));
        mRyBillImgList.setItemAnimator(new DefaultItemAnimator());
        mRyBillImgList.setHasFixedSize(true);
        mRyBillImgList.setAdapter(billInvoiceImgAdapter);

        // Only pull-down refresh is used. Each refresh calls initData, which fetches the detail
        // again and rebuilds the status layout.
        smartRefreshLayout.setEnableLoadMore(false);

        // Finishing the refresh animation is left to the two callbacks in getInvoiceBillDetail.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());


    }

    @Override
    protected void initData() {
        getInvoiceBillDetail();
    }

    @OnClick({R.id.btn_post, R.id.btn_download})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_post:

                // mBtnPost is made visible only in the status 5 and 6 branch, so this check opens
                // ExpressActivity only for posted or signed bills.
                if (mBtnPost.getVisibility() == View.VISIBLE) {
                    ExpressActivity.start(mContext, billId);
                }

                break;

            case R.id.btn_download:

                // Returns with no message if the list is null.
                if (this.invoiceImgUrls == null) {
                    return;
                }

                // The list is empty for statuses 0, 1, 2 and 4, and for 3, 5 or 6 when the server
                // sent no invoice list, so those cases only show a toast.
                if (this.invoiceImgUrls.size() == 0) {
                    showToast(R.string.toast_current_no_bill_can_download);
                    return;
                }

                //创建下载确认对话框
                QMUIDialog.MessageDialogBuilder downLoadMsg = new QMUIDialog.MessageDialogBuilder(mContext);
                // The download starts only from the confirm action; the cancel action just closes
                // the dialog.
                downLoadMsg.setTitle(R.string.dialog_title_hint)
                        .setMessage(R.string.dialog_title_sure_download_all_bill)
                        .addAction(R.string.hint_cancel, (dialog, index) -> dialog.dismiss())
                        .addAction(0, R.string.hint_sure, 0, (dialog, index) -> {
                            dialog.dismiss();

                            downLoadAllBill();

                        }).create(R.style.QMUI_Dialog).show();

                break;

            default:
                break;
        }
    }

    /**
     * 获取发票详情信息
     */
    private void getInvoiceBillDetail() {

        // With no bill id, the method returns before the progress dialog is shown or a request is
        // sent.
        if (billId == null) {
            return;
        }
        // Both callbacks below close this dialog and finish the refresh, so any new result path
        // must do the same or the spinner stays on screen.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        // The subscription is handed to addCompositeDisposable rather than kept in a field.
        addCompositeDisposable(
                RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().getInvoiceBillDetail(billId),
                        new HttpResultSubscriber<InvoiceBillDetailBean>() {
                            @Override
                            protected void _onNext(InvoiceBillDetailBean invoiceBillDetailBean) {
                                ProgressDialogUtil.getInstance().closeProgressDialog();
                                smartRefreshLayout.finishRefresh();

                                showDetailUi(invoiceBillDetailBean);
                            }

                            @Override
                            protected void _onError(String message) {
                                ProgressDialogUtil.getInstance().closeProgressDialog();
                                smartRefreshLayout.finishRefresh();
                                // On error the fields keep what the last successful load showed;
                                // only a toast appears.
                                showToast(message);
                            }
                        })
        );
    }

    /**
     * 下载所有图片到本地
     */
    private void downLoadAllBill() {
        // Resetting here makes a second download run count from zero. Without it the count would
        // pass the list size and the toast would never appear.
        downloadedCount = 0;
        // Each URL starts its own Glide bitmap load. The loads finish asynchronously after the
        // stream has ended, so completion is tracked through downloadedCount.
        addCompositeDisposable(Observable.fromIterable(invoiceImgUrls)
                .compose(RxManager.rxSchedulerHelper())
                .subscribe(url -> {


                    // Glide delivers onResourceReady on the main thread, so the counter below is
                    // updated on one thread.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(url)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // A null bitmap is not saved but still counted. With 3 URLs,
                                    // the toast appears when the third callback raises
                                    // downloadedCount to 3.
                                    if (resource != null) {
                                        GetImagePath.onSaveBitmap(resource);
                                    }
                                    downloadedCount++;
                                    // Compares against the list size at callback time. For
                                    // example, with 2 URLs the toast appears after the second
                                    // callback.
                                    if (downloadedCount == invoiceImgUrls.size()) {
                                        ToastUtils.showShort(getString(R.string.toast_bill_save_to_album));
                                    }
                                }
                            });
                }));
    }

    /**
     * 更新UI
     *
     * @param invoiceBillDetailBean
     */
    private void showDetailUi(InvoiceBillDetailBean invoiceBillDetailBean) {

        // Each of these fields is set only when non-null, so a refresh that returns null for one
        // keeps the text from the earlier load.
        if (invoiceBillDetailBean.getSubmitTime() != null) {
            mTvInvoiceTime.setText(invoiceBillDetailBean.getSubmitTime());

        }

        if (invoiceBillDetailBean.getBillStatusName() != null) {
            mTvBillStatus.setText(invoiceBillDetailBean.getBillStatusName());
        }

        if (invoiceBillDetailBean.getCompanyName() != null) {
            mTvBillCompany.setText(invoiceBillDetailBean.getCompanyName());
        }

        if (invoiceBillDetailBean.getCustomerName() != null) {
            mTvBillHead.setText(invoiceBillDetailBean.getCustomerName());
        }

        if (invoiceBillDetailBean.getInvoiceMoney() != null) {
            mTvBillPrice.setText(invoiceBillDetailBean.getInvoiceMoney());
        }

        if (invoiceBillDetailBean.getInvoiceTypeName() != null) {
            mTvBillTypeName.setText(invoiceBillDetailBean.getInvoiceTypeName());
        }

        // ObjectUtils.isEmpty is true for both null and "", and both give an empty label. Unlike
        // the fields above, the audit time is always overwritten.
        mTvSubmitTime.setText(ObjectUtils.isEmpty(invoiceBillDetailBean.getAuditTime()) ? "" : invoiceBillDetailBean.getAuditTime());


        // Runs last, after all plain text fields are filled.
        showContentLayout(invoiceBillDetailBean);
    }

    /**
     * 显示不同的内容
     *
     * @param invoiceBillDetailBean billStatus: 0,1税务待审核,2开票中,3已开票,4已退单,5已邮寄,6已签收
     */
    private void showContentLayout(InvoiceBillDetailBean invoiceBillDetailBean) {
        // Hide every status section, reset the tip's colour and empty the image list first so that
        // only the branch for the current status turns its own section back on. This keeps a
        // refresh that changes status from leaving stale sections, colours or images.
        mLlNodeCheck.setVisibility(View.GONE);
        mLlNodeIng.setVisibility(View.GONE);
        mLlNodeSuccess.setVisibility(View.GONE);
        mLlNodeReturn.setVisibility(View.GONE);
        mLlNodePost.setVisibility(View.GONE);
        mBtnPost.setVisibility(View.GONE);

        mTvBottomTip.setVisibility(View.GONE);
        mTvBottomTip.setTextColor(ContextCompat.getColor(mContext, R.color.color_check_yellow));
        mLlInvoiceSuccess.setVisibility(View.GONE);
        invoiceImgUrls.clear();
        billInvoiceImgAdapter.notifyDataSetChanged();

        // Sets the default top label; only the status 6 branch below replaces it.
        mTvTopNodeLast.setText(R.string.hint_already_post);

        // Status codes are compared as strings, so "3" matches but a numeric 3 would not. A null
        // status throws NullPointerException in a String switch. A code not listed here falls to
        // default and leaves every status section hidden.
        switch (invoiceBillDetailBean.getBillStatus()) {
            // 税务待审核
            case "0":
            case "1":
                // mLlApplyTime is not cleared in the reset above, so each listed branch sets its
                // visibility itself.
                mLlApplyTime.setVisibility(View.GONE);
                mLlNodeCheck.setVisibility(View.VISIBLE);
                // The circle drawable is also left out of the reset; each branch picks its own
                // colour.
                mTvCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_orange));

                mTvBottomTip.setVisibility(View.VISIBLE);
                mTvBottomTip.setText(R.string.hint_bill_invoice_check);
                break;
            // 开票中
            case "2":
                mLlApplyTime.setVisibility(View.GONE);
                mLlNodeIng.setVisibility(View.VISIBLE);
                mTvCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_primary));

                mTvBottomTip.setVisibility(View.VISIBLE);
                mTvBottomTip.setText(R.string.hint_bill_invoice_ing);
                break;
            // 已开票
            case "3":
                mLlApplyTime.setVisibility(View.VISIBLE);
                mLlNodeSuccess.setVisibility(View.VISIBLE);
                // The reset has already hidden the tip; this line keeps that explicit for the
                // issued state.
                mTvBottomTip.setVisibility(View.GONE);

                mTvCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_green));
                mLlInvoiceSuccess.setVisibility(View.VISIBLE);

                // If the list is null, the cleared list from the reset stays empty and the
                // download button shows the no-bill toast.
                if (invoiceBillDetailBean.getInvoiceList() != null) {
                    invoiceImgUrls.clear();
                    invoiceImgUrls.addAll(invoiceBillDetailBean.getInvoiceList());
                    billInvoiceImgAdapter.notifyDataSetChanged();
                }
                break;
            // 已退单
            case "4":
                mLlApplyTime.setVisibility(View.GONE);
                mLlNodeReturn.setVisibility(View.VISIBLE);
                mTvCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_red));

                // The return reason is shown in error red. The reset at the top sets the colour
                // back to yellow on the next load.
                mTvBottomTip.setText(invoiceBillDetailBean.getAuditReason());
                mTvBottomTip.setVisibility(View.VISIBLE);
                mTvBottomTip.setTextColor(ContextCompat.getColor(mContext, R.color.error_red));
                break;
            // 已邮寄,已签收
            case "5":
            case "6":
                mBtnPost.setVisibility(View.VISIBLE);
                mLlApplyTime.setVisibility(View.VISIBLE);
                mLlNodePost.setVisibility(View.VISIBLE);
                mTvCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_green));

                mTvBottomTip.setVisibility(View.GONE);
                // The express number is written into the tip, but the tip stays hidden in this
                // branch.
                mTvBottomTip.setText(String.format(getString(R.string.hint_bill_invoice_post), invoiceBillDetailBean.getExpressNumber()));
                mLlInvoiceSuccess.setVisibility(View.VISIBLE);

                if (invoiceBillDetailBean.getInvoiceList() != null) {
                    invoiceImgUrls.clear();
                    invoiceImgUrls.addAll(invoiceBillDetailBean.getInvoiceList());
                    billInvoiceImgAdapter.notifyDataSetChanged();
                }

                // Statuses 5 and 6 share the layout above and differ only in the top label; "5"
                // sets the same text as the default.
                switch (invoiceBillDetailBean.getBillStatus()) {
                    case "5":
                        mTvTopNodeLast.setText(R.string.hint_already_post);
                        break;
                    case "6":
                        mTvTopNodeLast.setText(R.string.hint_already_post_sign);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }


    }
}
