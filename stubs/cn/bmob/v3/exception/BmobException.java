// Stand-in for the Bmob SDK (cn.bmob.v3), which no registry serves: an error of the Bmob cloud.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    private final int errorCode;

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "BmobException{errorCode=" + errorCode + ", errorMsg='" + getMessage() + "'}";
    }
}
