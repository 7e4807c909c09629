/*
 * Read-only holder for a dialog message: it has getters but no setters or constructor, so nothing
 * in the class assigns the three fields.
 */
package com.lorvorio.entity.common;

import java.io.Serializable;

/**
 * 公告弹窗消息
 */
public class CommonDialogMessageBean implements Serializable {
    /**
     * 消息id
     */
    private String messageId;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        // Each field is wrapped in quotes even when null, so a missing title prints as
        // title='null'.
        return "CommonDialogMessageBean{" +
                "messageId='" + messageId + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
