/*
 * Builds the XML body of a request to delete the favourite catalog whose id is set through
 * setmStrFavoId before envelopSelf is called; the request has no other elements.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class DeleteFavoCatalogReq implements RequestEntity
{
    private static final long serialVersionUID = 1L;

    private String mStrFavoId;

    public String getmStrFavoId()
    {
        return mStrFavoId;
    }

    public void setmStrFavoId(String mStrFavoId)
    {
        this.mStrFavoId = mStrFavoId;
    }
    
    @Override
	public String envelopSelf() {
		return "<DeleteFavoCatalogReq>\r\n"
		+"<favoId>"+this.mStrFavoId+"</favoId>\r\n"
		+"</DeleteFavoCatalogReq>\r\n";
	}

}
