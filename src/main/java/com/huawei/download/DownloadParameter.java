package com.huawei.download;

/**
* 
* 下载的相关参数
*
*/
public enum DownloadParameter
{
    /**
     * Each parameter carries a fixed integer code returned by getValue; codes are not contiguous,
     * with 201 to 203 and 302 in separate ranges, so never rely on ordinal().
     */
    EOP_DOWNLOAD_SPEED(1),   //下载速度
    EOP_DOWNLOAD_SIZE(2),    //下载文件大小
    EOP_DOWNLOAD_BITRATE_NO_USE(3),   //下载码率
    EOP_DOWNLOAD_STAREM_DURATION(4),  //下载流时长
    EOP_DOWNLOAD_TASK_LIST (5),    //下载任务列表
    EOP_DOWNLOAD_SPEED_LIMIT(6),   //下载速度限制
    EOP_DOWNLOAD_PROGRESS(7),          //下载进度百分比值
    EOP_DOWNLOAD_FINISHED_SIZE(8),    //下载已完成的大小
    EOP_DOWNLOAD_SOURCE_SIZE(9),       //下载源文件大小
    EOP_DOWNLOAD_FINISHED_PLAY_TIME(10),  //下载完成后，播放时长
    EOP_DOWNLOAD_BITRATE(11),              //视频码率
    EOP_DOWNLOAD_STATE(12),            //状态描述
    EOP_DOWNLOAD_POST_INFO(13),        //下载后续处理描述信息
    EOP_DOWNLOAD_POST_LOCAL_URL(14),   //下载后续处理本地播放URL
    EOP_DOWNLOAD_PARALLEL_NUM(15),    //下载并发控制最大数
    EOP_DOWNLOAD_PRIORITY_LEVEL(16),   // 下载任务优先级
    EOP_DOWNLOAD_CA_MODE(17),              // 证书校验模式
    EOP_DOWNLOAD_CHUNKS_RECEIVED(18),  // chunk接收数量
    EOP_DOWNLOAD_CHUNKS_ABORTED(19),   // chunk 终止数量
    EOP_DOWNLOAD_CHUNKS_NON_AVALIABLE(20),     //chunk不可用的数量
    EOP_DOWNLOAD_CHUNKS_EXPECT(21),            //期望的chunk个数
    EOP_DOWNLOAD_UNIQUE_DOWNLOAD(22),    //离散多点同步
    EOP_DOWNLOAD_SUCCESS(23),            // 累计成功
    EOP_DOWNLOAD_ABORTED(24),            // 累计取消
    EOP_DOWNLOAD_NON_AVALIABLE(25),	     // 累计不可用
    EOP_DOWNLOAD_IN_COMPLETE(26),        //累计失败或者不可用或者取消
    EOP_DOWNLOAD_SOURCE(27),             //下载源
    EOP_DOWNLOAD_AVG_SPEED(28),           //平均速度
    EOP_DOWNLOAD_CA_PRE_INFO(29),   //保存证书信息
    EOP_DOWNLOAD_LAST_STATE(30),   //持久化时任务最终状态
    EOP_DOWNLOAD_SSL_VERIFY_PATH(31),   //SSL验证路径
    EOP_SAVING_PATH(201),    //存储路径信息
    EOP_SAVING_FREE_STORAGE(202),   //存储空间的刷新
    EOP_EVENT_JSON(302),      //下载后续处理回调传递JSON信息
    /**
     * Declared after EOP_EVENT_JSON although its code 203 is lower; order in the list does not
     * follow code order.
     */
    EOP_SAVING_CONFIG(203); //通知保存配置文件
    
    /**
     * Every constant passes its own code, so -1 is never seen once construction finishes.
     */
    private int intValue = -1;
    private DownloadParameter(int value)
    {
    	intValue = value;
    }
    public int getValue()
    {
    	return intValue;
    }
}
