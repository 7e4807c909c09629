package com.lorvorio.entity.com;

import java.io.Serializable;

/**
 * 公司类型（主体类型）
 */
public class CompanyListBean implements Serializable {
    /**
     * 主键
     */
    private String id;
    /**
     * 类型名称
     */
    private String name;
    /**
     * 类型说明
     */
    private String description;
    private boolean isSelected = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "CompanyListBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", selected=" + isSelected +
                '}';
    }
}
