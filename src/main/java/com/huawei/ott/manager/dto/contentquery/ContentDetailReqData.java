package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * 获取内容详情请求数据
 * @ClassName: ContentDetailReqData
 */
public class ContentDetailReqData implements RequestEntity{
	private static final long serialVersionUID = -1061995700944381984L;
	private String mStrVod;//点播内容ID
	private String mStrUgcvod;
	private String mStrChannel;//频道ID
	private String mStrCategory;//目录ID
	private String mStrVas;//VASID
	private String mStrPlayBill;//节目单ID
	
	/** 
	 * 获取点播ID
	 * @return mStrVod
	 * @see ContentDetailReqData#mStrVod
	 */
	public String getStrVod() {
		return mStrVod;
	}

	/** 
	 * 获取频道ID 
	 * @return mStrChannel
	 * @see ContentDetailReqData#mStrChannel
	 */
	public String getStrChannel() {
		return mStrChannel;
	}

	/** 
	 * 获取目录ID 
	 * @return mStrCategory
	 * @see ContentDetailReqData#mStrCategory
	 */
	public String getStrCategory() {
		return mStrCategory;
	}

	/** 
	 * 获取VASID
	 * @return mStrVas
	 * @see ContentDetailReqData#mStrVas
	 */
	public String getStrVas() {
		return mStrVas;
	}

	/** 
	 * 获取节目单ID
	 * @return mStrPlayBill
	 * @see ContentDetailReqData#mStrPlayBill
	 */
	public String getStrPlayBill() {
		return mStrPlayBill;
	}

	/** 
	 * 设置点播ID
	 * @param mStrVod
	 * @see ContentDetailReqData#mStrVod
	 */
	public void setStrVod(String mStrVod) {
		this.mStrVod = mStrVod;
	}

	/** 
	 * 设置频道ID 
	 * @param mStrChannel
	 * @see ContentDetailReqData#mStrChannel
	 */
	public void setStrChannel(String mStrChannel) {
		this.mStrChannel = mStrChannel;
	}

	/** 
	 * 设置目录ID
	 * @param mStrCategory
	 * @see ContentDetailReqData#mStrCategory
	 */
	public void setStrCategory(String mStrCategory) {
		this.mStrCategory = mStrCategory;
	}

	/** 
	 * 设置VASID
	 * @param mStrVas
	 * @see ContentDetailReqData#mStrVas
	 */
	public void setStrVas(String mStrVas) {
		this.mStrVas = mStrVas;
	}

	/** 
	 * 设置节目单ID
	 * @param mStrPlayBill
	 * @see ContentDetailReqData#mStrPlayBill
	 */
	public void setStrPlayBill(String mStrPlayBill) {
		this.mStrPlayBill = mStrPlayBill;
	}

	/* (non-Javadoc)
	 * @see com.huawei.ott.manager.dto.base.RequestEntity#envelopSelf()
	 */
	public String envelopSelf() {
		// Each ID element is written only when its field is non-null and non-empty, so the request
		// carries just the IDs that were set.
		StringBuilder message = new StringBuilder();
		message.append("<ContentDetailReq>\r\n");
		//点播ID
		if(mStrUgcvod != null &&!mStrUgcvod.equals("")){
			message.append("<ugcvod>");
			message.append(mStrUgcvod);
			message.append("</ugcvod>\r\n");
		}
		if(mStrVod !=null&&!mStrVod.equals("")){
			message.append("<vod>");
			message.append(this.mStrVod);
			message.append("</vod>\r\n");
		}
		//频道ID
		if(mStrChannel !=null&&!mStrChannel.equals("")){
			message.append("<channel>");
			message.append(this.mStrChannel);
			message.append("</channel>\r\n");
		}
		
		//目录ID
		if(mStrCategory !=null&&!mStrCategory.equals("")){
			message.append("<category>");
			message.append(this.mStrCategory);
			message.append("</category>\r\n");
		}
		
		//VASID
		if(mStrVas !=null && !mStrVas.equals("")){
			message.append("<vas>");
			message.append(this.mStrVas);
			message.append("</vas>\r\n");	
		}
		//节目ID
		if(mStrPlayBill !=null&&!mStrPlayBill.equals("")){
			message.append("<playbill>");
			message.append(this.mStrPlayBill);
			message.append("</playbill>\r\n");
		}
		// With no IDs set the body is an empty ContentDetailReq element.
		message.append("</ContentDetailReq>\r\n");
		return message.toString();
	}

	public String getmStrUgcvod() {
		return mStrUgcvod;
	}

	public void setmStrUgcvod(String mStrUgcvod) {
		this.mStrUgcvod = mStrUgcvod;
	}
}
