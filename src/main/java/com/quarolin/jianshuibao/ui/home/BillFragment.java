/*
 * Shows a paged list of invoices under a three-tab drop-down menu whose panels set the filters:
 * invoice type, bill status, and company type, amount and month range. Each filter change and each
 * pull action goes through getBillInvoiceList, which sends the current page and every filter field
 * to the presenter. Results come back through onGetInvoiceListSuccess or onGetInvoiceListFailed.
 * The refresh listener and these callbacks share pageNum and isLoadMore: a refresh restarts at
 * page 1 and replaces the rows, while a load-more appends them. The third panel's options arrive
 * later through onGetInvoiceFilterListSuccess and fill lists that its tag adapters already hold.
 */
package com.quarolin.jianshuibao.ui.home;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.TimeUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.bill.BillFilterStatusAdapter;
import com.quarolin.jianshuibao.adapter.bill.BillFilterTypeAdapter;
import com.quarolin.jianshuibao.adapter.bill.BillInvoiceAdapter;
import com.quarolin.jianshuibao.adapter.bill.BillPriceTagAdapter;
import com.quarolin.jianshuibao.adapter.bill.BillTypeTagAdapter;
import com.quarolin.jianshuibao.contract.invoice.HomeInvoiceContract;
import com.quarolin.jianshuibao.presenter.InvoicePresenter;
import com.quarolin.jianshuibao.ui.bill.BillInvoiceDetailActivity;
import com.lorvorio.base.MvpBaseFragment;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.invoice.BillStatusListBean;
import com.lorvorio.entity.invoice.BillTypeListBean;
import com.lorvorio.entity.invoice.InvoiceFilterBean;
import com.lorvorio.entity.invoice.InvoiceListBean;
import com.lorvorio.event.OnItemClickListeners;
import com.lorvorio.util.LogUtil;
import com.lorvorio.util.MultiStateUtils;
import com.lorvorio.widgets.ProgressDialogUtil;
import com.yyydjk.library.DropDownMenu;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 发票Fragment
 */
public class BillFragment extends MvpBaseFragment<InvoicePresenter> implements OnItemClickListeners, HomeInvoiceContract.View {

