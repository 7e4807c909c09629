/*
 * Holds the three entries of the map returned by the Alipay PayTask.payV2 call, copied once in the
 * constructor; a key that is missing leaves its field null.
 */
package com.quarolin.jianshuibao.utils;

import java.util.Map;

/**
 * 支付宝支付结果：PayTask.payV2 返回的 map（键 resultStatus、result、memo）
 */
public class PayResult {
    /**
     * 结果码，如 "9000" 成功，"8000" 处理中，"4000" 失败，"6001" 取消
     */
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * rawResult must not be null, or the first get throws NullPointerException.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // memo can be read only through this string; there is no getter for it.
        return "PayResult{" +
                "resultStatus='" + resultStatus + '\'' +
                ", result='" + result + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }
}
