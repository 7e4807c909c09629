/*
 * The final screen of company creation. It shows the create-company title with a back handler and
 * has no presenter. It does not subscribe to the event bus and closes itself when the complete
 * button is clicked.
 */
package com.quarolin.jianshuibao.ui.company.create;

import android.view.View;

import butterknife.OnClick;

import com.quarolin.jianshuibao.R;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;

/**
 * @描述 创建公司完成界面
 */
public class CreateComFinishActivity extends MvpBaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_create_com_finish;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so this screen makes no requests through one.
        return null;
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false,getString(R.string.title_create_company));
        registerBackClickEvent();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false leaves onEventComing unused, since no events are delivered here.
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @OnClick({R.id.btn_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            //点击完成
            case R.id.btn_complete:
                // Completing closes this screen only; it posts no event and returns no result.
                finish();
                break;
            default:
                break;
        }
    }
}
