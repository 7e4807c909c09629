/*
 * Carries a payment result as two Strings, a company id and alipayStr, with no logic beyond
 * accessors and toString.
 */
package com.lorvorio.entity.pay;

import java.io.Serializable;

/**
 * 功能： 支付结果
 */
public class PayResultBean implements Serializable {



        private String companyId;
        private String alipayStr;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getAlipayStr() {
            return alipayStr;
        }

        public void setAlipayStr(String alipayStr) {
            this.alipayStr = alipayStr;
        }

    @Override
    public String toString() {
        // Both values are printed in single quotes, so a null shows as 'null'; alipayStr is
        // printed in full.
        return "PayResultBean{" +
                "companyId='" + companyId + '\'' +
                ", alipayStr='" + alipayStr + '\'' +
                '}';
    }
}
