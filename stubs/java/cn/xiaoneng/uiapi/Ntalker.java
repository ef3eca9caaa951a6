// Stand-in for the Xiaoneng (Ntalker) customer-service SDK (cn.xiaoneng): the chat service can't
// run here, so every call answers "not available" with a non-zero error code.
package cn.xiaoneng.uiapi;

import android.content.Context;

public class Ntalker {

    /** error code for "customer-service chat is not available" */
    public static final int NOT_AVAILABLE = 601;

    private static final Ntalker INSTANCE = new Ntalker();

    private Ntalker() {
    }

    public static Ntalker getBaseInstance() {
        return INSTANCE;
    }

    public int initSDK(Context context, String siteId, String sdkKey) {
        return NOT_AVAILABLE;
    }

    public int login(String userId, String userName, int userLevel) {
        return NOT_AVAILABLE;
    }

    public int logout() {
        return NOT_AVAILABLE;
    }

    public int startChat(Context context, String settingId, String groupName, Object chatParams) {
        return NOT_AVAILABLE;
    }
}
