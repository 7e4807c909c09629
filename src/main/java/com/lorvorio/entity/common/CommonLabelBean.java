package com.lorvorio.entity.common;

import java.io.Serializable;

/**
 * 字典项；ComIndustryBean and InvoiceFilterBean.MoneyListBean have the same label/value shape and
 * extend it.
 */
public class CommonLabelBean implements Serializable {
    /**
     * 显示名称
     */
    private String label;
    /**
     * 值
     */
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
