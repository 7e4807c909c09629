package com.lorvorio.entity.com;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * 经营范围列表
 */
public class BusinessRangeListBean implements Serializable {
    /**
     * 每个经营范围最多可选个数（整数字符串）
     */
    private String businessLimit;
    /**
     * 经营范围分类
     */
    private List<BusinessBean> business;

    public String getBusinessLimit() {
        return businessLimit;
    }

    public List<BusinessBean> getBusiness() {
        return business;
    }

    @Override
    public String toString() {
        return "BusinessRangeListBean{" +
                "businessLimit='" + businessLimit + '\'' +
                ", business=" + business +
                '}';
    }

    /**
     * 经营范围分类；open/other/extra/choosePositionList 只在本地使用
     */
    public static class BusinessBean implements Serializable {
        /**
         * 分类名称
         */
        private String name;
        /**
         * 是否展开
         */
        private boolean isOpen = false;
        /**
         * 是否为“其他”分类（本地添加）
         */
        private boolean isOther = false;
        /**
         * “其他”分类里手填的内容
         */
        private String extra;
        /**
         * 分类下的经营范围
         */
        private List<ChildrenBean> children;
        /**
         * 已选 children 的下标
         */
        private Set<Integer> choosePositionList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public boolean isOther() {
            return isOther;
        }

        public void setOther(boolean other) {
            isOther = other;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public Set<Integer> getChoosePositionList() {
            return choosePositionList;
        }

        public void setChoosePositionList(Set<Integer> choosePositionList) {
            this.choosePositionList = choosePositionList;
        }

        @Override
        public String toString() {
            return "BusinessBean{" +
                    "name='" + name + '\'' +
                    ", open=" + isOpen +
                    ", other=" + isOther +
                    ", extra='" + extra + '\'' +
                    ", children=" + children +
                    ", choosePositionList=" + choosePositionList +
                    '}';
        }

        /**
         * 经营范围
         */
        public static class ChildrenBean implements Serializable {
            /**
             * 主键
             */
            private String id;
            /**
             * 名称
             */
            private String name;
            /**
             * 是否为手填的“其他”
             */
            private boolean isOther = false;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isOther() {
                return isOther;
            }

            public void setOther(boolean other) {
                isOther = other;
            }

            @Override
            public String toString() {
                return "ChildrenBean{" +
                        "id='" + id + '\'' +
                        ", name='" + name + '\'' +
                        ", other=" + isOther +
                        '}';
            }
        }
    }
}
