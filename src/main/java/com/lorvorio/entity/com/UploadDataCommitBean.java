/*
 * Holds one submitted data item that callers fill only through its setters; no getter exists, so
 * only toString reads the fields back.
 */
package com.lorvorio.entity.com;

import java.io.Serializable;

/**
 * 上传资料提交项（序列化为 JSON，字段名即键名）
 */
public class UploadDataCommitBean implements Serializable {
    /**
     * 资料类型id
     */
    private String id;
    /**
     * 图片/文件地址，身份证为 "正面,反面"
     */
    private String content;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stored verbatim; the class never splits or checks a comma-joined pair.
     */
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "UploadDataCommitBean{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
