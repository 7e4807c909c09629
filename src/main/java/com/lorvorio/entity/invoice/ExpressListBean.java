/*
 * Read-only holder for shipment tracking: the outer bean carries the state, carrier code and
 * tracking number, and the nested DataBean list holds the track points in the order they were
 * stored, with no sorting here. Neither class assigns its own fields, and the outer toString
 * prints the list through each DataBean's own toString.
 */
package com.lorvorio.entity.invoice;

import java.io.Serializable;
import java.util.List;

/**
 * 物流信息
 */
public class ExpressListBean implements Serializable {
    /**
     * 物流状态 "0".."7"
     */
    private String state;
    /**
     * 快递公司编码
     */
    private String com;
    /**
     * 快递单号
     */
    private String nu;
    /**
     * 物流轨迹
     */
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getCom() {
        return com;
    }

    public String getNu() {
        return nu;
    }

    /**
     * Returns the stored list itself, not a copy, and it may be null when no track points were
     * set.
     */
    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ExpressListBean{" +
                "state='" + state + '\'' +
                ", com='" + com + '\'' +
                ", nu='" + nu + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * 物流轨迹节点
     */
    public static class DataBean implements Serializable {
        /**
         * 时间
         */
        private String time;
        /**
         * 内容
         */
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "time='" + time + '\'' +
                    ", context='" + context + '\'' +
                    '}';
        }
    }
}
