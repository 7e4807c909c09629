/*
 * Shows the last step of adding a legal person. It reads the name passed by start, formats it into
 * the confirmation text, and closes when the button is tapped. It has no presenter and ignores bus
 * events.
 */
package com.quarolin.jianshuibao.ui.company.legal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolin.jianshuibao.R;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;

public class AddLegalPeopleFinishActivity extends MvpBaseActivity {
    @BindView(R.id.tv_legal_name)
    TextView mTvLegalName;

    /**
     * Key shared by start and initViews.
     */
    private static final String BUNDLE_KEY_LEGAL_NAME = "LEGAL_NAME";
    private static final String TAG = AddLegalPeopleFinishActivity.class.getSimpleName();

    private String legalName;

    public static void start(Context context, String legalName) {
        Intent intent = new Intent(context, AddLegalPeopleFinishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_LEGAL_NAME, legalName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_legal_people_finish;
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_add_legal));
        registerBackClickEvent();
        if (getIntent().getExtras() != null) {
            legalName = getIntent().getExtras().getString(BUNDLE_KEY_LEGAL_NAME);
            // A missing extra or a null name leaves the text as the layout defines it.
            if (legalName != null) {
                // String.format puts the name into the placeholder of the
                // hint_choose_people_as_legal resource.
                mTvLegalName.setText(String.format(getString(R.string.hint_choose_people_as_legal), legalName));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Closing here returns below both form steps, because the face step finished
                // itself and its event 1011 closed the first form.
                finish();
                break;
            default:
                break;
        }
    }
}
