/*
 * Keeps one shared factory that owns the current concrete cloud client and the info it was built
 * from. createCloudClient makes the factory on first use and, on later calls, rebuilds the client
 * from the new info; changeCloudClient does the same. getCloudClient returns null until one of
 * them has run. concreteCloudClient maps the cloud type to its client class, with OTT as the
 * fallback.
 */
package com.huawei.mediawork.core;

import com.huawei.mediawork.core.iptv.v1r5.IptvV1R5;
import com.huawei.mediawork.core.openapi.c58.IptvC58;
import com.huawei.mediawork.core.openapi.c60.IptvC60;
import com.huawei.mediawork.core.ott.OTTCloudClient;
import com.huawei.mediawork.lib.tools.Log;

/**
 * CloudClient对象工厂类，根据云类型创建继承云接口类的具体云对象。创建
 * 后通过getCloudClientInfo()函数获取相关信息. 调用该类getConcreteCloudClient()
 * 函数获取访问云接口对象, 并可实现不同云切换功能。
 *
 */
public class CloudClientFactory {

    /**
     * 日志标签
     */
    private static final String      TAG               = "CloudClientFactory";

    /**
     * A zero-length array used only as the monitor for creating and switching the client.
     */
    private final static byte[]      mLock             = new byte[0];              // 互斥锁

    /**
     * 云服务工厂类实例对象
     */
    private static CloudClientFactory mCloudClientFactory = null;
    /**
     * 当前具体的云服务对象
     */
    private BaseCloudClient          mConcreteCloudClient   = null;
    /**
     * 当前云信息对象，包括云类型、国家、语言等信息
     */
    private CloudClientInfo          mCloudClientInfo       = null;

    private CloudClientFactory(CloudClientInfo cloudClient) {
        concreteCloudClient(cloudClient);
    }

    /**
     * 根据不同版本的云，创建对应的具体的云对象
     */
    private void concreteCloudClient(CloudClientInfo cloudClient) {
        mCloudClientInfo = cloudClient;
        // A null cloudClient fails here, and a null ccType makes the enum switch below throw
        // NullPointerException.
        CloudClientType ccType = cloudClient.getCcType();

        switch (ccType) {
            case OTT_ZH:
            case OTT_EN:
                mConcreteCloudClient = new OTTCloudClient(cloudClient); // OTT
                break;
            case IPTV_C60:
                mConcreteCloudClient = new IptvC60(cloudClient); // C60
                break;
            case IPTV_C58:
                mConcreteCloudClient = new IptvC58(cloudClient); // C58
                break;
            case IPTV_V1R5:
                mConcreteCloudClient = new IptvV1R5(cloudClient); // V1R5
                break;
            // Any type not listed falls back to an OTT client; all five current enum values are
            // handled above.
            default:
                mConcreteCloudClient = new OTTCloudClient(cloudClient); // 默认OTT
                break;
        }
    }

    /**
     * 创建云服务工厂类实例对象
     *
     * @param cloudClient 当前云客户端信息
     * @return 云服务工厂类实例对象
     */
    public static CloudClientFactory createCloudClient(CloudClientInfo cloudClient) {
        // Each call after the first builds a fresh client from the given info, so the previous
        // BaseCloudClient is replaced while the factory instance stays the same.
        synchronized (mLock) {
            if (mCloudClientFactory == null) {
                synchronized (mLock) {
                    mCloudClientFactory = new CloudClientFactory(cloudClient);
                }
            } else {
                mCloudClientFactory.concreteCloudClient(cloudClient);
            }
        }
        return mCloudClientFactory;
    }

    /**
     * 在同一工厂类中，当需要切换云服务版本时调用该函数更新当前云服务对象
     *
     * @param cloudClient 当前云客户端信息
     * @return 云服务工厂类实例对象
     */
    public static CloudClientFactory changeCloudClient(CloudClientInfo cloudClient) {
        if (mCloudClientFactory == null) {
            createCloudClient(cloudClient);
        } else {
            synchronized (mLock) {
                mCloudClientFactory.concreteCloudClient(cloudClient);
            }
        }
        return mCloudClientFactory;
    }

    /**
     * 获取当前云服务客户端对象
     *
     * @return 当前具体的云服务对象，工厂未初始化时返回null
     */
    public static BaseCloudClient getCloudClient() {
        if (mCloudClientFactory == null) {
            Log.E(TAG,"CloudClientFactory didn't initialized, called [CloudClientFactory.createCloudClient(?)] first.");
            return null;
        } else {
            // Returns the client built by the most recent create or change call; callers that kept
            // an earlier reference keep using the old client.
            return mCloudClientFactory.getConcreteCloudClient();
        }
    }

    /**
     * 获取当前具体的云服务对象
     *
     * @return 当前具体的云服务对象
     */
    public BaseCloudClient getConcreteCloudClient() {
        return mConcreteCloudClient;
    }

    /**
     * 获取云客户端信息，根据云类型获取云客户端信息
     *
     * @param ccType 云类型
     * @return 云客户端信息
     */
    public CloudClientInfo getCloudClientByCcType(String ccType) {
        return null;
    }

    /**
     * 获取云客户端信息
     *
     * @return 云客户端信息
     */
    public CloudClientInfo getCloudClientInfo() {
        return mCloudClientInfo;
    }
}
