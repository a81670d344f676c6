// Stand-in for the Bmob SDK (cn.bmob.v3), which no registry serves: how a query reaches the cloud.
// The plain From asks the cloud and keeps no cache; its subclass `of` reads the cache first.
// A query's answer travels as JSON text and reaches its callback on the main thread.
package cn.bmob.v3.http.a;

import cn.bmob.v3.BmobCloud;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.BmobCallback;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class From {
    // the answers kept for each query: {time kept, answer}
    private static final Map<String, Object[]> cache = new HashMap<>();

    /** Whether this way keeps the cloud's answers in the cache. */
    public boolean Code() {
        return false;
    }

    public BmobQuery.CachePolicy V() {
        return BmobQuery.CachePolicy.IGNORE_CACHE;
    }

    /**
     * Runs the query params (with the pointers named in list included) at the cloud's target,
     * and hands its rows, as objects of cls, to callback; time is how old a cached answer may be.
     */
    public Subscription Code(final Class cls, List list, String target, JSONObject params, long time, final BmobCallback callback) {
        return Code(Code(list, target, params, callback), new QueryListener<String>() {
            @Override
            public void done(String result, BmobException bmobException) {
                if (bmobException == null) {
                    From.this.Code(cls, result, callback);
                } else {
                    From.Code(bmobException, callback);
                }
            }
        });
    }

    /** The answer kept for this query if it is no older than time milliseconds, else null. */
    public Observable Code(List list, JSONObject params, long time) {
        Object[] kept = cache.get(list + " " + params);
        boolean fresh = kept != null && System.currentTimeMillis() - (Long) kept[0] <= time;
        return Observable.just(fresh ? kept[1] : null);
    }

    /** Asks the cloud. */
    public Observable Code(final List list, final String target, final JSONObject params, BmobCallback callback) {
        return Observable.fromCallable(() -> {
            String answer = BmobCloud.get().request(target, params, list);
            if (Code()) {
                cache.put(list + " " + params, new Object[]{System.currentTimeMillis(), answer});
            }
            return answer;
        });
    }

    /** Hands the answer, or the error, to listener on the main thread. */
    public Subscription Code(Observable observable, final QueryListener listener) {
        return observable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                answer -> listener.done(answer, null),
                error -> listener.done(null, error instanceof BmobException ? (BmobException) error
                        : new BmobException(9015, error.toString())));
    }

    /** The rows of the answer as objects of cls: all of them to a FindListener, the first to a QueryListener. */
    public void Code(Class cls, String result, BmobCallback callback) {
        try {
            JSONArray rows = new JSONArray(result);
            List<Object> objects = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                objects.add(BmobObject.fromJson(cls, rows.getJSONObject(i)));
            }
            if (callback instanceof FindListener) {
                ((FindListener) callback).done(objects, null);
            } else {
                ((QueryListener) callback).done(objects.get(0), null);
            }
        } catch (JSONException e) {
            Code(new BmobException(9015, e.toString()), callback);
        }
    }

    public static void Code(BmobException bmobException, BmobCallback callback) {
        if (callback instanceof FindListener) {
            ((FindListener) callback).done(null, bmobException);
        } else {
            ((QueryListener) callback).done(null, bmobException);
        }
    }
}
