/*
 * Builds a ScoreContentReq XML fragment that rates one content item, writing contentid,
 * contenttype and score each on its own CRLF-terminated line. All three elements are always
 * present, and a null field appears as the text null. The score is passed as text exactly as set.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class ScoreContentReqData implements RequestEntity
{

	private static final long serialVersionUID = 7706799052726157618L;
	private String mStrContentid;
	private String mStrContentType;
	private String mStrScore;
	public String getmStrContentid()
	{
		return mStrContentid;
	}
	public String getmStrContentType()
	{
		return mStrContentType;
	}
	public String getmStrScore()
	{
		return mStrScore;
	}
	public void setmStrContentid(String mStrContentid)
	{
		this.mStrContentid = mStrContentid;
	}
	public void setmStrContentType(String mStrContentType)
	{
		this.mStrContentType = mStrContentType;
	}
	public void setmStrScore(String mStrScore)
	{
		this.mStrScore = mStrScore;
	}
	@Override
	public String envelopSelf()
	{
		return "<ScoreContentReq>\r\n"
				+"<contentid>"+mStrContentid+"</contentid>\r\n"
				+"<contenttype>"+mStrContentType+"</contenttype>\r\n"
				+"<score>"+mStrScore+"</score>\r\n"
				+"</ScoreContentReq>\r\n";
	}

}
