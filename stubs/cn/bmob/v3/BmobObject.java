// Stand-in for the Bmob SDK (cn.bmob.v3), which no registry serves: a row of a cloud table.
// Its columns are the Java fields of the subclass; a field holding a BmobObject is a pointer.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class BmobObject implements Serializable {
    private String tableName;
    private String objectId;
    private String createdAt;
    private String updatedAt;

    public BmobObject() {
    }

    public BmobObject(String tableName) {
        this.tableName = tableName;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    String getTableName() {
        return tableName != null ? tableName : tableOf(getClass());
    }

    static String tableOf(Class<?> cls) {
        return BmobUser.class.isAssignableFrom(cls) ? "_User" : cls.getSimpleName();
    }

    /**
     * Writes the row into the in-process store at once and posts the listener to the main looper,
     * whereas Bmob's SDK sends the row to its cloud over the network; errors arrive the same
     * posted way.
     */
    public void save(final SaveListener<String> listener) {
        try {
            BmobCloud cloud = BmobCloud.get();
            final String id = cloud.insert(getTableName(), toJson());
            objectId = id;
            createdAt = updatedAt = cloud.row(getTableName(), id).getString("createdAt");
            BmobCloud.post(() -> listener.done(id, null));
        } catch (BmobException | JSONException e) {
            final BmobException error = failure(e);
            BmobCloud.post(() -> listener.done(null, error));
        }
    }

    /** Writes the fields of this object that are set, and only those, into the row objectId. */
    public void update(String objectId, final UpdateListener listener) {
        try {
            BmobCloud.get().update(getTableName(), objectId, toJson());
            BmobCloud.post(() -> listener.done(null));
        } catch (BmobException | JSONException e) {
            final BmobException error = failure(e);
            BmobCloud.post(() -> listener.done(error));
        }
    }

    public void delete(final UpdateListener listener) {
        try {
            BmobCloud.get().delete(getTableName(), objectId);
            BmobCloud.post(() -> listener.done(null));
        } catch (BmobException e) {
            BmobCloud.post(() -> listener.done(e));
        }
    }

    static BmobException failure(Exception e) {
        return e instanceof BmobException ? (BmobException) e : new BmobException(9015, e.toString());
    }

    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != BmobObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** A value as the cloud keeps it: a row becomes a pointer to it, null stays a null. */
    static Object toCloud(Object value) throws JSONException {
        if (value instanceof BmobObject) {
            BmobObject row = (BmobObject) value;
            return new JSONObject().put("__type", "Pointer").put("className", row.getTableName())
                    .put("objectId", row.objectId);
        }
        return value == null ? JSONObject.NULL : value;
    }

    /** The set fields of this object as columns. */
    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (value != null) {
                    json.put(field.getName(), toCloud(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new JSONException(e.toString());
        }
        return json;
    }

    /** A row of the cloud as an object of cls; a pointer not included holds just its objectId. */
    public static <T> T fromJson(Class<T> cls, JSONObject json) throws JSONException {
        try {
            T object = cls.getDeclaredConstructor().newInstance();
            BmobObject row = (BmobObject) object;
            row.objectId = json.optString("objectId", null);
            row.createdAt = json.optString("createdAt", null);
            row.updatedAt = json.optString("updatedAt", null);
            for (Field field : columns(cls)) {
                Object value = json.opt(field.getName());
                if (value == null || value == JSONObject.NULL) {
                    continue;
                }
                if (BmobObject.class.isAssignableFrom(field.getType())) {
                    value = fromJson(field.getType(), (JSONObject) value);
                }
                field.set(object, value);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new JSONException(e.toString());
        }
    }
}
