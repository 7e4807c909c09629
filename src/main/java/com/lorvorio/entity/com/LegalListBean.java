/*
 * One page of legal-person records: a total count alongside the list of rows. The two are set
 * separately, so total need not equal rows.size().
 */
package com.lorvorio.entity.com;

import java.io.Serializable;
import java.util.List;

/**
 * APP 法人对象实体类列表信息
 */
public class LegalListBean implements Serializable {
    /**
     * 总条数
     */
    private int total;
    /**
     * 列表
     */
    private List<ChooseLegalPeopleBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list reference itself, which is null until setRows is called.
     */
    public List<ChooseLegalPeopleBean> getRows() {
        return rows;
    }

    public void setRows(List<ChooseLegalPeopleBean> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "LegalListBean{" +
                "total=" + total +
                ", rows=" + rows +
                '}';
    }
}
