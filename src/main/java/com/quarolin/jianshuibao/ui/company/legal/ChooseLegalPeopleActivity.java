/*
 * Lets the user pick one legal person for a company being set up and then moves on to face
 * verification. All legal persons are loaded as one page through LegalPresenter and shown by
 * ChooseLegalPeopleAdapter, with the single selection kept in the beans' selected flag. On
 * confirm, the chosen legal id and companyId go to chooseLegal, and on success
 * CreateComFaceActivity opens with the chosen bean. Event-bus events reload the list or close the
 * screen; the face, upload and add-legal callbacks of LegalContract.View do nothing here.
 */
package com.quarolin.jianshuibao.ui.company.legal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kennyc.view.MultiStateView;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.com.ChooseLegalPeopleAdapter;
import com.quarolin.jianshuibao.contract.com.LegalContract;
import com.quarolin.jianshuibao.presenter.com.LegalPresenter;
import com.quarolin.jianshuibao.ui.company.create.CreateComFaceActivity;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.ChooseLegalPeopleBean;
import com.lorvorio.entity.com.LegalListBean;
import com.lorvorio.entity.face.FaceIdTokenBean;
import com.lorvorio.entity.face.FaceIdVerifyBean;
import com.lorvorio.event.OnItemClickListeners;
import com.lorvorio.util.MultiStateUtils;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 公司设立-选择法人界面：列出用户的法人，选中一个后绑定到公司，再去人脸认证
 */
