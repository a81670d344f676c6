/*
 * Implements the cache-then-network query policy on top of From. An observable built from the
 * list, params and time is chained with concatMap into a second request built from the list,
 * target, params and callback. The combined stream is handed to another Code overload together
 * with a QueryListener, which sends either the string result or the exception back to the caller's
 * callback.
 */
package cn.bmob.v3.http.a;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.BmobCallback;
import cn.bmob.v3.listener.QueryListener;

import java.util.List;

import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Func1;

public final class of extends From {

    // Reads the cached result first, then continues with the network request
    @Override
    public final Subscription Code(final Class cls, final List list, final String target, final JSONObject params, final long time, final BmobCallback callback) {
        // concatMap ignores each emitted value and starts the second request once per emission, in
        // order; if the first stage emits nothing, the second request never starts.
        return Code(Code(list, params, time).concatMap(new Func1() {
            @Override
            public final Object call(Object obj) {
                return of.this.Code(list, target, params, callback);
            }
        }), new QueryListener() {
            @Override
            public final void done(Object obj, BmobException bmobException) {
                // The cast assumes the stream delivers a String; any other type would throw
                // ClassCastException here.
                onResult((String) obj, bmobException);
            }

            private void onResult(String result, BmobException bmobException) {
                // A null exception means success, so the result is parsed against cls; otherwise
                // only the exception reaches the callback.
                if (bmobException == null) {
                    of.this.Code(cls, result, callback);
                } else {
                    of.Code(bmobException, callback);
                }
            }
        });
    }

    @Override
    public final boolean Code() {
        return true;
    }

    @Override
    public final BmobQuery.CachePolicy V() {
        return BmobQuery.CachePolicy.CACHE_THEN_NETWORK;
    }
}
