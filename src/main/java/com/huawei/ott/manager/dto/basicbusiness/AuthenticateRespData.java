/*
 * Response entity for authentication, filled from a DOM node by parseSelf and then read through
 * its getters. parseSelf walks the node's direct children once: a ca child becomes a CAInfoResp, a
 * parameters child becomes a ParametersResp, and the text of every other child goes into a map
 * keyed by element name. After the loop, fourteen string fields and the CA data are assigned from
 * that map, so each of them is overwritten on every parse and set to null when its element is
 * absent. The parameters data is replaced only when a parameters child is present, and the other
 * fields change only through their setters.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 认证响应数据结构
 */
public class AuthenticateRespData implements ResponseEntity
{

    private static final long serialVersionUID = 5674965513016028203L;

    // 返回值
    private String mStrRetcode;

    // 软件升级域
    private String mStrUpgradedomain;

    // 软件升级备域
    private String mStrUpgradedomainbackup;

    // 管理域
    private String mStrMgmtdomain;

    // 管理备域
    private String mStrMgmtdomainbackup;

    // 时间同步域
    private String mStrNtpdomain;

    // 时间同步备域
    private String mStrNtpdomainbackup;

    // 区域id
    private String mStrAreaid;

    // 定制模板名称
    private String mStrTemplatename;

    // 用户分组信息
    private String mStrUsergroup;

    // 产品包id
    private String mStrPackageid;

    // Epg目录
    private String mStrEpgurl;

    // 普通/组播
    private String mStrTransportprotocol;

    /**
     * Not read by parseSelf; it keeps whatever setStrSTBRCUsubscribed stored, or null.
     */
    private String mStrSTBRCUsubscribed;

    // 是否三重播放
    private String mStrIsTriplePlay;
    
    // 快速切频道ip
    private String mStrFccIP;
    
    /**
     * Like the triple-play and fast-channel-change fields, this one is changed only through its
     * setter; parseSelf does not assign it.
     */
    private String mStrDefaultProfile;

    // CA响应数据
    private CAInfoResp mDataCa;

    // Session id
    private String mStrSessionid;

    // 当前时间
    private String mStrCurrenttime;

    // 配置文件
    private ParametersResp mDataParameters;

    /**
     * Unbounded wildcard list that parseSelf leaves unchanged; through this type it can be read
     * but not added to, except with null.
     */
    private ArrayList<?> mArrUsers;

    /**
     * Identifier kept for the ResponseEntity getPid/setPid contract; parseSelf does not set it.
     */
    private String pid;
    
