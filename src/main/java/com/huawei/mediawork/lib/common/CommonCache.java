/*
 * Chooses a writable cache directory when constructed: it tries to create a marker file under a
 * fixed external-storage path and, if that throws, falls back to the application's own cache
 * directory from the Android context. The chosen path is held in one field that callers read or
 * overwrite through the getter and setter.
 */
package com.huawei.mediawork.lib.common;

import com.huawei.mediawork.core.context.OTTLibrary;

import java.io.File;
import java.io.IOException;

/**
 * 内部cache操作类，暂不用。
 * MediaWorkOTT API Java版
 */
public class CommonCache
{
    /**
     *  缓存文件标识
     */
    protected static final String CACHE_FILE_TAG = "mediaworks_";
    
    /**
     *  系统中的默认缓存路径
     */
    protected static final String SYSTEM_CACHE_DIR = "/sdcard/cache/";
    
    /**
     * 可写的缓存路径, 默认为/sdcard/cache/
     */
    private String mCacheDir = null;
    
    public CommonCache()
    {
        File ff = new File(SYSTEM_CACHE_DIR + "test");
        try
        {
            ff.getParentFile().mkdirs();
            ff.createNewFile();
            setCacheDir(SYSTEM_CACHE_DIR);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // Reached only when creating the marker file throws; the appended slash matches the
            // form of SYSTEM_CACHE_DIR so file names can be joined straight onto it.
            setCacheDir(OTTLibrary.getInstance().getContext().getCacheDir()+"/");
        }
    }
    
    /**
     * 获得缓存路径
     * @return 返回缓存路径
     */
    public String getCacheDir()
    {
        return mCacheDir;
    }
    
    /**
     * 设置缓存路径
     * @param cacheDir 缓存路链接
     */
    public void setCacheDir(String cacheDir)
    {
        mCacheDir = cacheDir;
    }
    
    /**
     * 清除过期的缓存文件（暂未实现）
     * @param dir 缓存文件
     * @param days 保留天数
     */
    public void clearOverdueFile(File dir, int days)
    {
    }
}
