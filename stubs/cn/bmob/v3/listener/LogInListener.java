// Stand-in for the Bmob SDK (cn.bmob.v3): the callback of the user who logged in.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class LogInListener<T> extends BmobCallback {
    public abstract void done(T user, BmobException e);
}
