/*
 * Passes heartbeat response data to the HeartBitService given through setrunbackService, which
 * must be called before afterExecute runs.
 */
package com.huawei.ott.taskService.taskunit;

import com.huawei.ott.manager.dto.basicbusiness.HeartBitRespData;
import com.huawei.ott.taskService.HeartBitService;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;

public class HeartBitTaskUnit extends TaskUnitRunnable {

    private HeartBitService heartService = null;

    @Override
    public void afterExecute() {
         // responseData must be a HeartBitRespData, or the cast throws.
         heartService.runbackHeart((HeartBitRespData)responseData);
    }
    
    public void setrunbackService(HeartBitService service) {
        this.heartService = service;
    }

}
