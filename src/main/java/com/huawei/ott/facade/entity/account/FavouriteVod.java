package com.huawei.ott.facade.entity.account;

/**
 * 获取播放单信息
 */
public class FavouriteVod
{
    /**
     * VodID
     */
	private String mVodID;
	
	/**
	 * vod名称
	 */
	private String mVodName;
	/**
     * 文件ID
     */
    private String mFileID;
	/**
	 * Method getmVodName.
	 * @return String  the mVodName
	 */
	public String getmVodName()
	{
		return mVodName;
	}
	/**
	 * Method setmVodName.
	 * @param mVodName String the mVodName to set
	 */
	public void setmVodName(String mVodName)
	{
		this.mVodName = mVodName;
	}
	/**
	 * Method getFileID.
	 * @return String  the mFileID
	 */
	public String getFileID()
	{
		return mFileID;
	}
	/**
	 * Method setFileID.
	 * @param fileID String the mFileID to set
	 */
	public void setFileID(String fileID)
	{
		mFileID = fileID;
	}
	/**
	 * Method getVodID.
	 * @return String  the mVodID
	 */
	public String getVodID()
	{
		return mVodID;
	}
	/**
	 * Method setVodID.
	 * @param vodID String the mVodID to set
	 */
	public void setVodID(String vodID)
	{
		mVodID = vodID;
	}
	
	
}
