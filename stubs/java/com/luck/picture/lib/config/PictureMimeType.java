// Stand-in for PictureSelector 2.x PictureMimeType (com.luck.picture.lib): the media kind to pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
