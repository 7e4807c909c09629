/*
 * Lets the user type a feedback message of up to MAX_TEXT_COUNT characters, shows a live character
 * count, and posts the trimmed text to the server. initViews caps the field's length, and each
 * edit calls onTextChanged to refresh the "n/200" counter. The submit button goes through onClick
 * to submitFeedBack, which validates the text, shows a progress dialog and subscribes to the API
 * call. Both callbacks close the dialog, and only success also finishes the screen.
 */
package com.quarolin.jianshuibao.ui.mine.feedback;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class FeedBackActivity extends MvpBaseActivity {
    public static final int MAX_TEXT_COUNT = 200;

    @BindView(R.id.et_feed_back)
    EditText mEtFeedBack;
    @BindView(R.id.tv_text_count)
    TextView mTvTextCount;

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.hint_mime_feed_back));
        registerBackClickEvent();
        // Caps the field at MAX_TEXT_COUNT characters as text is typed or pasted, rather than only
        // warning afterwards.
        mEtFeedBack.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FeedBackActivity.MAX_TEXT_COUNT)});
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feed_back;
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            submitFeedBack();
        }
    }

    @OnTextChanged(R.id.et_feed_back)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > FeedBackActivity.MAX_TEXT_COUNT) {
            showToast(R.string.toast_max_feed_back_text_count);
            return;
        }
        // The count is of the untrimmed text, so 37 typed characters, spaces included, show
        // "37/200".
        mTvTextCount.setText(s.length() + "/" + FeedBackActivity.MAX_TEXT_COUNT);
    }

    private void submitFeedBack() {
        // Trimming makes whitespace-only input count as empty, so the check below rejects it.
        String content = mEtFeedBack.getText().toString().trim();
        if (ObjectUtils.isEmpty(content)) {
            showToast(R.string.please_input_feedback);
            return;
        }
        // The dialog is opened before the request and is closed in both callbacks below.
        ProgressDialogUtil.getInstance().showProgressDialogMsg(getString(R.string.toast_submit_ing), mContext, true);

        // The map holds only the "content" entry, which getRequestBody2Json turns into the request
        // body.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("content", content);
        RequestBody requestBody = getRequestBody2Json(map);
        // The subscription is handed to addCompositeDisposable instead of being dropped.
        addCompositeDisposable(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().submitFeedback(requestBody),
                new HttpResultSubscriber<String>() {

                    @Override
                    protected void _onNext(String s) {
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        FeedBackActivity.this.showToast(R.string.toast_feedback_success);
                        // The screen closes only on success.
                        FeedBackActivity.this.finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        // On error the screen stays open with the text still in the field, so the
                        // user can submit again.
                        FeedBackActivity.this.showToast(message);
                    }
                }));
    }
}
