/*
 * Has no fields; every instance prints as VersionInfoBean{}.
 */
package com.lorvorio.entity.mine;

import java.io.Serializable;

/**
 * 版本信息（接口未被调用，字段未知）
 */
public class VersionInfoBean implements Serializable {
    @Override
    public String toString() {
        return "VersionInfoBean{}";
    }
}
