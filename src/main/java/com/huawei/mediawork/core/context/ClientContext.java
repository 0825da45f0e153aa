/*
 * Describes a client by id, device type, device name, alias and an int bit set of feature flags.
 * setFlags and addFlags return this so they can be chained, and the is methods test single bits.
 * DEFAULT_CLIENT is one shared mutable instance: OTTLibrary's constructor changes its flags, so
 * those changes are seen everywhere it is used.
 */
package com.huawei.mediawork.core.context;

/***
 * @Description Client information.
 * */
public class ClientContext {

    public static final int DEVICE_STB = 1;
    public static final int DEVICE_PHONE = 2;
    public static final int DEVICE_PAD = 3;
    public static final int DEVICE_DEFAULT = DEVICE_STB;

    /*****************************************/
    /******* Built-in binary task flag *******/
    public static final int FLAG_RELEASE = 1 << 30;
    /**
     * Each flag occupies its own bit so they can be OR'ed together. For example, FLAG_RELEASE |
     * FLAG_DEBUG is 0x40000000 | 0x08000000 = 0x48000000.
     */
    public static final int FLAG_DEBUG = 1 << 27;

    public static final int FLAG_BOOKMARK_LOCAL = 1 << 19;
    public static final int FLAG_BOOKMARK_CLOUD = 1 << 18;
    public static final int FLAG_FAVOURITE_LOCAL = 1 << 17;
    public static final int FLAG_FAVOURITE_CLOUD = 1 << 16;

    /*****************************************/
    /*******       system setting       *******/
    public static final int FLAG_FORCE_LOGIN = 1 << 15;

    /**
     * A single shared object. Mutating it through setFlags or the setters changes it for every
     * holder.
     */
    public static final ClientContext DEFAULT_CLIENT = new ClientContext(
            "com.huawei.mediawork.CLIENT_STB", DEVICE_DEFAULT, "dn363");

    private String clientId;
    private int deviceType;
    private String deviceName;

    private String alias;
    /**
     * Starts at 0, so no flag reports true until setFlags or addFlags is called.
     */
    private int flags;

    public ClientContext (String clientId, int deviceType) {
        this.clientId = clientId;
        this.deviceType = deviceType;
    }

    public ClientContext (String clientId, int deviceType, String deviceName) {
        this.clientId = clientId;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAlias() {return alias; }

    public void setAlias(String alias) {this.alias = alias;}

    public int getFlags() {
        return flags;
    }

    public ClientContext setFlags(int flags) {
        // Replaces all bits; any earlier flags not in the argument are lost.
        this.flags = flags;
        return this;
    }

    public ClientContext addFlags(int flags) {
        // OR keeps existing bits. Adding FLAG_FORCE_LOGIN (0x8000) to 0x48000000 gives 0x48008000.
        this.flags |= flags;
        return this;
    }

    public boolean isRelease() {
        // Masking then comparing is true only when that bit is set, whatever the other bits hold.
        return (this.flags & FLAG_RELEASE) == FLAG_RELEASE;
    }

    public boolean isDebug() {
        return (this.flags & FLAG_DEBUG) == FLAG_DEBUG;
    }

    /**
     * Is login must or not.
     * @return true -- must, false -- no
     */
    public boolean isForceLogin() {
        return (this.flags & FLAG_FORCE_LOGIN) == FLAG_FORCE_LOGIN;
    }

    @Override
    public String toString() {
        // Produces "id-type-name", e.g. "com.huawei.mediawork.CLIENT_STB-1-dn363" for
        // DEFAULT_CLIENT. A null name appends as "null".
        StringBuffer sb = new StringBuffer();
        sb.append(this.clientId);
        sb.append("-");
        sb.append(this.deviceType);
        sb.append("-");
        sb.append(this.deviceName);
        return sb.toString();
    }
}
