/*
 * Turns a paged query for all feedback of a user into a GetAllFeedBackReq fragment.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * get all feedbacks req data.
 *
 */
public class GetAllFeedbackReqData implements RequestEntity
{
    private  String zoneinfo;
    private  String userid;
   	/**
   	 * begin and number set the paging window. Both default to 0 and are written as decimal text,
   	 * so begin 20 and number 10 give <begin>20</begin><num>10</num>.
   	 */
   	private  int begin;
   	private  int number;
   	
	public int getBegin() {
		return begin;
	}
	
	public void setBegin(int begin) {
		this.begin = begin;
	}
	
	public int getNumber() {
		return number;
	}
	
	public void setNumber(int number) {
		this.number = number;
	}
	
	public String getUserid() {
		return userid;
	}
	
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	public String getZoneinfo() {
		return zoneinfo;
	}
	
	public void setZoneinfo(String zoneinfo) {
		this.zoneinfo = zoneinfo;
	}
	
	
    /**
     * Elements go out as zoneinfo, userid, begin, num, and all are always present. Unlike the
     * requests that fall back to the current profile, a null userid here is written as the text
     * null.
     */
    @Override
    public String envelopSelf()
    {
        StringBuilder request = new StringBuilder("<GetAllFeedBackReq>");  
        request.append("<zoneinfo>").append(zoneinfo).append("</zoneinfo>");
        request.append("<userid>").append(userid).append("</userid>");
        request.append("<begin>").append(begin).append("</begin>");
        request.append("<num>").append(number).append("</num>");
        request.append("</GetAllFeedBackReq>");
        return request.toString();

    }    
}
