/*
 * Wraps Activity navigation. The startActivity overloads forward to startActivityForResult with
 * request code -1, and that method builds an explicit Intent carrying the bundle's extras.
 */
package com.melsaria.gxs.app.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

//页面跳转
public class PageSkip {

    /**
     *  Activity跳转-携带包
     */
    public static void startActivity(Context context, Class toclazz, Bundle bundle) {
        // The context must be an Activity, because any other Context fails this cast.
        startActivityForResult((Activity) context, toclazz, bundle, -1);
    }

    public static void startActivity(Context context, Class toclazz) {
        Bundle bundle = new Bundle();
        startActivityForResult((Activity) context, toclazz, bundle, -1);
    }

    /**
     * @param newClass      跳转页面
     * @param bundle        跳转数据
     * @param requestCode   使用startActivityForResult  传回跳转界面
     */
    public static void startActivityForResult(Context activity, Class newClass, Bundle bundle, int requestCode) {
        // A null activity or class returns without navigating. A negative requestCode, as the
        // overloads pass, means no result is delivered back.
        if (null == activity || newClass == null) {
            return;
        }
        Intent intent = new Intent(activity, newClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) activity).startActivityForResult(intent, requestCode);
    }

    /**
     *  Activity退出
     * @param activity 当前activity 对象
     */
    public static void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.finish();
    }
}