    private static final String TAG = BillFragment.class.getSimpleName();
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Holds the panels in order: type, status, then the combined filter. They are matched by
     * position to the headers from arrow_menu_title.
     */
    private List<View> popupViews = new ArrayList<>();
    private BillInvoiceAdapter mHomeBillListAdapter;
    private BillTypeTagAdapter mComTypeFilterAdapter;
    private BillPriceTagAdapter mPriceFilterAdapter;
    /**
     * BillInvoiceAdapter holds this same list instance, so it is changed in place with clear and
     * addAll and never reassigned.
     */
    private List<InvoiceListBean.RowsBean> billListBean = new ArrayList<>();
    /**
     * The tag adapters hold these option lists too. The indexes returned by getSelectedList are
     * positions in them.
     */
    private List<InvoiceFilterBean.CompanyTypeListBean> companyTypeListBeans = new ArrayList<>();
    private List<InvoiceFilterBean.MoneyListBean> moneyListBeans = new ArrayList<>();
    private ListView mLvPopType;
    private ListView mLvPopStatus;
    private TagFlowLayout mFlowLayoutType;
    private TagFlowLayout mFlowLayoutPrice;
    private RecyclerView mRyMainBillList;
    private MultiStateView msv;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and goes up only when a
     * response has rows. For example, a first page of 10 rows makes it 2, so the next load-more
     * asks for page 2.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Filter values stay null until the user picks one. All of them are sent with every list
     * request, so a chosen filter stays in force across refreshes and paging.
     */
    private String mCurrentInvoiceType;
    private String mCurrentBillStatus;
    private String mCurrentCompanyType;
    private String mCurrentInvoiceMoney;
    private String mCurrentStartDate;
    private String mCurrentEndDate;
    private boolean isLoadMore = false;
    /**
     * Tells showDatePickerDialog which date field the picked month is written to.
     */
    private static final int CHOOSE_DATE_TYPE_START_DATE = 1;
    private static final int CHOOSE_DATE_TYPE_END_DATE = 2;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bill;
    }

    @Override
    protected InvoicePresenter createPresenter() {
        return new InvoicePresenter();
    }

    @Override
    protected void initViews() {
        // Must run before the null check below, because initDropDownLayout is what assigns
        // smartRefreshLayout.
        initDropDownLayout();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Read back in onGetInvoiceListSuccess to decide whether rows are appended or
                    // replace the list, and in both callbacks to pick the finish call that ends
                    // the spinner.
                    isLoadMore = true;
                    getBillInvoiceList();
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // A refresh starts over from page 1 with isLoadMore cleared, so the success
                    // callback replaces the rows instead of appending them.
                    isLoadMore = false;
                    pageNum = 1;
                    getBillInvoiceList();
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFirstUserVisible() {
        // The filter options and the first page are requested one after the other, and their
        // callbacks arrive independently.
        mPresenter.getFilterList();
        getBillInvoiceList();
    }

    private void getBillInvoiceList() {
        // Both onGetInvoiceListSuccess and onGetInvoiceListFailed close this dialog.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        mPresenter.getBillInvoiceList(String.valueOf(pageNum), String.valueOf(pageSize),
                mCurrentInvoiceType, mCurrentBillStatus, mCurrentCompanyType, mCurrentInvoiceMoney, mCurrentStartDate, mCurrentEndDate);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // 1021: 刷新发票列表
        if (eventCenter.getEventCode() == 1021) {
            // autoRefresh calls the onRefresh listener, which resets the page and reloads with the
            // current filters.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    private void initDropDownLayout() {
        // 初始化View
        View mainView = View.inflate(mContext, R.layout.layout_bill_main, null);
        // The list, refresh layout and state view live in this inflated view, not in the fragment
        // layout. The view is handed to dropDownMenu as its content at the end.
        smartRefreshLayout = mainView.findViewById(R.id.smart_refresh);
        msv = mainView.findViewById(R.id.msv);
        // Tapping the empty or error state runs the same refresh path as a pull.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> smartRefreshLayout.autoRefresh());
        mRyMainBillList = mainView.findViewById(R.id.ry_bill_list);
        mRyMainBillList.setHasFixedSize(true);
        mRyMainBillList.setLayoutManager(new LinearLayoutManager(mContext));
        mHomeBillListAdapter = new BillInvoiceAdapter(mContext, billListBean);
        mHomeBillListAdapter.setOnItemClickListeners(this);
        mRyMainBillList.setAdapter(mHomeBillListAdapter);
        // 初始化View
        View popTypeView = View.inflate(mContext, R.layout.layout_bill_memu_type, null);
        // 初始化popTypeView
        initFilterInvoiceType(popTypeView);
        //发票类型
        popupViews.add(popTypeView);
        // 初始化View
        View popStatusView = View.inflate(mContext, R.layout.layout_bill_memu_status, null);
        // 初始化popStatusView
        initFilterInvoiceStatus(popStatusView);
        //发票状态
        popupViews.add(popStatusView);
        // 初始化View
        View popFilterView = View.inflate(mContext, R.layout.layout_bill_memu_filter, null);
        // 初始化popFilterView
        initFilterTypeAndPriceAndDate(popFilterView);
        //筛选
        popupViews.add(popFilterView);
        String[] headers = mContext.getResources().getStringArray(R.array.arrow_menu_title);
        // The number of headers must match the three entries in popupViews.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, mainView);
    }

    // 发票类型选择menu
    private void initFilterInvoiceType(View layoutFilterInvoiceType) {
        mLvPopType = layoutFilterInvoiceType.findViewById(R.id.list_type);
        // The presenter returns these options directly, so this panel is filled at once, unlike
        // the filter panel.
        List<BillTypeListBean> billTypeList = mPresenter.getBillTypeList();
        BillFilterTypeAdapter billTypeAdapter = new BillFilterTypeAdapter(mContext);
        billTypeAdapter.setData(billTypeList);
        mLvPopType.setAdapter(billTypeAdapter);
        mLvPopType.setOnItemClickListener((parent, view, position, id) -> {
            BillTypeListBean billTypeListBean = billTypeList.get(position);
            // Single choice: every flag is cleared before the clicked row is marked, so the
            // adapter highlights one row.
            for (int i = 0; i < billTypeList.size(); i++) {
                billTypeList.get(i).setSelected(false);
            }
            billTypeListBean.setSelected(true);
            billTypeAdapter.notifyDataSetChanged();
            // The list reloads only when the option has a non-null type. The menu closes either
            // way.
            if (billTypeListBean.getType() != null) {
                mCurrentInvoiceType = billTypeListBean.getType();
                smartRefreshLayout.autoRefresh();
            }
            //关闭menu
            closeTopMenu();
        });
    }

    // 发票状态选择menu
    private void initFilterInvoiceStatus(View filterInvoiceView) {
        mLvPopStatus = filterInvoiceView.findViewById(R.id.list_status);
        // Works the same way as the type panel, but stores a bill status.
        List<BillStatusListBean> billStatusList = mPresenter.getBillStatusList();
        BillFilterStatusAdapter billStatusAdapter = new BillFilterStatusAdapter(mContext);
        billStatusAdapter.setData(billStatusList);
        mLvPopStatus.setAdapter(billStatusAdapter);
        mLvPopStatus.setOnItemClickListener((parent, view, position, id) -> {
            BillStatusListBean billStatusListBean = billStatusList.get(position);
            for (int i = 0; i < billStatusList.size(); i++) {
                billStatusList.get(i).setSelected(false);
            }
            billStatusListBean.setSelected(true);
            billStatusAdapter.notifyDataSetChanged();
            if (billStatusListBean.getBillStatus() != null) {
                mCurrentBillStatus = billStatusListBean.getBillStatus();
                smartRefreshLayout.autoRefresh();
            }
            //关闭menu
            closeTopMenu();
        });
    }

    private void initFilterTypeAndPriceAndDate(View filterInvoiceView) {
        mFlowLayoutType = filterInvoiceView.findViewById(R.id.id_flow_type);
        mFlowLayoutPrice = filterInvoiceView.findViewById(R.id.id_flow_price);
        TextView tvClearAll = filterInvoiceView.findViewById(R.id.tv_clear_all);
        TextView tvSure = filterInvoiceView.findViewById(R.id.tv_sure);
        TextView tvStartTime = filterInvoiceView.findViewById(R.id.tv_start_time);
        TextView tvEndTime = filterInvoiceView.findViewById(R.id.tv_end_time);
        mComTypeFilterAdapter = new BillTypeTagAdapter(companyTypeListBeans, mContext);
        mFlowLayoutType.setAdapter(mComTypeFilterAdapter);
        mPriceFilterAdapter = new BillPriceTagAdapter(moneyListBeans, mContext);
        mFlowLayoutPrice.setAdapter(mPriceFilterAdapter);
        //时间选择
        tvStartTime.setOnClickListener(v -> showDatePickerDialog(CHOOSE_DATE_TYPE_START_DATE, tvStartTime));
        tvEndTime.setOnClickListener(v -> showDatePickerDialog(CHOOSE_DATE_TYPE_END_DATE, tvEndTime));
        // Clears the tag selections and both dates. The dates become empty strings, not null. The
        // company and amount fields are left as they are until confirm recomputes them from the
        // now-empty selections.
        tvClearAll.setOnClickListener(v -> {
            HashSet<Integer> set = new HashSet<>();
            mComTypeFilterAdapter.setSelectedList(set);
            mPriceFilterAdapter.setSelectedList(set);
            tvStartTime.setText("");
            tvEndTime.setText("");
            mCurrentStartDate = "";
            mCurrentEndDate = "";
        });
        // Confirm turns the selected tag indexes into option values. The loop assigns once per
        // selected index, so the field holds the value from the last index visited. An empty
        // selection sets it to null.
        tvSure.setOnClickListener(v -> {
            if (mFlowLayoutType.getSelectedList().size() > 0) {
                for (Integer integer : mFlowLayoutType.getSelectedList()) {
                    mCurrentCompanyType = companyTypeListBeans.get(integer).getId();
                    LogUtil.d(TAG, "[选择的主体类型] mCurrentCompanyType= " + mCurrentCompanyType);
                }
            } else {
                mCurrentCompanyType = null;
            }
            if (mFlowLayoutPrice.getSelectedList().size() > 0) {
                for (Integer integer : mFlowLayoutPrice.getSelectedList()) {
                    mCurrentInvoiceMoney = moneyListBeans.get(integer).getValue();
                    LogUtil.d(TAG, "[选择的金额类型] mCurrentInvoiceMoney= " + mCurrentInvoiceMoney);
                }
            } else {
                mCurrentInvoiceMoney = null;
            }
            //关闭menu
            closeTopMenu();
            // The refresh goes through onRefresh, so the new filters apply from page 1.
            smartRefreshLayout.autoRefresh();
        });
    }

    // 显示选择年月时间的Date Picker
    private void showDatePickerDialog(int chooseDateType, final TextView dateView) {
        // The picked date is shown as yyyy-MM. The field is then read back from the TextView, so
        // the stored value and the displayed text match.
        new TimePickerBuilder(mContext, (date, v) -> {
            if (dateView != null) {
                dateView.setText(TimeUtils.date2String(date, "yyyy-MM"));
            }
            if (chooseDateType == CHOOSE_DATE_TYPE_START_DATE) {
                mCurrentStartDate = dateView.getText().toString().trim();
            } else {
                mCurrentEndDate = dateView.getText().toString().trim();
            }
        })
                .setCancelColor(ContextCompat.getColor(mContext, R.color.base_gray))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setTitleText(chooseDateType == CHOOSE_DATE_TYPE_START_DATE ? "选择开始日期" : "选择结束日期")
                .setLineSpacingMultiplier(2)
                .setContentTextSize(16)
                .setType(new boolean[]{true, true, false, false, false, false})
                .build()
                .show();
    }

    private void closeTopMenu() {
        // The menu is closed only when it is open and the bound view is still present.
        if (dropDownMenu != null && dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();//关闭
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, Object o, int position) {
        // The clicked item is cast to a row, and a null row does nothing. Otherwise the detail
        // screen opens with the row's billId.
        InvoiceListBean.RowsBean row = (InvoiceListBean.RowsBean) o;
        if (row == null) {
            return;
        }
        BillInvoiceDetailActivity.start(mContext, row.getBillId());
    }

    @Override
    public void onGetInvoiceListSuccess(InvoiceListBean invoiceListBean) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // A null response returns right after the dialog is closed, so the list and its state view
        // are left as they were.
        if (invoiceListBean == null) {
            return;
        }
        // On refresh the old rows are dropped. On load-more the new page is appended to what is
        // already shown.
        if (!isLoadMore) {
            billListBean.clear();
        }
        billListBean.addAll(invoiceListBean.getRows());
        mHomeBillListAdapter.notifyDataSetChanged();
        // An empty page marks that there is no more data and leaves pageNum where it is. For
        // example, if page 3 comes back empty, pageNum stays 3.
        if (invoiceListBean.getRows().size() == 0) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            pageNum++;
        }
        if (isLoadMore) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishRefresh();
        }
        // The empty state depends on the whole list, not on this page. An empty load-more after
        // earlier rows still shows the content.
        if (billListBean.size() == 0) {
            MultiStateUtils.toEmpty(msv);
        } else {
            MultiStateUtils.toContent(msv);
        }
    }

    @Override
    public void onGetInvoiceListFailed(String err) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(err);
        if (isLoadMore) {
            // Passing false reports the load-more as failed. pageNum is not changed here, so a
            // retry asks for the same page.
            smartRefreshLayout.finishLoadMore(false);
        } else {
            smartRefreshLayout.finishRefresh();
        }
        // The error state replaces the view even when rows were shown before.
        MultiStateUtils.toError(msv);
    }

    @Override
    public void onGetInvoiceFilterListSuccess(InvoiceFilterBean filterBean) {
        if (filterBean == null) {
            return;
        }
        // The options are replaced in place because the tag adapters hold these lists.
        // notifyDataChanged then redraws the tags, so any earlier selections refer to positions in
        // the new lists.
        companyTypeListBeans.clear();
        companyTypeListBeans.addAll(filterBean.getCompanyTypeList());
        moneyListBeans.clear();
        moneyListBeans.addAll(filterBean.getMoneyList());
        mComTypeFilterAdapter.notifyDataChanged();
        mPriceFilterAdapter.notifyDataChanged();
    }

    @Override
    public void onGetInvoiceFilterFailed(String err) {
        showToast(err);
    }
}
