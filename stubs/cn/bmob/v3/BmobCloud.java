// Stand-in for the Bmob SDK (cn.bmob.v3), which no registry serves, and for its cloud, which this
// machine cannot reach: the cloud's tables, kept in this process, one store for each application id.
// Each table holds its rows as JSON by objectId; a column holding another row is a pointer to it.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class BmobCloud {
    private static final Map<String, BmobCloud> apps = new HashMap<>();
    private static BmobCloud current;
    private static final Random random = new Random();

    private final Map<String, Map<String, JSONObject>> tables = new HashMap<>();
    String currentUserId;
    Class<?> currentUserClass;

    static void open(String appId) {
        current = apps.get(appId);
        if (current == null) {
            current = new BmobCloud();
            apps.put(appId, current);
        }
    }

    /** The store of the application that Bmob.initialize opened. */
    public static BmobCloud get() throws BmobException {
        if (current == null) {
            throw new BmobException(9002, "Bmob.initialize has not been called");
        }
        return current;
    }

    /** Callbacks arrive later, on the main thread, never inside the request. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The class a callback is written for: its type argument, such as User in FindListener&lt;User&gt;. */
    public static Class<?> typeOf(Object callback, Class<?> otherwise) {
        Type type = callback.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        return otherwise;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    Map<String, JSONObject> table(String name) {
        Map<String, JSONObject> table = tables.get(name);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(name, table);
        }
        return table;
    }

    String insert(String tableName, JSONObject row) throws JSONException {
        Map<String, JSONObject> table = table(tableName);
        String objectId;
        do {
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                id.append("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(random.nextInt(62)));
            }
            objectId = id.toString();
        } while (table.containsKey(objectId));
        String time = now();
        row.put("objectId", objectId).put("createdAt", time).put("updatedAt", time);
        table.put(objectId, row);
        return objectId;
    }

    JSONObject row(String tableName, String objectId) throws BmobException {
        JSONObject row = objectId == null ? null : table(tableName).get(objectId);
        if (row == null) {
            throw new BmobException(101, "object not found for " + objectId + ".");
        }
        return row;
    }

    void update(String tableName, String objectId, JSONObject columns) throws BmobException, JSONException {
        JSONObject row = row(tableName, objectId);
        for (Iterator<String> keys = columns.keys(); keys.hasNext(); ) {
            String key = keys.next();
            row.put(key, columns.get(key));
        }
        row.put("updatedAt", now());
    }

    void delete(String tableName, String objectId) throws BmobException {
        row(tableName, objectId);
        table(tableName).remove(objectId);
    }

    /**
     * Answers a query: params holds its "table", "where" and "limit"; target is "find" for every
     * row that matches, "get" for the one row that must exist. The pointers named in include
     * (paths such as "plantRecord.farmland") come back as their rows, the others as objectIds.
     */
    public String request(String target, JSONObject params, List<String> include) throws BmobException, JSONException {
        String tableName = params.getString("table");
        JSONObject where = params.getJSONObject("where");
        JSONArray results = new JSONArray();
        for (JSONObject row : table(tableName).values()) {
            if (results.length() < params.getInt("limit") && matches(row, where)) {
                results.put(expand(row, include));
            }
        }
        if (target.equals("get") && results.length() == 0) {
            throw new BmobException(101, "object not found for " + where.opt("objectId") + ".");
        }
        return results.toString();
    }

    private static boolean matches(JSONObject row, JSONObject where) throws JSONException {
        for (Iterator<String> keys = where.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object wanted = where.get(key);
            if (key.equals("$and")) {
                JSONArray all = (JSONArray) wanted;
                for (int i = 0; i < all.length(); i++) {
                    if (!matches(row, all.getJSONObject(i))) {
                        return false;
                    }
                }
            } else if (wanted instanceof JSONObject) {
                JSONObject pointer = row.optJSONObject(key);
                if (pointer == null || !pointer.optString("objectId").equals(((JSONObject) wanted).optString("objectId"))) {
                    return false;
                }
            } else if (!wanted.equals(row.has(key) ? row.get(key) : JSONObject.NULL)) {
                return false;
            }
        }
        return true;
    }

    /** A copy of the row as the cloud hands it out: no password, the included pointers resolved. */
    private JSONObject expand(JSONObject row, List<String> include) throws JSONException {
        JSONObject copy = new JSONObject(row.toString());
        copy.remove("password");
        Map<String, List<String>> inner = new HashMap<>();
        for (String path : include) {
            String[] parts = path.split("\\.", 2);
            if (!inner.containsKey(parts[0])) {
                inner.put(parts[0], new ArrayList<String>());
            }
            if (parts.length > 1) {
                inner.get(parts[0]).add(parts[1]);
            }
        }
        for (Map.Entry<String, List<String>> column : inner.entrySet()) {
            JSONObject pointer = copy.optJSONObject(column.getKey());
            JSONObject target = pointer == null ? null
                    : table(pointer.optString("className")).get(pointer.optString("objectId"));
            if (target != null) {
                copy.put(column.getKey(), expand(target, column.getValue()));
            }
        }
        return copy;
    }
}
