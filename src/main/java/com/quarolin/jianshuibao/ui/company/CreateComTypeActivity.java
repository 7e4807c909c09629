/*
 * Shows a list of company types fetched from the server and lets the user pick one before moving
 * on to ProductPackageActivity. initData starts the request, and its result refills
 * companyListBeans, the list the adapter was built on in initViews. A tap on a row reaches
 * onItemClick through the adapter's listener, which marks that row, remembers the bean, enables
 * the bottom button and shows the type's description. The button's click handler then passes the
 * remembered bean on. The screen slides in from the bottom, slides out on finish, and closes
 * itself when event code 1007 or 1008 arrives.
 */
package com.quarolin.jianshuibao.ui.company;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.com.ChooseComTypeAdapter;
import com.quarolin.jianshuibao.ui.company.product.ProductPackageActivity;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.CompanyListBean;
import com.lorvorio.event.OnItemClickListeners;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateComTypeActivity extends MvpBaseActivity implements OnItemClickListeners<CompanyListBean> {

    @BindView(R.id.ry_com_type)
    RecyclerView mRyCompanyType;
    @BindView(R.id.tv_description)
    TextView mTvBottomDescription;
    @BindView(R.id.btn_create)
    Button mBtnBottomCreate;
    /**
     * Built in initViews over companyListBeans, so every later change to that list has to be
     * followed by a notify call on this adapter.
     */
    private ChooseComTypeAdapter chooseComTypeAdapter;
    private List<CompanyListBean> companyListBeans = new ArrayList<>();
    /**
     * Stays null until a row is tapped; the create button stays disabled until then, and its
     * handler also returns early on null.
     */
    private CompanyListBean mCurrentChooseTypeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The entry animation is set before super.onCreate so it applies to the opening
        // transition; finish sets the matching exit animation.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, mContext.getString(R.string.title_create_com));
        registerBackClickEvent();
        // Swaps the back arrow for a close icon, and does so only when the title bar's arrow view
        // exists.
        if (mIvLeftArrow != null) {
            mIvLeftArrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_close_black_24dp));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRyCompanyType.setHasFixedSize(true);
        mRyCompanyType.setLayoutManager(layoutManager);
        chooseComTypeAdapter = new ChooseComTypeAdapter(mContext, companyListBeans);
        chooseComTypeAdapter.setOnItemClickListeners(this);
        mRyCompanyType.setAdapter(chooseComTypeAdapter);
        //底部按钮还不能点颜色变化
        mBtnBottomCreate.setEnabled(false);
    }

    @Override
    protected void initData() {
        getCompanyTypeList();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Both event codes close this screen; any other code is ignored.
        switch (eventCenter.getEventCode()) {
            case 1007: {
                finish();
                break;
            }
            case 1008:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the slide-out-to-bottom animation replaces the default
        // exit transition.
        overridePendingTransition(R.anim.bottom_silent, R.anim.slide_out_bottom);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_create_com_type;
    }


    @OnClick(R.id.btn_create)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create: {
                // Guards against a click arriving before any type has been selected.
                if (mCurrentChooseTypeBean == null) {
                    return;
                }
                ProductPackageActivity.start(mContext, mCurrentChooseTypeBean);
                break;
            }
        }
    }

    /**
     * 获取公司类型列表
     */
    private void getCompanyTypeList() {
        // Both callbacks close this dialog, so it is hidden whether the request succeeds or fails.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        addCompositeDisposable(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().getCompanyTypeList(), new HttpResultSubscriber<List<CompanyListBean>>() {
                    @Override
                    protected void _onNext(List<CompanyListBean> companyListBeans) {
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        // A null list still closes the dialog but leaves the rows already shown
                        // unchanged.
                        if (companyListBeans == null) {
                            return;
                        }
                        // The list is refilled in place rather than reassigned, because this
                        // instance is the one passed to the adapter's constructor in initViews.
                        CreateComTypeActivity.this.companyListBeans.clear();
                        CreateComTypeActivity.this.companyListBeans.addAll(companyListBeans);
                        chooseComTypeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        showToast(message);
                    }
                }
        ));
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, CompanyListBean companyListBean, int position) {
        // Ignores taps that arrive while the list is empty.
        if (companyListBeans.size() == 0) {
            return;
        }
        // Every flag is cleared before the tapped one is set, so at most one row is marked; for
        // example, tapping row 2 after row 0 leaves only row 2 selected.
        for (int i = 0; i < companyListBeans.size(); i++) {
            companyListBeans.get(i).setSelected(false);
        }
        companyListBeans.get(position).setSelected(true);
        chooseComTypeAdapter.notifyDataSetChanged();
        // Remembers the tapped bean itself, which the button handler later passes to
        // ProductPackageActivity.
        mCurrentChooseTypeBean = companyListBean;
        // Selecting a type switches the button to the main style and enables it; nothing in this
        // class disables it again.
        mBtnBottomCreate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_main_btn));
        mBtnBottomCreate.setEnabled(true);
        // An empty description keeps whatever text was already shown, so the text from an earlier
        // selection can stay visible.
        if (!ObjectUtils.isEmpty(companyListBean.getDescription())) {
            mTvBottomDescription.setText(companyListBean.getDescription());
        }

    }
}
