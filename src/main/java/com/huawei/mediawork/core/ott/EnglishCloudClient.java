/*
 * A cloud client that adds nothing to OTTCloudClient beyond passing its client info to the
 * superclass.
 */
package com.huawei.mediawork.core.ott;

import com.huawei.mediawork.core.CloudClientInfo;

public class EnglishCloudClient extends OTTCloudClient {

    public EnglishCloudClient(CloudClientInfo cloudClient) {
        super(cloudClient);
    }
}
