/*
 * Holds paging data for a feed: start index, page size and total count from its OpenSearch
 * elements, and the previous, self and next page URLs picked from its links by rel value. The Feed
 * constructor fills both groups. The no-arg constructor leaves the counts at 0 and the URLs null
 * for the setters to fill.
 */
package com.huawei.ott.facade.entity.atom;

import android.text.TextUtils;

import com.huawei.ott.facade.entity.openSearch.OpenSearch_itemsPerPage;
import com.huawei.ott.facade.entity.openSearch.OpenSearch_startIndex;
import com.huawei.ott.facade.entity.openSearch.OpenSearch_totalResults;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分页辅助信息
 * 
 */
public class Page implements Serializable {
    
    private static final long serialVersionUID = 5729797400139117398L;
    
    /**
     * All three counts stay 0 when the feed lacks the matching OpenSearch element or its text is
     * not plain digits.
     */
    private int startIndex;  //开始序号
    private int pageSize;    //每页显示的数量
    private int totalCount;  //总数量
        
    

    public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Each URL stays null unless fillLink sees a link whose rel is prev, self or next.
	 */
	private String previousPageURL;
    private String selfPageURL;
    private String nextPageURL;

    public Page() {
        
    }
    
    /**
     * 构造函数:根据OpenSearch填充起始、分页数、总量等信息
     * @param feed 报文模型
     */
    public Page(Feed feed) {
        // feed must be non-null, since both steps read from it directly; counts and links are
        // filled independently of each other.
        fillCount(feed);
        fillLink(feed.getLink());
    }
    
    /**
     * 填充总量、分页信息
     * @param feed
     */
    private void fillCount(Feed feed) {
        OpenSearch_itemsPerPage pageSizeModel = feed.getOpenSearch_itemsPerPage();
        OpenSearch_startIndex startIndexModel = feed.getOpenSearch_startIndex();
        OpenSearch_totalResults totalCountModel = feed.getOpenSearch_totalResults();
        
        if (pageSizeModel != null) {
            this.pageSize = convert2int(pageSizeModel.getTextval(), 0);
        }
        
        if (startIndexModel != null) {
            this.startIndex = convert2int(startIndexModel.getTextval(), 0);
        }
        
        if (totalCountModel != null) {
            this.totalCount = convert2int(totalCountModel.getTextval(), 0);
        }
    }
    
    /**
     * 由字符串转为int型数值 -为空或不是纯数字时返回默认值
     * @return 返回数据
     */
    private int convert2int(String intStr, int defaultValue) {
        // isDigitsOnly rejects signs, spaces and decimals, so "-1", " 10" or "2.5" all give
        // defaultValue; a digit string past the int range, such as "3000000000", still reaches
        // parseInt and throws NumberFormatException.
        if (TextUtils.isEmpty(intStr) || !TextUtils.isDigitsOnly(intStr)) {
            return defaultValue;
        } else {
            return Integer.parseInt(intStr);
        }
    }
   
    /**
     * 填充链接
     * @param linkList
     */
    private void fillLink(ArrayList<Link> linkList) {
        // A null or empty list leaves all three URLs unchanged.
        if (linkList == null || linkList.isEmpty()) {
            return ;
        }
        
        // Matches are counted, not tracked per rel, so the loop stops at the third matching link;
        // a repeated rel overwrites the earlier URL and still counts.
        int caseCount = 0; //拟捡查项目数 -当三个链接都填充即终止捡查
        for (Link lnk : linkList) {
            String tmpRelate = lnk.getRel();
            if ("prev".equals(tmpRelate)) {
                this.previousPageURL = lnk.getHref();
                caseCount++;
            } else if ("self".equals(tmpRelate)) {
                this.selfPageURL = lnk.getHref();
                caseCount++;
            } else if ("next".equals(tmpRelate)) {
                this.nextPageURL = lnk.getHref();
                caseCount++;
            }
            
            if (caseCount >= 3) {
                break;
            }
        }
    }

    public String getPreviousPageURL() {
        return previousPageURL;
    }

    public void setPreviousPageURL(String previousPageURL) {
        this.previousPageURL = previousPageURL;
    }

    public String getSelfPageURL() {
        return selfPageURL;
    }

    public void setSelfPageURL(String selfPageURL) {
        this.selfPageURL = selfPageURL;
    }

    public String getNextPageURL() {
        return nextPageURL;
    }

    public void setNextPageURL(String nextPageURL) {
        this.nextPageURL = nextPageURL;
    }
    
    /**
     * Only the three URLs are printed; the counts are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        
        sb.append("previousPageURL: ").append(this.previousPageURL).append(',');
        sb.append("selfPageURL: ").append(this.selfPageURL).append(',');
        sb.append("nextPageURL: ").append(this.nextPageURL);

        return sb.toString();
    }

}
