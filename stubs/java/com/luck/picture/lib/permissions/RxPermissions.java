// Stand-in for PictureSelector 2.x's own RxPermissions (com.luck.picture.lib): the same runtime
// permission request as the com.tbruyelle.rxpermissions2 stand-in.
package com.luck.picture.lib.permissions;

import android.app.Activity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {

    public RxPermissions(Activity activity) {
        super(activity);
    }
}
