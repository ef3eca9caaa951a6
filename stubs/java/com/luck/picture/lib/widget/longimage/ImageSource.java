// Stand-in for PictureSelector 2.x's long-image ImageSource (com.luck.picture.lib): where a
// SubsamplingScaleImageView reads its picture.
package com.luck.picture.lib.widget.longimage;

import android.net.Uri;

public final class ImageSource {

    private final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri);
    }

    public Uri getUri() {
        return uri;
    }
}
