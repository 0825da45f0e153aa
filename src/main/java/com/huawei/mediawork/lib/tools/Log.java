/*
 * Wraps android.util.Log behind one global switch, bOutPutLog, which silences every method.
 * Overloads taking only a message, with or without a Throwable, take the tag from the calling
 * class and prefix the message with the calling method's name. Overloads whose first argument is a
 * tag pass the tag and message through unchanged. Both flags are private with no setter in this
 * class, so they change only when this class is edited.
 */
package com.huawei.mediawork.lib.tools;

public class Log {
    protected static final String TAG = "MyApplication";
    
    private static boolean bOutPutLog = true;//全局日志输出开关
    
    private static boolean bDefaultTag = false;//使用默认LogTag开关

    public static void V(String message) {
        if (bOutPutLog)
        {
            android.util.Log.v(getTag(), buildMessage(message));
        }
    }

    public static void V(String message, Throwable throwable) {
        if (bOutPutLog)
        {
            android.util.Log.v(getTag(), buildMessage(message), throwable);
        }
    }

    public static void D(String message) {
        if (bOutPutLog)
        {
            android.util.Log.d(getTag(), buildMessage(message));
        }
    }

    public static void D(String message, Throwable throwable) {
        if (bOutPutLog)
        {
            android.util.Log.d(getTag(), buildMessage(message), throwable);
        }
    }

    public static void I(String message) {
        if (bOutPutLog)
        {
            android.util.Log.i(getTag(), buildMessage(message));
        }
    }

    public static void I(String message, Throwable throwable) {
        if (bOutPutLog)
        {
            android.util.Log.i(getTag(), buildMessage(message), throwable);
        }
    }

    public static void E(String message) {
        if (bOutPutLog)
        {
            android.util.Log.e(getTag(), buildMessage(message));
        }
    }
    
    public static void W(String message) {
        if (bOutPutLog)
        {
            android.util.Log.w(getTag(), buildMessage(message));
        }
    }
    
    public static void W(String message, Throwable throwable) {
        if (bOutPutLog)
        {
            android.util.Log.w(getTag(), buildMessage(message), throwable);
        }
    }
    
    public static void W(Throwable throwable) {
        if (bOutPutLog)
        {
            // Logs an empty message, so the text is just the caller prefix, for example "play():
            // ".
            android.util.Log.w(getTag(), buildMessage(""), throwable);
        }
    }
    
    public static void W(String tag, String message, Throwable throwable) {
        if (bOutPutLog)
        {
            android.util.Log.w(tag, message, throwable);
        }
    }

    public static void E(String message, Throwable throwable) {
        if (bOutPutLog)
        {
            android.util.Log.e(getTag(), buildMessage(message), throwable);
        }
    }

    public static void E(String tag, String message, Throwable throwable) {
        if (bOutPutLog)
        {
            android.util.Log.e(tag, message, throwable);
        }
    }
    
    /**
     * With two Strings the first is always the tag, unlike V(message, throwable), so a call such
     * as Log.E(TAG, text) gets no method-name prefix.
     */
    public static void V(String tag, String message) {
        if (bOutPutLog)
        {
            android.util.Log.v(tag, message);
        }
    }
    
    public static void I(String tag, String message) {
        if (bOutPutLog)
        {
            android.util.Log.i(tag, message);
        }
    }
    
    public static void D(String tag, String message) {
        if (bOutPutLog)
        {
            android.util.Log.d(tag, message);
        }
    }
    
    public static void W(String tag, String message) {
        if (bOutPutLog)
        {
            android.util.Log.w(tag, message);
        }
    }
    
    public static void E(String tag, String message) {
        if (bOutPutLog)
        {
            android.util.Log.e(tag, message);
        }
    }

    /**
     * In the new stack, [0] is getTag and [1] the public Log method, so index 2 is the code that
     * called Log; a call from com.example.Foo gives the tag "com.example.Foo". Reaching getTag
     * through any extra helper shifts the frames and names the wrong class.
     */
    protected static String getTag() {
        String tag;
        if (bDefaultTag)
        {
            // When bDefaultTag is set, every derived tag is the fixed "MyApplication".
            tag = TAG;
        }
        else
        {
            // Infer the tag from the caller two levels above this one on the stack.
            StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];
            tag = caller.getClassName();
        }

        return tag;
    }

    /**
     * Uses the same index-2 frame as getTag, so it must also be called directly from a public Log
     * method; logging "start" from method play gives "play(): start".
     */
    protected static String buildMessage(String message) {
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];
        // Don't include the package name since it is long and not generally useful.
        return caller.getMethodName() + "(): " + message;
    }
}
