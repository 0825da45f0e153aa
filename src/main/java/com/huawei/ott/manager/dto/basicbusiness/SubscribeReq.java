/*
 * Builds the XML body of a subscription order. envelopSelf always writes productid, continuetype
 * and businesstype. It writes each of the other string fields only when it is non-null. The price
 * objects are written by calling each PriceObject's own envelopSelf inside a priceobjects element.
 * Every element line ends with a CRLF pair. For example, with only productid P1, continuetype 0
 * and businesstype 1 set, the output is five lines: the opening SubscribeReq tag, those three
 * elements in that order, and the closing tag.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.content.PriceObject;
import com.huawei.ott.manager.dto.base.RequestEntity;

import java.util.ArrayList;

/**
 * 类名:SubscribeReq 
 * 功能:订购请求实体 
 *
 */
public class SubscribeReq implements RequestEntity {

	private static final long serialVersionUID = 556488001227803589L;

	private String mStrProductid;
	private String mStrServiceid;
	private String mStrContinuetype;
	private String mStrContentid;
	private String mStrContenttype;
	private String mStrBusinesstype;
	private String mStrFathervodid;
	private String mStrOrdermode;
	private String mStrPassword;

	/**
	 * When this is null, no priceobjects element is written. When it is an empty list, an empty
	 * priceobjects wrapper is still written.
	 */
	private ArrayList<PriceObject> mArrPriceobjects;
	
	public String getmStrProductid() {
		return mStrProductid;
	}

	public String getmStrServiceid() {
		return mStrServiceid;
	}

	public String getmStrContinuetype() {
		return mStrContinuetype;
	}

	public String getmStrContentid() {
		return mStrContentid;
	}

	public String getmStrContenttype() {
		return mStrContenttype;
	}

	public String getmStrBusinesstype() {
		return mStrBusinesstype;
	}

	public String getmStrFathervodid() {
		return mStrFathervodid;
	}

	public String getmStrOrdermode() {
		return mStrOrdermode;
	}

	public String getmStrPassword() {
		return mStrPassword;
	}

	public ArrayList<PriceObject> getmArrPriceobjects() {
		return mArrPriceobjects;
	}

	public void setmStrProductid(String mStrProductid) {
		this.mStrProductid = mStrProductid;
	}

	public void setmStrServiceid(String mStrServiceid) {
		this.mStrServiceid = mStrServiceid;
	}

	public void setmStrContinuetype(String mStrContinuetype) {
		this.mStrContinuetype = mStrContinuetype;
	}

	public void setmStrContentid(String mStrContentid) {
		this.mStrContentid = mStrContentid;
	}

	public void setmStrContenttype(String mStrContenttype) {
		this.mStrContenttype = mStrContenttype;
	}

	public void setmStrBusinesstype(String mStrBusinesstype) {
		this.mStrBusinesstype = mStrBusinesstype;
	}

	public void setmStrFathervodid(String mStrFathervodid) {
		this.mStrFathervodid = mStrFathervodid;
	}

	public void setmStrOrdermode(String mStrOrdermode) {
		this.mStrOrdermode = mStrOrdermode;
	}

	public void setmStrPassword(String mStrPassword) {
		this.mStrPassword = mStrPassword;
	}

	public void setmArrPriceobjects(ArrayList<PriceObject> mArrPriceobjects) {
		this.mArrPriceobjects = mArrPriceobjects;
	}

	@Override
	public String envelopSelf() {
		StringBuilder message = new StringBuilder();

		message.append("<SubscribeReq>\r\n");
		// productid, continuetype and businesstype are written unconditionally.
		// StringBuilder.append turns a null into the text null, so these three must be set before
		// calling.
		message.append("<productid>");
		message.append(this.mStrProductid);
		message.append("</productid>\r\n");
		
		// Optional fields are skipped only when null. An empty string still produces an empty
		// element, for example <serviceid></serviceid>.
		if(this.mStrServiceid != null) {
		    message.append("<serviceid>");
		    message.append(this.mStrServiceid);
		    message.append("</serviceid>\r\n");
		}
		
		message.append("<continuetype>");
		message.append(this.mStrContinuetype);
		message.append("</continuetype>\r\n");

		if(this.mStrContentid != null) {
		    message.append("<contentid>");
		    message.append(this.mStrContentid);
		    message.append("</contentid>\r\n");
        }

		if(this.mStrContenttype != null) {
		    message.append("<contenttype>");
		    message.append(this.mStrContenttype);
		    message.append("</contenttype>\r\n");
		}
		
		// The output keeps a fixed order: productid, serviceid, continuetype, contentid,
		// contenttype, businesstype, fathervodid, ordermode, password, then priceobjects.
		message.append("<businesstype>");
		message.append(this.mStrBusinesstype);
		message.append("</businesstype>\r\n");

		if(this.mStrFathervodid != null) {
		    message.append("<fathervodid>");
		    message.append(this.mStrFathervodid);
		    message.append("</fathervodid>\r\n");
		}

		if(this.mStrOrdermode != null) {
		    message.append("<ordermode>");
		    message.append(this.mStrOrdermode);
		    message.append("</ordermode>\r\n");
		}

		if(this.mStrPassword != null) {
		    message.append("<password>");
		    message.append(this.mStrPassword);
		    message.append("</password>\r\n");
		}
		
		// Entries are written in list order. A null entry in the list would throw
		// NullPointerException at e.envelopSelf.
		if(this.mArrPriceobjects != null) {
		    message.append("<priceobjects>\r\n");
	        for(PriceObject e : this.mArrPriceobjects) {
	            // Each PriceObject supplies its own XML fragment, and it is appended exactly as
	            // returned, with no separator added between entries.
	            message.append(e.envelopSelf());
	        }
	        message.append("</priceobjects>\r\n");
		}
       
		message.append("</SubscribeReq>\r\n");
		return message.toString();
	}
}
