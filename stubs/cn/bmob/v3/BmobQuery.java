// Stand-in for the Bmob SDK (cn.bmob.v3), which no registry serves: a query on a cloud table.
// The table is that of the listener's type argument (new FindListener<CropSeed>() reads CropSeed).
package cn.bmob.v3;

import cn.bmob.v3.http.a.From;
import cn.bmob.v3.listener.BmobCallback;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BmobQuery<T> {
    public enum CachePolicy {
        IGNORE_CACHE, CACHE_THEN_NETWORK
    }

    private final JSONObject where = new JSONObject();
    private final List<String> include = new ArrayList<>();
    private int limit = 10;

    /** value: a String, a Boolean, or a row, which matches the pointers to it. */
    public void addWhereEqualTo(String key, Object value) {
        try {
            where.put(key, BmobObject.toCloud(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Rows that match every one of the queries. */
    public void and(List<BmobQuery<T>> queries) {
        JSONArray all = new JSONArray();
        for (BmobQuery<T> query : queries) {
            all.put(query.where);
        }
        try {
            where.put("$and", all);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** Pointers to hand back as whole rows: "a,b.c" includes a, b and b's pointer c. */
    public void include(String paths) {
        for (String path : paths.split(",")) {
            include.add(path.trim());
        }
    }

    public Subscription findObjects(FindListener<T> listener) {
        return request("find", where, limit, listener);
    }

    public Subscription getObject(String objectId, QueryListener<T> listener) {
        try {
            return request("get", new JSONObject().put("objectId", objectId), 1, listener);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private Subscription request(String target, JSONObject where, int limit, BmobCallback listener) {
        Class<?> cls = BmobCloud.typeOf(listener, BmobObject.class);
        try {
            JSONObject params = new JSONObject().put("table", BmobObject.tableOf(cls)).put("where", where).put("limit", limit);
            return new From().Code(cls, include, target, params, Long.MAX_VALUE, listener);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
