// Stand-in for the Bmob SDK (cn.bmob.v3): the callback of a saved row's objectId, or the user who signed up.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> extends BmobCallback {
    public abstract void done(T result, BmobException e);
}
