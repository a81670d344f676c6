// Stand-in for the Bmob SDK (cn.bmob.v3): the callback of the one row a query asked for.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> extends BmobCallback {
    public abstract void done(T object, BmobException e);
}
