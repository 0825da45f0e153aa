/*
 * Turns a password check into a CheckPasswordReq fragment holding the password and a numeric type;
 * uid is stored and returned but never written to the request.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class CheckPasswordReqData implements RequestEntity {

    private static final long serialVersionUID = -8987253362383123004L;
    
    private String mStrPassword;
    
    private String uid;
    
    /**
     * Defaults to 0 when setType is never called, and envelopSelf always emits it, so an unset
     * type goes out as <type>0</type>.
     */
    private int type;
    
    public CheckPasswordReqData(){
    	
    }
    public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * Sets only the password; type stays 0 and uid stays null.
	 */
	public CheckPasswordReqData(String strPassword){
    	mStrPassword = strPassword;
    }
    
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getmStrPassword() {
        return mStrPassword;
    }

    public void setmStrPassword(String mStrPassword) {
        this.mStrPassword = mStrPassword;
    }

    @Override
    public String envelopSelf() {
        return "<CheckPasswordReq>" +
                "<password>" + mStrPassword + "</password>"+
                "<type>"+type+"</type>"+
                "</CheckPasswordReq>";
    }
}