    @Override
    public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}



    public String getStrRetcode()
    {
        // Raw retcode text from the last parse, not converted to a number; null when the response
        // had no retcode element.
        return mStrRetcode;
    }

    /**
     * 与mStrRetcode配套的方法 Related to getStrRetcode<br>
     * 
     * @param mStrRetcode
     */
    public void setStrRetcode(String mStrRetcode)
    {
        this.mStrRetcode = mStrRetcode;
    }

    public String getStrUpgradedomain()
    {
        return mStrUpgradedomain;
    }

    /**
     * 与mStrUpgradedomain配套的方法 Related to getStrUpgradedomain<br>
     * 
     * @param mStrUpgradedomain
     */
    public void setStrUpgradedomain(String mStrUpgradedomain)
    {
        this.mStrUpgradedomain = mStrUpgradedomain;
    }

    public String getStrUpgradedomainbackup()
    {
        return mStrUpgradedomainbackup;
    }

    /**
     * 与mStrUpgradedomainbackup配套的方法 Related to getStrUpgradedomainbackup<br>
     * 
     * @param mStrUpgradedomainbackup
     */
    public void setStrUpgradedomainbackup(String mStrUpgradedomainbackup)
    {
        this.mStrUpgradedomainbackup = mStrUpgradedomainbackup;
    }

    public String getStrMgmtdomain()
    {
        return mStrMgmtdomain;
    }

    /**
     * 与mStrMgmtdomain配套的方法 Related to getStrMgmtdomain<br>
     * 
     * @param mStrMgmtdomain
     */
    public void setStrMgmtdomain(String mStrMgmtdomain)
    {
        this.mStrMgmtdomain = mStrMgmtdomain;
    }

    public String getStrMgmtdomainbackup()
    {
        return mStrMgmtdomainbackup;
    }

    /**
     * 与mStrMgmtdomainbackup配套的方法 Related to getStrMgmtdomainbackup<br>
     * 
     * @param mStrMgmtdomainbackup
     */
    public void setStrMgmtdomainbackup(String mStrMgmtdomainbackup)
    {
        this.mStrMgmtdomainbackup = mStrMgmtdomainbackup;
    }

    public String getStrNtpdomain()
    {
        return mStrNtpdomain;
    }

    /**
     * 与mStrNtpdomain配套的方法 Related to getStrNtpdomain<br>
     * 
     * @param mStrNtpdomain
     */
    public void setStrNtpdomain(String mStrNtpdomain)
    {
        this.mStrNtpdomain = mStrNtpdomain;
    }

    public String getStrNtpdomainbackup()
    {
        return mStrNtpdomainbackup;
    }

    /**
     * 与mStrNtpdomainbackup配套的方法 Related to getStrNtpdomainbackup<br>
     * 
     * @param mStrNtpdomainbackup
     */
    public void setStrNtpdomainbackup(String mStrNtpdomainbackup)
    {
        this.mStrNtpdomainbackup = mStrNtpdomainbackup;
    }

    public String getStrAreaid()
    {
        return mStrAreaid;
    }

    /**
     * 与mStrAreaid配套的方法 Related to getStrAreaid<br>
     * 
     * @param mStrAreaid
     */
    public void setStrAreaid(String mStrAreaid)
    {
        this.mStrAreaid = mStrAreaid;
    }

    public String getStrTemplatename()
    {
        return mStrTemplatename;
    }

    /**
     * 与mStrTemplatename配套的方法 Related to getStrTemplatename<br>
     * 
     * @param mStrTemplatename
     */
    public void setStrTemplatename(String mStrTemplatename)
    {
        this.mStrTemplatename = mStrTemplatename;
    }

    public String getStrUsergroup()
    {
        return mStrUsergroup;
    }

    /**
     * 与mStrUsergroup配套的方法 Related to getStrUsergroup<br>
     * 
     * @param mStrUsergroup
     */
    public void setStrUsergroup(String mStrUsergroup)
    {
        this.mStrUsergroup = mStrUsergroup;
    }

    public String getStrPackageid()
    {
        return mStrPackageid;
    }

    /**
     * 与mStrPackageid配套的方法 Related to getStrPackageid<br>
     * 
     * @param mStrPackageid
     */
    public void setStrPackageid(String mStrPackageid)
    {
        this.mStrPackageid = mStrPackageid;
    }

    public String getStrEpgurl()
    {
        return mStrEpgurl;
    }

    /**
     * 与mStrEpgurl配套的方法 Related to getStrEpgurl<br>
     * 
     * @param mStrEpgurl
     */
    public void setStrEpgurl(String mStrEpgurl)
    {
        this.mStrEpgurl = mStrEpgurl;
    }

    public String getStrTransportprotocol()
    {
        return mStrTransportprotocol;
    }

    /**
     * 与mStrTransportprotocol配套的方法 Related to getStrTransportprotocol<br>
     * 
     * @param mStrTransportprotocol
     */
    public void setStrTransportprotocol(String mStrTransportprotocol)
    {
        this.mStrTransportprotocol = mStrTransportprotocol;
    }

    public CAInfoResp getCaInfoData()
    {
        // Null when the last parse saw no ca child, because parseSelf assigns its local CA
        // variable unconditionally.
        return mDataCa;
    }

    /**
     * 与mDataCa配套的方法 Related to getCaInfoData<br>
     * 
     * @param mDataCa
     */
    public void setCaInfoData(CAInfoResp mDataCa)
    {
        this.mDataCa = mDataCa;
    }

    public String getStrSessionid()
    {
        return mStrSessionid;
    }

    /**
     * 与mStrSessionid配套的方法 Related to getStrSessionid<br>
     * 
     * @param mStrSessionid
     */
    public void setStrSessionid(String mStrSessionid)
    {
        this.mStrSessionid = mStrSessionid;
    }

    public String getStrCurrenttime()
    {
        // Only setStrCurrenttime changes this value; parseSelf reads no current-time entry from
        // its map.
        return mStrCurrenttime;
    }

    /**
     * 与mStrCurrenttime配套的方法 Related to getStrCurrenttime<br>
     * 
     * @param mStrCurrenttime
     */
    public void setStrCurrenttime(String mStrCurrenttime)
    {
        this.mStrCurrenttime = mStrCurrenttime;
    }

    public ParametersResp getDataParameters()
    {
        // Unlike the CA data, this keeps its previous value after a parse whose node has no
        // parameters child.
        return mDataParameters;
    }

    /**
     * 与mDataParameters配套的方法 Related to getDataParameters<br>
     * 
     * @param mDataParameters
     */
    public void setDataParameters(ParametersResp mDataParameters)
    {
        this.mDataParameters = mDataParameters;
    }

    public ArrayList<?> getArrUsers()
    {
        return mArrUsers;
    }

    /**
     * 与mArrUsers配套的方法 Related to getArrUsers<br>
     * 
     * @param arrUsers
     */
    public void setArrUsers(ArrayList<?> arrUsers)
    {
        this.mArrUsers = arrUsers;
    }

    /**
     * @return mStrIsTriplePlay
     */
    public String getStrIsTriplePlay()
    {
        return mStrIsTriplePlay;
    }

    /**
     * @param mStrIsTriplePlay 要设置的mStrIsTriplePlay
     */
    public void setStrIsTriplePlay(String mStrIsTriplePlay)
    {
        this.mStrIsTriplePlay = mStrIsTriplePlay;
    }
    
    /**
     * @return mStrFccIP
     */
    public String getStrFccIP()
    {
        return mStrFccIP;
    }

    /**
     * @param mStrFccIP 要设置的mStrFccIP
     */
    public void setStrFccIP(String mStrFccIP)
    {
        this.mStrFccIP = mStrFccIP;
    }
    
    /**
     * @return mStrDefaultProfile
     */
    public String getStrDefaultProfile()
    {
        return mStrDefaultProfile;
    }

    /**
     * @param mStrDefaultProfile 要设置的mStrDefaultProfile
     */
    public void setStrDefaultProfile(String mStrDefaultProfile)
    {
        this.mStrDefaultProfile = mStrDefaultProfile;
    }

    public String getStrSTBRCUsubscribed()
    {
        return mStrSTBRCUsubscribed;
    }

    /**
     * 与mStrSTBRCUsubscribed配套的方法 Related to getStrSTBRCUsubscribed<br>
     * 
     * @param mStrSTBRCUsubscribed
     */
    public void setStrSTBRCUsubscribed(String mStrSTBRCUsubscribed)
    {
        this.mStrSTBRCUsubscribed = mStrSTBRCUsubscribed;
    }

    @Override
    public void parseSelf(Node mNode)
    {
        // Starts as null, so a response without a ca child clears the CA data at the end of the
        // method.
        CAInfoResp CA = null;
        // Text of every other child keyed by node name; whitespace between elements also lands
        // here under "#text", and a repeated element name keeps its last text.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList children = mNode.getChildNodes();

        // Only direct children are visited; deeper elements count only through getTextContent,
        // which joins all descendant text into one string.
        for (int i = 0; i < children.getLength(); i++)
        {
            Node childNode = children.item(i);
            // A second ca child replaces the first, because CA is reassigned each time one is
            // found.
            if (childNode.getNodeName().equals("ca"))
            {
                CA = new CAInfoResp();
                // children.item(i) is the same node as childNode here.
                CA.parseSelf(children.item(i));
            }
            else if (childNode.getNodeName().equals("parameters"))
            {
                ParametersResp p = new ParametersResp();
                p.parseSelf(childNode);
                // Set right away rather than after the loop, so a node without a parameters child
                // leaves the earlier value in place.
                setDataParameters(p);
            }
            else
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }

        // Each lookup returns null for an absent element, so these assignments also clear values
        // left by any earlier parse.
        setStrRetcode(paraValueMap.get("retcode"));
        setStrUpgradedomain(paraValueMap.get("upgradedomain"));
        setStrUpgradedomainbackup(paraValueMap.get("upgradedomainbackup"));
        setStrMgmtdomain(paraValueMap.get("mgmtdomain"));
        setStrMgmtdomainbackup(paraValueMap.get("mgmtdomainbackup"));
        setStrNtpdomain(paraValueMap.get("ntpdomain"));
        setStrNtpdomainbackup(paraValueMap.get("ntpdomainbackup"));

        // Region, template, user-group and package values come from the same flat map; a nested
        // element would contribute its combined descendant text.
        setStrAreaid(paraValueMap.get("areaid"));
        setStrTemplatename(paraValueMap.get("templatename"));
        setStrUsergroup(paraValueMap.get("usergroup"));
        setStrPackageid(paraValueMap.get("packageid"));
        setStrEpgurl(paraValueMap.get("epgurl"));
        setStrTransportprotocol(paraValueMap.get("transportprotocol"));

        // Assigned after the loop, so only the last ca child counts, and null is stored when there
        // was none.
        setCaInfoData(CA);
        setStrSessionid(paraValueMap.get("sessionid"));
    }

}