public class ChooseLegalPeopleActivity extends MvpBaseActivity<LegalPresenter> implements LegalContract.View,
        OnItemClickListeners<ChooseLegalPeopleBean> {

    private static final String BUNDLE_COMPANY_ID = "companyId";
    /**
     * The whole list is asked for as one page.
     */
    private static final String LEGAL_PAGE = "1";
    /**
     * Only page 1 is fetched, so at most this many rows are asked for.
     */
    private static final String LEGAL_PAGE_SIZE = "100";

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv_legal)
    RecyclerView mRvLegal;

    /**
     * Null if the screen was started without extras; it is passed as is to chooseLegal and to
     * CreateComFaceActivity.
     */
    private String companyId;
    //法人列表
    private List<ChooseLegalPeopleBean> dataList = new ArrayList<>();
    /**
     * Holds dataList itself, so every change to dataList must be followed by a notify call.
     */
    private ChooseLegalPeopleAdapter<ChooseLegalPeopleBean> mAdapter;
    //当前选中的法人
    private ChooseLegalPeopleBean mCurrentLegalBean;

    /**
     * Puts companyId into the extras that initViews reads back under the same key.
     */
    public static void start(Context context, String companyId) {
        Intent starter = new Intent(context, ChooseLegalPeopleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_COMPANY_ID, companyId);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_legal_people;
    }

    @Override
    protected LegalPresenter createPresenter() {
        return new LegalPresenter();
    }

    @Override
    protected void initViews() {
        setUpTitleBar(true, getString(R.string.title_choose_legal));
        registerBackClickEvent();

        // Without extras, companyId stays null rather than the screen failing.
        if (getIntent().getExtras() != null) {
            companyId = getIntent().getExtras().getString(BUNDLE_COMPANY_ID);
        }

        // 添加法人
        mTvRightText.setText(getString(R.string.hint_title_add));
        // The title's right text and a tap on the empty state both open AddLegalPeopleActivity; a
        // newly added person shows only after event 1011 triggers a reload.
        mTvRightText.setOnClickListener(view -> readyGo(AddLegalPeopleActivity.class));
        MultiStateUtils.setEmptyClick(msv, () -> readyGo(AddLegalPeopleActivity.class));
        // The empty view may be missing or lack tv_msg, so both lookups are null-checked before
        // its message is replaced.
        View emptyStateView = msv.getView(MultiStateView.VIEW_STATE_EMPTY);
        if (emptyStateView != null) {
            TextView emptyTextView = emptyStateView.findViewById(R.id.tv_msg);
            if (emptyTextView != null) {
                emptyTextView.setText(R.string.hint_no_legal_data);
            }
        }

        mRvLegal.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built once, over dataList; later loads refill that list in place rather
        // than replace it, so the adapter keeps seeing current data.
        mAdapter = new ChooseLegalPeopleAdapter<>(mContext, dataList);
        mAdapter.setOnItemClickListeners(this);
        mRvLegal.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // LegalPresenter forwards its three arguments to Apis.getLegalList(page, limit, search).
        // A failure is toasted and the dialog closed by the presenter itself.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        // Page 1, size 100 and empty search text ask for the whole list in one call; the dialog is
        // closed in onGetLegalListSuccess.
        mPresenter.getLegalList(LEGAL_PAGE, LEGAL_PAGE_SIZE, "");
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Opts this screen in to event delivery, so onEventComing receives codes 1011 and 1012.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // AddLegalPeopleFaceActivity posts 1011 once a legal person was added.
            case 1011:
                // Reloading shows the progress dialog again, and the choice is cleared when the
                // new list arrives.
                initData();
                break;
            // The company creation is done.
            case 1012:
                // Any other event code is ignored.
                finish();
                break;
        }
    }

    /**
     * Only one row is selected at a time.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, ChooseLegalPeopleBean data, int position) {
        // Clearing every bean before marking the tapped one keeps at most one selected: with A
        // selected, tapping C clears A, B and C, then sets C. data is the bean from dataList, so
        // the flag shows on the next bind.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelected(false);
        }
        data.setSelected(true);
        mCurrentLegalBean = data;
        // A full refresh redraws both the old and the new selected row; the position argument is
        // not used.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_sure)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sure) {
            // With no row chosen, no request is sent and the toast asks the user to pick one.
            if (mCurrentLegalBean == null) {
                showToast(R.string.toast_please_choose_legal);
                return;
            }
            ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
            // mCurrentLegalBean must stay set until onChooseLegalPeopleSuccess, which passes it on
            // to the face screen.
            mPresenter.chooseLegal(mCurrentLegalBean.getLegalId(), companyId);
        }
    }

    @Override
    public void onGetLegalListSuccess(LegalListBean data) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // A reload drops the earlier choice.
        mCurrentLegalBean = null;
        // The list is refilled in place; a null rows field leaves it empty, which shows the empty
        // state.
        dataList.clear();
        if (data.getRows() != null) {
            dataList.addAll(data.getRows());
        }
        mAdapter.notifyDataSetChanged();
        // The empty or content state is chosen from the refilled list, so an empty result shows
        // the add prompt instead of a blank list.
        if (dataList.size() == 0) {
            MultiStateUtils.toEmpty(msv);
        } else {
            MultiStateUtils.toContent(msv);
        }
    }

    /**
     * Runs after chooseLegal succeeds; the bean confirmed in onClick and companyId go on to the
     * face step.
     */
    @Override
    public void onChooseLegalPeopleSuccess() {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // This screen stays open until 1012 closes the creation chain.
        CreateComFaceActivity.start(mContext, mCurrentLegalBean, companyId);
    }

    @Override
    public void onChooseLegalPeopleFailed(String errMsg) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // The choice stays selected, so the user can press confirm again after the error.
        showToast(errMsg);
    }

    /**
     * Neither this callback nor any of the face, upload or add-legal callbacks below is triggered
     * by a request made here, since this screen calls only getLegalList and chooseLegal.
     */
    @Override
    public void onGetFaceIdSuccess(FaceIdTokenBean data) {

    }

    @Override
    public void onGetFaceIdFailed(String errMsg) {

    }

    @Override
    public void onUpLoadImgMoreSuccess(List<String> url) {

    }

    @Override
    public void onFaceIdVerifySuccess(FaceIdVerifyBean data) {

    }

    @Override
    public void onFaceIdVerifyFailed(String errMsg) {

    }

    @Override
    public void onAddLegalSuccess() {

    }

    @Override
    public void onAddLegalFailed(String errMsg) {

    }
}
