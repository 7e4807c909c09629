/*
 * Runs an Alipay payment for one order and reports the outcome as toasts and event bus posts. pay
 * sends the order fields as JSON to the server and posts event 1006 with the returned
 * PayResultBean. requestPayInfo needs a non-empty order string from setAliPayOrderInfoStr first;
 * it runs the SDK payment on a new thread and hands the result map to mHandler. mHandler shows a
 * toast for each status and posts event 1007 on success. The context must be an Activity, since
 * both SDK calls cast it to one.
 */
package com.quarolin.jianshuibao.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.pay.PayResultBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxLife;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 阿里支付工具
 */

public class CommonPayHelper {

    private static final String TAG = CommonPayHelper.class.getSimpleName();

    private Context mContext;
    private RxLife mRxLife;

    /** sdk 支付标记 */
    private static final int SDK_PAY_FLAG = 1;
    /** sdk 授权支付标记 */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Compared with the resultStatus the SDK returns; any other status reaches the generic error
     * toast.
     */
    private static final String ALI_PAY_SUCCESS = "9000";
    private static final String ALI_PAY_FAILED = "4000";
    private static final String ALI_PAY_CANCEL = "6001";
    private static final String ALI_PAY_SURE_ING = "8000";

    /**
     * Passed unchanged to payV2; when null or empty, requestPayInfo stops with a toast instead.
     */
    private String aliPayOrderInfoStr;

    /**
     * The handler binds to the Looper of the thread that builds this helper, so the helper must be
     * created on a thread with a Looper, normally the main one, for the toasts to run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast holds because aliPay is the only sender and always puts payV2's
                    // result map in obj under SDK_PAY_FLAG.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /** 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知 */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Example: a status of "6001" fails the success test and the pending and
                    // failed checks, then matches the cancel constant and shows the cancel toast.
                    if (TextUtils.equals(resultStatus, ALI_PAY_SUCCESS)) {
                        ToastUtils.showShort(mContext.getString(R.string.hint_pay_success));
                        EventBus.getDefault().post(new EventCenter<Object>(1007));
                    } else {
                        if (TextUtils.equals(resultStatus, ALI_PAY_SURE_ING)) {
                            ToastUtils.showShort(R.string.hint_pay_sure_ing);
                        } else if (TextUtils.equals(resultStatus, ALI_PAY_FAILED)) {
                            ToastUtils.showShort(R.string.hint_pay_failed);
                        } else if (TextUtils.equals(resultStatus, ALI_PAY_CANCEL)) {
                            ToastUtils.showShort(R.string.toast_cancel_pay);
                        } else {
                            ToastUtils.showShort(mContext.getString(R.string.hint_pay_error));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 阿里支付 入参
     *
     * @param value
     */
    public void setAliPayOrderInfoStr(String value) {
        aliPayOrderInfoStr = value;
    }

    public CommonPayHelper(Context context) {
        mContext = context;
        mRxLife = RxLife.create();
    }

    public void requestPayInfo() {
        if (TextUtils.isEmpty(aliPayOrderInfoStr)) {
            ToastUtils.showShort(mContext.getString(R.string.hint_ali_pay_data_error));
            return;
        }
        aliPay();
    }

    /**
     * 调起阿里支付
     */
    private void aliPay() {
        Runnable aliRunnable = () -> {
            // payV2 runs on this worker thread, as the SDK requires, and its result reaches the UI
            // only through mHandler, never by touching views here.
            PayTask alipay = new PayTask((Activity) mContext);
            Map<String, String> result = alipay.payV2(aliPayOrderInfoStr, true);

            LogUtil.d(TAG, "[支付参数] = " + result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(aliRunnable);
        payThread.start();
    }

    /**
     * 获取 sdk 版本号
     */
    public void showSdkVersion() {
        PayTask payTask = new PayTask((Activity) mContext);
        String version = payTask.getVersion();

        LogUtil.d(TAG, "[当前支付宝SDK版本号] = " + version);
    }

    /**
     * 进行支付，获取服务器的订单支付串
     *
     * @param packageId
     * @param orderId
     * @param payType
     * @param money
     * @param time
     * @param name
     * @param voucher
     */
    public void pay(String packageId, String orderId, String payType, String money, String time, String name, String voucher) {

        //支付参数
        HashMap<String, String> params = new HashMap<>(7);
        // Each argument becomes one field of the JSON body under a key of the same name.
        params.put("packageId", packageId);
        params.put("orderId", orderId);
        params.put("payType", payType);
        params.put("money", money);
        params.put("time", time);
        params.put("name", name);
        params.put("voucher", voucher);

        String jsonString = GsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);

        // Adding the subscription to mRxLife lets onDestroy cancel it; pay must not run after
        // onDestroy, when mRxLife is null.
        mRxLife.add(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().pay(body),
                new HttpResultSubscriber<PayResultBean>() {

                    @Override
                    protected void _onNext(PayResultBean payData) {
                        LogUtil.d(TAG, "[支付宝参数] ： " + payData.toString());
                        // The server's payment data goes out as event 1006, and this helper does
                        // nothing further with it.
                        EventBus.getDefault().post(new EventCenter<PayResultBean>(1006,
                                payData));
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failure closes the shared progress dialog and shows the error message as
                        // a toast.
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        ToastUtils.showShort(message);
                    }
                }));
    }

    public void onDestroy() {
        // The null check makes a repeated onDestroy a no-op.
        if (mRxLife != null) {
            // 回收activity中的所有订阅和请求
            mRxLife.destroy();
            // 内存泄漏需要，请保留
            mRxLife = null;
        }
    }

}
