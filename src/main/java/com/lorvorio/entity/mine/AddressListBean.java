/*
 * Holds one page of mailing addresses: a total count and the rows, each an AddressBean with four
 * strings. Both total and rows have getters, and nothing in either class assigns fields.
 */
package com.lorvorio.entity.mine;

import java.io.Serializable;
import java.util.List;

/**
 * 收件地址列表
 */
public class AddressListBean implements Serializable {
    /**
     * 总条数
     */
    private int total;
    /**
     * 列表
     */
    private List<AddressBean> rows;

    /**
     * Defaults to 0 when never set, since it is a primitive int; nothing compares it with the size
     * of rows.
     */
    public int getTotal() {
        return total;
    }

    /**
     * Returns the stored list itself, which may be null rather than empty.
     */
    public List<AddressBean> getRows() {
        return rows;
    }

    @Override
    public String toString() {
        return "AddressListBean{" +
                "total=" + total +
                ", rows=" + rows +
                '}';
    }

    /**
     * 收件地址
     */
    public static class AddressBean implements Serializable {
        /**
         * 主键
         */
        private String addressId;
        /**
         * 收件人
         */
        private String addressee;
        /**
         * 收件人电话
         */
        private String addresseePhone;
        /**
         * 详细地址
         */
        private String address;

        public String getAddressId() {
            return addressId;
        }

        public String getAddressee() {
            return addressee;
        }

        /**
         * The phone is kept as text, so leading zeros and separators survive.
         */
        public String getAddresseePhone() {
            return addresseePhone;
        }

        public String getAddress() {
            return address;
        }

        @Override
        public String toString() {
            return "AddressBean{" +
                    "addressId='" + addressId + '\'' +
                    ", addressee='" + addressee + '\'' +
                    ", addresseePhone='" + addresseePhone + '\'' +
                    ", address='" + address + '\'' +
                    '}';
        }
    }
}
