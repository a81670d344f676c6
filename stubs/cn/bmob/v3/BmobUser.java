// Stand-in for the Bmob SDK (cn.bmob.v3), which no registry serves: an account, a row of the
// cloud's _User table, with signing up, logging in and the user who is logged in.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BmobUser extends BmobObject {
    private String username;
    private String password;
    private String mobilePhoneNumber;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    /** Errors: 301 a phone number that is not a mobile one, 202 a taken username, 209 a taken phone number. */
    @SuppressWarnings("unchecked")
    public <T> void signUp(final SaveListener<T> listener) {
        try {
            BmobCloud cloud = BmobCloud.get();
            if (mobilePhoneNumber != null && !mobilePhoneNumber.matches("1\\d{10}")) {
                throw new BmobException(301, "mobilePhoneNumber Must be valid mobile number.");
            }
            for (JSONObject user : cloud.table("_User").values()) {
                if (user.optString("username").equals(username)) {
                    throw new BmobException(202, "username '" + username + "' already taken.");
                }
                if (mobilePhoneNumber != null && user.optString("mobilePhoneNumber").equals(mobilePhoneNumber)) {
                    throw new BmobException(209, "mobilePhoneNumber already taken.");
                }
            }
            String id = cloud.insert("_User", toJson());
            setObjectId(id);
            cloud.currentUserId = id;
            cloud.currentUserClass = getClass();
            BmobCloud.post(() -> listener.done((T) this, null));
        } catch (BmobException | JSONException e) {
            final BmobException error = failure(e);
            BmobCloud.post(() -> listener.done(null, error));
        }
    }

    /** The account is the username or the mobile phone number; 101 when it or the password is wrong. */
    @SuppressWarnings("unchecked")
    public static <T> void loginByAccount(String account, String password, final LogInListener<T> listener) {
        try {
            BmobCloud cloud = BmobCloud.get();
            for (JSONObject user : cloud.table("_User").values()) {
                if ((user.optString("username").equals(account) || user.optString("mobilePhoneNumber").equals(account))
                        && user.optString("password").equals(password)) {
                    cloud.currentUserId = user.getString("objectId");
                    cloud.currentUserClass = BmobCloud.typeOf(listener, BmobUser.class);
                    final T logged = (T) getCurrentUser(cloud.currentUserClass);
                    BmobCloud.post(() -> listener.done(logged, null));
                    return;
                }
            }
            throw new BmobException(101, "username or password incorrect.");
        } catch (BmobException | JSONException e) {
            final BmobException error = failure(e);
            BmobCloud.post(() -> listener.done(null, error));
        }
    }

    /** The user who last signed up or logged in, as the app's own class; null before that. */
    public static BmobUser getCurrentUser() {
        try {
            return (BmobUser) getCurrentUser(BmobCloud.get().currentUserClass);
        } catch (BmobException e) {
            return null;
        }
    }

    public static <T> T getCurrentUser(Class<T> cls) {
        try {
            BmobCloud cloud = BmobCloud.get();
            if (cloud.currentUserId == null) {
                return null;
            }
            JSONObject user = new JSONObject(cloud.row("_User", cloud.currentUserId).toString());
            user.remove("password");
            return fromJson(cls, user);
        } catch (BmobException | JSONException e) {
            return null;
        }
    }
}
