/*
 * Shows the delivery tracking of one bill: its state, carrier, tracking number and a list of
 * tracking steps. initViews reads the bill id from the intent and attaches the adapter. initData
 * then makes one request for that id through the API service and fills the labels and the list in
 * its success callback. The subscription is handed to addCompositeDisposable. There is no
 * presenter, and no events are received.
 */
package com.quarolin.jianshuibao.ui.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.bill.ExpressListAdapter;
import com.quarolin.jianshuibao.utils.CommonAppUtils;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.invoice.ExpressListBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpressActivity extends MvpBaseActivity {

    public static final String TAG = ExpressActivity.class.getSimpleName();
    /**
     * Extra key shared by start, which writes the bill id, and initViews, which reads it back.
     */
    public static final String BUNDLE_KEY_BILL_ID = "bill_id";

    @BindView(R.id.ry_express)
    RecyclerView mRyExpressList;
    @BindView(R.id.tv_express_status)
    TextView mTvExpressStatus;
    @BindView(R.id.tv_express_com)
    TextView mTvExpressCom;
    @BindView(R.id.tv_express_id)
    TextView mTvExpressId;

    private List<ExpressListBean.DataBean> list = new ArrayList<>();
    private ExpressListAdapter mExpressListAdapter;

    private String billId;

    public static void start(Context context, String billId) {
        Intent intent = new Intent(context, ExpressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_BILL_ID, billId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.hint_btn_look_post));
        registerBackClickEvent();
        // Without extras billId stays null, and initData still sends its request with whatever
        // billId holds.
        if (null != getIntent().getExtras()) {
            billId = getIntent().getExtras().getString(BUNDLE_KEY_BILL_ID);
        }
        mExpressListAdapter = new ExpressListAdapter<>(mContext, list);
        mRyExpressList.setLayoutManager(new LinearLayoutManager(mContext));
        mRyExpressList.setHasFixedSize(true);
        mRyExpressList.setItemAnimator(new DefaultItemAnimator());
        mRyExpressList.setAdapter(mExpressListAdapter);
    }

    @Override
    protected void initData() {
        // The progress dialog is closed in both the success and the error callback.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        addCompositeDisposable(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().getExpressInfo(billId),
                new HttpResultSubscriber<ExpressListBean>() {
                    @Override
                    protected void _onNext(ExpressListBean bean) {
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        // The state string must hold an integer, because Integer.parseInt throws
                        // on anything else; getExpressState turns that integer into display text.
                        mTvExpressStatus.setText(CommonAppUtils.getExpressState(Integer.parseInt(bean.getState())));
                        // Carrier and tracking number labels keep their layout text when those
                        // fields are empty.
                        if (!ObjectUtils.isEmpty(bean.getCom())) {
                            mTvExpressCom.setText(CommonAppUtils.getExpressName(bean.getCom()));
                        }
                        if (!ObjectUtils.isEmpty(bean.getNu())) {
                            mTvExpressId.setText(bean.getNu());
                        }
                        // A null step list leaves the shown rows in place, while an empty one
                        // clears them.
                        if (bean.getData() != null) {
                            list.clear();
                            list.addAll(bean.getData());
                            mExpressListAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // On error the labels and list stay as they were and only the message is
                        // shown.
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        showToast(message);
                    }
                }));
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        // A null presenter matches this screen, which calls the API directly.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_express_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Not registered with the event bus, so onEventComing is left empty.
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
