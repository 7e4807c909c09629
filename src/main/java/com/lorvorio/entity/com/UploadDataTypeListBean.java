/*
 * Describes one upload document type plus the files chosen for it. Besides id, type, name and
 * urlPath, it keeps five slots (face, back, photo, video and a general file), each with a local
 * path, a network URL and an int source index, and the video slot adds a cover image path. The
 * index fields are documented as 0 for camera and 1 for album. Since int fields default to 0, an
 * untouched slot reads as camera. All string fields start null, and the setters store values
 * unchecked.
 */
package com.lorvorio.entity.com;

import java.io.Serializable;

/**
 * APP 收集资料中的上传的文件类型
 */
public class UploadDataTypeListBean implements Serializable {
    /**
     * 文件属性ID
     */
    private String id;
    /**
     * 类型：请查看字典表
     */
    private String type;
    /**
     * 文件属性名
     */
    private String name;
    /**
     * 当前类型上传文件是链接形式还是文档形式
     */
    private String urlPath;
    /**
     * 正面图片路径
     */
    private String facePath;
    /**
     * 正面网络路径
     */
    private String faceNetUrl;
    /**
     * 正面选择图片来源界面：0：相机，1：相册
     */
    private int faceIndex;
    /**
     * 负面图片路径
     */
    private String backPath;
    /**
     * 负面网络路径
     */
    private String backNetUrl;
    /**
     * 负面选择图片来源界面：0：相机，1：相册
     */
    private int backIndex;
    /**
     * 图片路径
     */
    private String photoPath;
    /**
     * 图片网络路径
     */
    private String photoNetUrl;
    /**
     * 图片选择图片来源界面：0：相机，1：相册
     */
    private int photoIndex;
    /**
     * 视频路径
     */
    private String videoPath;
    /**
     * 视频图片路径
     */
    private String videoImgPath;
    /**
     * 视频网络路径
     */
    private String videoNetUrl;
    /**
     * 视频选择图片来源界面：0：相机，1：相册
     */
    private int videoIndex;
    /**
     * 当前类型上传文件路径
     */
    private String filePath;
    /**
     * 当前类型上传文件网络路径
     */
    private String fileNetUrl;
    /**
     * 当前类型上传文件选择图片来源界面：0：相机，1：相册
     */
    private int fileIndex;

    /**
     * Source index for the front image. 0 and 1 are the documented values, but any int is
     * accepted.
     */
    public int getFaceIndex() {
        return faceIndex;
    }

    public void setFaceIndex(int faceIndex) {
        this.faceIndex = faceIndex;
    }

    public int getBackIndex() {
        return backIndex;
    }

    public void setBackIndex(int backIndex) {
        this.backIndex = backIndex;
    }

    public int getPhotoIndex() {
        return photoIndex;
    }

    public void setPhotoIndex(int photoIndex) {
        this.photoIndex = photoIndex;
    }

    public int getVideoIndex() {
        return videoIndex;
    }

    public void setVideoIndex(int videoIndex) {
        this.videoIndex = videoIndex;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    /**
     * Network URL for the front image, kept apart from facePath. Both can be set at once, and
     * neither clears the other.
     */
    public String getFaceNetUrl() {
        return faceNetUrl;
    }

    public void setFaceNetUrl(String faceNetUrl) {
        this.faceNetUrl = faceNetUrl;
    }

    public String getBackNetUrl() {
        return backNetUrl;
    }

    public void setBackNetUrl(String backNetUrl) {
        this.backNetUrl = backNetUrl;
    }

    public String getPhotoNetUrl() {
        return photoNetUrl;
    }

    public void setPhotoNetUrl(String photoNetUrl) {
        this.photoNetUrl = photoNetUrl;
    }

    public String getVideoNetUrl() {
        return videoNetUrl;
    }

    public void setVideoNetUrl(String videoNetUrl) {
        this.videoNetUrl = videoNetUrl;
    }

    public String getFileNetUrl() {
        return fileNetUrl;
    }

    public void setFileNetUrl(String fileNetUrl) {
        this.fileNetUrl = fileNetUrl;
    }

    /**
     * General file slot. filePath, fileNetUrl and fileIndex follow the same path, URL and index
     * pattern as the image slots.
     */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Cover image for the video slot, the only slot with an extra path.
     */
    public String getVideoImgPath() {
        return videoImgPath;
    }

    public void setVideoImgPath(String videoImgPath) {
        this.videoImgPath = videoImgPath;
    }

    /**
     * Local video path. videoNetUrl holds the network address separately.
     */
    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getFacePath() {
        return facePath;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public String getBackPath() {
        return backPath;
    }

    public void setBackPath(String backPath) {
        this.backPath = backPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * urlPath is documented as telling whether this type uploads a link or a document, but its
     * values are not checked here.
     */
    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    @Override
    public String toString() {
        // Quotes the int indexes like strings, so a faceIndex of 0 prints as faceIndex='0'. The
        // photoIndex value appears under the label photoInedex.
        return "UploadDataTypeListBean{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", urlPath='" + urlPath + '\'' +
                ", facePath='" + facePath + '\'' +
                ", faceNetUrl='" + faceNetUrl + '\'' +
                ", faceIndex='" + faceIndex + '\'' +
                ", backPath='" + backPath + '\'' +
                ", backNetUrl='" + backNetUrl + '\'' +
                ", backIndex='" + backIndex + '\'' +
                ", photoPath='" + photoPath + '\'' +
                ", photoNetUrl='" + photoNetUrl + '\'' +
                ", photoInedex='" + photoIndex + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", videoImgPath='" + videoImgPath + '\'' +
                ", videoNetUrl='" + videoNetUrl + '\'' +
                ", videoIndex='" + videoIndex + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileNetUrl='" + fileNetUrl + '\'' +
                ", fileIndex='" + fileIndex + '\'' +
                '}';
    }
}
