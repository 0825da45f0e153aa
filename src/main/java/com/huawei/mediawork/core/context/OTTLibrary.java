/*
 * Process-wide singleton holding the application Context and the active ClientContext. initialize
 * must run before getInstance, which otherwise logs a warning and returns null, and before
 * anything reading settings through Configuration or ConfigManager. initialize creates the
 * instance only once, logs the version, prints the default client in debug mode, and calls
 * LoginManager's init on every call. registerClientContext later swaps the active client.
 */
package com.huawei.mediawork.core.context;

import android.content.Context;

import com.huawei.mediawork.core.config.LibraryConfig;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.login.LoginManager;

/***
 * @Description Interface of Library
 * */
public final class OTTLibrary {

    public static final String TAG = LibraryConfig.TAG;

    /**
     * Mutable, and overwritten by the constructor from the client's debug bit; it gates the client
     * printouts below.
     */
    public static boolean DEBUG = true;
    public static final boolean DEBUG_SECONDARY = false;

    /**
     * Used only as a monitor for initialize.
     */
    private static final byte[] mLock = new byte[0];
    private static OTTLibrary mLibrary = null;

    private Context mContext;
    private ClientContext mClientContext;

    private OTTLibrary(Context context) {
        mContext = context;
        mClientContext = ClientContext.DEFAULT_CLIENT;
        // This mutates the shared DEFAULT_CLIENT: RELEASE and DEBUG are set, then FORCE_LOGIN is
        // added, so isDebug is true and DEBUG becomes true.
        mClientContext.setFlags(
                ClientContext.FLAG_RELEASE
                        | ClientContext.FLAG_DEBUG);
        mClientContext.addFlags(ClientContext.FLAG_FORCE_LOGIN);
        DEBUG = mClientContext.isDebug();
    }

    /***
     * @desc Init a library object
     * @param context Top level context object
     * @return Instance of OTTLibrary object
     * */
    public static OTTLibrary initialize(Context context) {
        synchronized (mLock) {
            // Only the first call creates the instance. Later calls keep it and their context
            // argument is ignored. The inner block takes the lock already held, so it adds
            // nothing.
            if (mLibrary == null) {
                synchronized (mLock) {
                    mLibrary = new OTTLibrary(context);
                }
            }
        }
        Log.I(TAG, "Welcome to use MediaworksLib(v" + LibraryConfig.VERSION_CODE + ").");
        if (DEBUG) {
            Log.W(TAG, "MediaworksLib is in debug mode.");
            Log.E(TAG, "---> Default Client Information <---");
            printClientContext(ClientContext.DEFAULT_CLIENT);
        }
        // This runs on every initialize call, not just the one that created the instance.
        LoginManager.getInstance().init();
        return mLibrary;
    }

    /***
     * @desc Get instance of library object
     * @return Instance of library object
     * */
    public synchronized static OTTLibrary getInstance() {
        // This method locks the class monitor, not mLock, so it does not wait on a running
        // initialize.
        if (mLibrary == null) {
            Log.W(TAG, "OTT library didn't initialized, called [OTTLibrary.initialize(?)] first.");
        }
        return mLibrary;
    }

    private static void printClientContext(ClientContext clientContext) {
        Log.E(TAG, "--->");
        Log.I(TAG, "CLIENT_ID: " + clientContext.getClientId());
        switch (clientContext.getDeviceType()) {
            case ClientContext.DEVICE_STB:
                Log.I(TAG, "DEVICE_TYPE: STB");
                break;
            case ClientContext.DEVICE_PHONE:
                Log.I(TAG, "DEVICE_TYPE: PHONE");
                break;
            case ClientContext.DEVICE_PAD:
                Log.I(TAG, "DEVICE_TYPE: PAD");
                break;
            // Any device type other than 1, 2 or 3 is reported as unknown.
            default:
                Log.E(TAG, "Unknown device");
                break;
        }
        Log.I(TAG, "DEVICE_NAME: " + clientContext.getDeviceName());
        Log.I(TAG, "RELEASE_FLG: " + clientContext.isRelease());
        Log.I(TAG, "DEBUG_FLG: " + clientContext.isDebug());
        Log.E(TAG, "<---");
    }

    /***
     * @desc Register a value of ClientContext object, which contains the client
     *       information. A null value registers the default client.
     * @param clientContext Client information
     * */
    public void registerClientContext(ClientContext clientContext) {
        // Null falls back to DEFAULT_CLIENT, which still carries the flags set in the constructor.
        if (clientContext != null) {
            this.mClientContext = clientContext;
        } else {
            Log.W(TAG, "Current client is null, register a default client.");
            this.mClientContext = ClientContext.DEFAULT_CLIENT;
        }
        if (DEBUG) {
            Log.E(TAG, "---> Current Client Information <---");
            printClientContext(mClientContext);
        }
    }

    public ClientContext getClientContext() {
        return this.mClientContext;
    }

    public Context getContext() {
        return this.mContext;
    }

    public String getVersionCode() {
        return LibraryConfig.getVersionCode();
    };

    public String getLibraryName() {
        return LibraryConfig.getLibraryName();
    }

    /**
     * Only logs. mLibrary stays set, so getInstance keeps returning this instance.
     */
    public void onDestroy() {
        Log.I(TAG, "OTT library--->onDestroy()");
        Log.I(TAG, "OTT library quit.");
    }
}
