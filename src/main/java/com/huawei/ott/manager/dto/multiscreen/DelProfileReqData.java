/*
 * Wraps one profile id, given at construction and changeable through setStrId, into the XML body
 * of a profile delete request.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class DelProfileReqData implements RequestEntity {
	private static final long serialVersionUID = -4544296223811112730L;
	private String mStrId;
	
	public DelProfileReqData(String id) {
		super();
		this.mStrId = id;
	}


	/**
	 * @return the mStrId
	 */
	public String getStrId()
	{
		return mStrId;
	}


	/**
	 * @param id the mStrId to set
	 */
	public void setStrId(String id)
	{
		this.mStrId = id;
	}

	@Override
	public String envelopSelf() {
	     // Unlike the catalog requests, no line break follows the closing tag.
	     return "<DelProfileReq>\r\n"
			+"<id>"+this.mStrId+"</id>\r\n"
			+"</DelProfileReq>";
	}
	

}
