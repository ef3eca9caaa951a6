// Stand-in for the Xiaoneng (Ntalker) push settings (cn.xiaoneng): there is no chat service here
// and so no chat notifications; the settings have nothing to apply to.
package cn.xiaoneng.xpush;

import android.content.Context;

public class XPush {

    public static void setNotificationClickToActivity(Context context, Class<?> activityClass) {
    }

    public static void setNotificationShowIconId(Context context, int smallIconId, int largeIconId) {
    }

    public static void setNotificationShowTitleHead(Context context, String titleHead) {
    }
}
