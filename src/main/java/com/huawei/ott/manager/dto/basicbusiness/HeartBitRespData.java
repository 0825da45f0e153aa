/*
 * Reads a response node into three kinds of data: a nested parameters block, a list of reminder
 * contents, and plain string values under the keys uservalid, nextcallinterval, channelversion and
 * six other version keys. It also keeps a pid string through the ResponseEntity getter and setter.
 * parseSelf makes one pass over the node's direct children. It sends parameters to ParametersResp
 * and each reminderContent item to ReminderContent, and it puts every other child's text into a
 * name-to-text map that is read afterwards to fill the string fields.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.multiscreen.ReminderContent;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HeartBitRespData implements ResponseEntity {

    /**
	 * serial id
	 */
	private static final long serialVersionUID = 1404741938997175097L;
	/**
	 * The string fields below hold raw element text as read by parseSelf, with no conversion; each
	 * is null when its element was absent in the last parse.
	 */
	private String mStrUservalid;
	private String mStrNextcallinterval;
	private String mStrChannelversion;
	/**
	 * Replaced with a new ParametersResp only when a parameters child is present, so otherwise it
	 * keeps its earlier value, or null.
	 */
	private ParametersResp mDataParameters;
	/**
	 * Likewise replaced only when a reminderContents child appears; an empty reminderContents
	 * element yields an empty list rather than null.
	 */
	private ArrayList<ReminderContent> mArrReminderContents;
	private String mStrFavoversion;
	private String mStrLockversion;
	private String mStrBookmarkversion;
	private String mStrProfileversion;
    private String mStrPvrversion;
    private String mStrPpvversion;
	private String pid;
 
	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getStrUservalid() {
		return mStrUservalid;
	}

	public void setStrUservalid(String mStrUservalid) {
		this.mStrUservalid = mStrUservalid;
	}

	public String getStrNextcallinterval() {
		return mStrNextcallinterval;
	}

	public void setStrNextcallinterval(String mStrNextcallinterval) {
		this.mStrNextcallinterval = mStrNextcallinterval;
	}
	
	public String getmStrChannelversion() {
		return mStrChannelversion;
	}

	public void setStrChannelversion(String mStrChannelversion) {
		this.mStrChannelversion = mStrChannelversion;
	}

	public ParametersResp getDataParameters() {
		return mDataParameters;
	}

	public void setDataParameters(ParametersResp mDataParameters) {
		this.mDataParameters = mDataParameters;
	}

	public ArrayList<ReminderContent> getArrReminderContents() {
		return mArrReminderContents;
	}

	public void setArrReminderContents(
			ArrayList<ReminderContent> mArrReminderContents) {
		this.mArrReminderContents = mArrReminderContents;
	}

    public String getmStrFavoversion() {
        return mStrFavoversion;
    }

    public void setmStrFavoversion(String mStrFavoversion) {
        this.mStrFavoversion = mStrFavoversion;
    }

    public String getmStrLockversion() {
        return mStrLockversion;
    }

    public void setmStrLockversion(String mStrLockversion) {
        this.mStrLockversion = mStrLockversion;
    }

    public String getmStrBookmarkversion() {
        return mStrBookmarkversion;
    }

    public void setmStrBookmarkversion(String mStrBookmarkversion) {
        this.mStrBookmarkversion = mStrBookmarkversion;
    }

    public String getmStrProfileversion() {
        return mStrProfileversion;
    }

    public void setmStrProfileversion(String mStrProfileversion) {
        this.mStrProfileversion = mStrProfileversion;
    }

    /**
     * @return the mStrPvrversion
     */
    public String getmStrPvrversion() {
        return mStrPvrversion;
    }

    /**
     * @param mStrPvrversion the mStrPvrversion to set
     */
    public void setmStrPvrversion(String mStrPvrversion) {
        this.mStrPvrversion = mStrPvrversion;
    }

    /**
     * @return the mStrPpvversion
     */
    public String getmStrPpvversion() {
        return mStrPpvversion;
    }

    /**
     * @param mStrPpvversion the mStrPpvversion to set
     */
    public void setmStrPpvversion(String mStrPpvversion) {
        this.mStrPpvversion = mStrPpvversion;
    }

    @Override
	public void parseSelf(Node node) {
		
        // Collects the text of children that are neither parameters nor reminderContents, keyed by
        // node name. A repeated name keeps the last text seen, and whitespace text nodes land
        // under the key #text, which no lookup below reads.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        
        NodeList childrenNodeList = node.getChildNodes();
        
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            // Names are compared case-sensitively here, unlike the case-insensitive matching in
            // GetContentInfoRespData, so an element named Parameters would go into the map
            // instead.
            if (childNode.getNodeName().equals("parameters")) {
                mDataParameters = new ParametersResp();
                mDataParameters.parseSelf(childrenNodeList.item(i));
            } else if (childNode.getNodeName().equals("reminderContents")) {
                mArrReminderContents = new ArrayList<ReminderContent>();
                NodeList listNodeList = childNode.getChildNodes();
                for (int j = 0; j < listNodeList.getLength(); j ++) {
                    // Only children named exactly reminderContent are parsed; any other child of
                    // reminderContents is skipped.
                    if (listNodeList.item(j).getNodeName().equals("reminderContent")) {
                        ReminderContent tempRemindFile = new ReminderContent();
                        tempRemindFile.parseSelf(listNodeList.item(j));
                        mArrReminderContents.add(tempRemindFile);
                    }
                }
            } else {
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
            }
        }
        
        // Every string field is reassigned on each parse, so a key missing from this response sets
        // its field to null, even if an earlier parse had filled it.
        mStrUservalid = paraValueMap.get("uservalid");
        mStrNextcallinterval = paraValueMap.get("nextcallinterval");
        mStrChannelversion = paraValueMap.get("channelversion");
        mStrFavoversion = paraValueMap.get("favoversion");
        mStrLockversion = paraValueMap.get("lockversion");
        mStrBookmarkversion = paraValueMap.get("bookmarkversion");
        mStrProfileversion = paraValueMap.get("profileversion");
        mStrPvrversion = paraValueMap.get("pvrversion");
        mStrPpvversion = paraValueMap.get("ppvversion");
        
        
    }

}
