// Stand-in for the Bmob SDK (cn.bmob.v3), which no registry serves: opens the application's cloud store.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    /** Opens the store that holds the tables of the application appId; later calls reopen the same one. */
    public static void initialize(Context context, String appId) {
        BmobCloud.open(appId);
    }
}
