package com.lorvorio.entity.common;

import java.io.Serializable;

/**
 * 字典项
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

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CommonLabelBean{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
