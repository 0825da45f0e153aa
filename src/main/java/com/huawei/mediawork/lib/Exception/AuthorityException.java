/*
 * Carries a playback-authorization failure as a checked exception, holding a reason text and a
 * program ID that are set once in the constructor and read back unchanged.
 */
package com.huawei.mediawork.lib.Exception;

/**
 * 播放鉴权过程异常
 */
public class AuthorityException extends Exception {

    private String mReason;
    
    private String mProgramId;
    
    public AuthorityException(String reason,String id){
        mReason = reason;
        mProgramId = id;
    }
    
    /**
     * 
     * 获取异常原因
     * @return
     */
    public String getReason()
    {
        return mReason;
    }
    
    /**
     * 
     * 获取节目ID
     * @return
     */
    public String getProgramId()
    {
        return mProgramId;
    }
}
