// Stand-in for the Bmob SDK (cn.bmob.v3): the callback of an update or a delete.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UpdateListener extends BmobCallback {
    public abstract void done(BmobException e);
}
