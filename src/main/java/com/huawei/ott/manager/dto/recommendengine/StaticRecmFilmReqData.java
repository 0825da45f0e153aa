/*
 * Builds a StaticRecmFilmReq XML fragment from a count and an offset, both kept as strings and set
 * through the setters before envelopSelf is called.
 */
package com.huawei.ott.manager.dto.recommendengine;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class StaticRecmFilmReqData implements RequestEntity
{
	private static final long serialVersionUID = -8811513481982023301L;
	private String mStrCount;
    private String mStrOffset;
    
	public String getStrCount() {
		return mStrCount;
	}

	public String getStrOffset() {
		return mStrOffset;
	}

	public void setStrCount(String mStrCount) {
		this.mStrCount = mStrCount;
	}

	public void setStrOffset(String mStrOffset) {
		this.mStrOffset = mStrOffset;
	}

	public String envelopSelf()
    {
        // Both elements are always emitted, and string concatenation writes an unset field as
        // null; count 10 and offset 0 give four lines: the root tag, count 10, offset 0 and the
        // closing root tag.
        String message = 
            "<StaticRecmFilmReq>\r\n"
                +"<count>"+mStrCount+"</count>\r\n"
                +"<offset>"+mStrOffset+"</offset>\r\n"
            +"</StaticRecmFilmReq>\r\n";

        return message;
    }
}
