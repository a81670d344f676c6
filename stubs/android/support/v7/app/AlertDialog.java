// Stand-in for appcompat's android.support.v7.app.AlertDialog (appcompat is not on Maven Central):
// its Builder is the framework's AlertDialog.Builder.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {
    /**
     * create() gives the framework's android.app.AlertDialog here, unlike appcompat, whose Builder
     * builds appcompat's own AlertDialog.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
