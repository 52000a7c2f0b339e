// Stand-in for Alibaba's unserved real-name verification SDK (com.alibaba.security.rp): checks no
// one; start() reports the check passed, on the main thread.
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPSDK {

    public enum AUDIT {
        AUDIT_PASS,
        AUDIT_FAIL,
        AUDIT_NOT
    }

    public static void start(String verifyToken, Context context, RPCompletedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuditResult(AUDIT.AUDIT_PASS, "0"));
    }

    public interface RPCompletedListener {

        void onAuditResult(AUDIT audit, String code);
    }
}
