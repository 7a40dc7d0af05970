// Stand-in for PictureSelector 2.x (com.luck.picture.lib): LocalMedia.
package com.luck.picture.lib.entity;

/**
 * One picked file: its path and, when cropping was asked for, the path of the cropped file.
 */
public class LocalMedia {

    private String path;
    private String cutPath;
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }
}
