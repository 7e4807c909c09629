/*
 * Shows the packages on offer for one chosen company type, lets the user pick one and read its
 * details, and passes the pick on to the purchase screen. start() puts a CompanyListBean into the
 * intent, initViews reads it back and wires the list adapter, and initData asks the presenter for
 * that type's packages behind a progress dialog. The presenter answers through
 * onGetProductPackageListSuccess or onGetProductPackageListFailed, and both close the dialog.
 * Success refills dataList, selects the first entry and fills the detail text views. Item clicks
 * move the selection and the buy button reads it from mCurrentPackageBean.
 */
package com.quarolin.jianshuibao.ui.company.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.kennyc.view.MultiStateView;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.com.ChooseProductAdapter;
import com.quarolin.jianshuibao.contract.com.ProductPackageContract;
import com.quarolin.jianshuibao.presenter.com.ProductPackagePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.CompanyListBean;
import com.lorvorio.entity.com.ProductPackageBean;
import com.lorvorio.event.OnItemClickListeners;
import com.lorvorio.util.LogUtil;
import com.lorvorio.util.MultiStateUtils;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductPackageActivity extends MvpBaseActivity<ProductPackagePresenter> implements OnItemClickListeners<ProductPackageBean>, ProductPackageContract.View {

    private static final String TAG = ProductPackageActivity.class.getSimpleName();
    /**
     * Key shared by start() and initViews for the company type bean; both sides must use the same
     * string or the type arrives as null.
     */
    private static final String BUNDLE_KEY_COM_TYPE_BEAN = "COM_TYPE_BEAN";

    @BindView(R.id.ry_choose_package)
    RecyclerView mRyChoosePackage;

    @BindView(R.id.msv)
    MultiStateView msv;

    @BindView(R.id.tv_package_price)
    TextView mTvPackagePrice;
    @BindView(R.id.tv_tax_rate)
    TextView mTvRealTaxRate;
    @BindView(R.id.tv_service_time)
    TextView mTvServiceTime;
    @BindView(R.id.tv_giving_time)
    TextView mTvGivingTime;
    @BindView(R.id.tv_return_vax)
    TextView mTvReturnVat;
    @BindView(R.id.tv_tax_payer_type)
    TextView mTvTaxPayerType;
    @BindView(R.id.tv_total_price)
    TextView mTvBillTotal;

    @BindView(R.id.tv_product_introduction)
    TextView mTvProductIntroduction;

    //选择的公司类型
    private CompanyListBean mCurrentChooseTypeBean;
    //当前选中的套餐Bean
    private ProductPackageBean mCurrentPackageBean;

    // 添加数据源
    private List<ProductPackageBean> dataList = new ArrayList<>();
    /**
     * Built over dataList itself, so the list must be changed in place and followed by
     * notifyDataSetChanged to show up.
     */
    private ChooseProductAdapter mChooseProductAdapter;

    /**
     * The bean travels as a Serializable extra, so CompanyListBean has to stay serializable for
     * this call to compile.
     */
    public static void start(Context context, CompanyListBean companyListBean) {
        Intent intent = new Intent(context, ProductPackageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_COM_TYPE_BEAN, companyListBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected ProductPackagePresenter createPresenter() {
        return new ProductPackagePresenter();
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, mContext.getString(R.string.title_product_package));
        registerBackClickEvent();

        // Without extras the type stays null, and initData then sends no request and shows no
        // dialog.
        if (getIntent().getExtras() != null) {
            mCurrentChooseTypeBean = (CompanyListBean) getIntent().getExtras().getSerializable(BUNDLE_KEY_COM_TYPE_BEAN);
        }

        mRyChoosePackage.setLayoutManager(new LinearLayoutManager(mContext));
        mRyChoosePackage.setHasFixedSize(true);
        mChooseProductAdapter = new ChooseProductAdapter(mContext, dataList);
        mChooseProductAdapter.setOnItemClickListeners(this);
        mRyChoosePackage.setAdapter(mChooseProductAdapter);

        // Passes initData to the empty-state view, giving the user a way to reload after a type
        // returned no packages.
        MultiStateUtils.setEmptyClick(msv, this::initData);
    }

    @Override
    protected void initData() {
        if (mCurrentChooseTypeBean != null) {
            // The dialog opened here is closed by whichever of the two presenter callbacks runs.
            ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
            mPresenter.getProductPackageList(mCurrentChooseTypeBean.getId());
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event codes 1007 and 1008 close this screen; every other code is ignored.
        switch (eventCenter.getEventCode()) {
            case 1007:
            case 1008:
                finish();
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_product_package;
    }

    /**
     * Keeps a single selection by clearing the flag on every item and then setting it on the
     * clicked position; the whole list is redrawn because the previously selected row is not
     * tracked.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, ProductPackageBean data, int position) {
        //更换选中item
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelected(false);
        }
        dataList.get(position).setSelected(true);

        // This becomes the package that the buy button sends to the purchase screen.
        mCurrentPackageBean = data;
        mChooseProductAdapter.notifyDataSetChanged();
        // 设置右半部分套餐内容文本框文字
        refreshRightPartPackageContent(data);
    }

    @OnClick(R.id.btn_buy_package)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy_package:
                // Stays null until a load returns at least one package or the user taps an item,
                // because a successful non-empty load selects the first entry.
                if (mCurrentPackageBean == null) {
                    showToast(R.string.toast_none_choose_package);
                    return;
                }

                if (!ObjectUtils.isEmpty(mCurrentPackageBean.getName())) {
                    LogUtil.d(TAG, "[当前所选套餐] name=" + mCurrentPackageBean.getName());
                }
                // 跳转到确认购买商品页面
                ProductBuyActivity.start(mContext, mCurrentPackageBean.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetProductPackageListSuccess(List<ProductPackageBean> list) {
        ProgressDialogUtil.getInstance().closeProgressDialog();

        // A null list leaves the list, the selection and the view state as they were.
        if (list == null) {
            return;
        }
        // 获取当前分类下套餐列表
        dataList.clear();
        // Clears and refills the same list object rather than replacing it, because the adapter
        // holds a reference to it.
        dataList.addAll(list);
        // 默认选中第一项套餐
        if (list.size() > 0) {
            // For example, a result of three packages makes item 0 both flagged and current, and
            // its details fill the right-hand text views.
            mCurrentPackageBean = dataList.get(0);
            dataList.get(0).setSelected(true);
            // 在列表都显示选中第一项后，设置右半部分套餐文本内容
            refreshRightPartPackageContent(mCurrentPackageBean);
        }
        // Runs after both the refill and the selection flag, so the first row is drawn as
        // selected.
        mChooseProductAdapter.notifyDataSetChanged();

        // An empty result switches to the empty view, from which initData can be run again; any
        // other result shows the list.
        if (list.size() == 0) {
            MultiStateUtils.toEmpty(msv);
        } else {
            MultiStateUtils.toContent(msv);
        }
    }

    /**
     * 设置右半部分套餐内容文本框文字
     *
     * @param packageBean 对应Bean
     */
    private void refreshRightPartPackageContent(ProductPackageBean packageBean) {
        // Each field shows its value or an empty string when the value is empty; only the price
        // gets a 元 suffix, so a price of "99" reads "99元".
        mTvPackagePrice.setText(ObjectUtils.isEmpty(packageBean.getPrice()) ? "" : packageBean.getPrice() + "元");
        mTvRealTaxRate.setText(ObjectUtils.isEmpty(packageBean.getTaxRate()) ? "" : packageBean.getTaxRate());
        mTvServiceTime.setText(ObjectUtils.isEmpty(packageBean.getServiceTime()) ? "" : packageBean.getServiceTime());
        mTvGivingTime.setText(ObjectUtils.isEmpty(packageBean.getGiveTime()) ? "" : packageBean.getGiveTime());
        mTvReturnVat.setText(ObjectUtils.isEmpty(packageBean.getVatReturn()) ? "" : packageBean.getVatReturn());
        mTvTaxPayerType.setText(ObjectUtils.isEmpty(packageBean.getTaxpayerTypeName()) ? "" : packageBean.getTaxpayerTypeName());
        mTvBillTotal.setText(packageBean.getQuota());
        mTvProductIntroduction.setText(!ObjectUtils.isEmpty(packageBean.getDescription()) ? packageBean.getDescription() : "");
    }

    @Override
    public void onGetProductPackageListFailed(String msg) {
        // Leaves the current list and selection unchanged and shows the presenter's message.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(msg);
    }
}
