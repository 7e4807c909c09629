package com.lorvorio.entity.com;

import java.io.Serializable;

/**
 * 行业
 */
public class ComIndustryBean implements Serializable {
    /**
     * 行业名称
     */
    private String label;
    /**
     * 行业id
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
        return "ComIndustryBean{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
