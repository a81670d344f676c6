// Stand-in for the Bmob SDK (cn.bmob.v3): the callback of the rows a query found.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

public abstract class FindListener<T> extends BmobCallback {
    public abstract void done(List<T> list, BmobException e);
}
