// Stand-in for the Bmob SDK (cn.bmob.v3): what every callback of a cloud request is.
package cn.bmob.v3.listener;

public abstract class BmobCallback {
}
