/*
 * Runs keyword searches against the EPG search address and chains two of them: search() sends a
 * VOD search and keeps the keyword and amount in inherited fields, and when that response reaches
 * runBackSearchVodForResult the returned content IDs are joined into a comma list on
 * contentDetailReqData before a channel search with the same keyword and amount is sent. searchVod
 * and searchChannel each send a single search whose response goes to its own runback method. All
 * four send paths reuse the one inherited searchListTaskUnit, replacing its message and runback
 * name before handing it to proxyManager.
 */
package com.huawei.ott.manager.impl.c2x;

import android.graphics.Bitmap;
import android.os.Handler;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.contentquery.ContentDetailReqData;
import com.huawei.ott.manager.dto.contentquery.SearchReqData;
import com.huawei.ott.manager.dto.contentquery.SearchRespData;
import com.huawei.ott.manager.impl.SearchServiceManager;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;

public class SearchC2XServiceManager extends SearchServiceManager {

	/**
	 * Comma-joined IDs of the contents in the last VOD search response; a new buffer is built on
	 * each response that carries a content list.
	 */
	private StringBuffer mStrSearchAudio;
	private StringBuffer mStrSearchChannel;

	public SearchC2XServiceManager(Handler handler) {
		this.searchHandler = handler;
	}
	
	@Override
	public void init_manager() {
		super.init_manager();
	}
	
	@Override
	public void release_manager() {
		super.release_manager();
	}

	/**
	 * Runback named by sendSearchVodResult. The total is read with Integer.parseInt, so a
	 * non-numeric total throws before the IDs are stored and before the channel search is sent.
	 */
	public void runBackSearchVodForResult(ResponseEntity respData) {
		SearchRespData searchResultData = (SearchRespData)respData;
		totalSearchVodResult = Integer.parseInt(searchResultData.getmStrContenttotal());
		// A fresh request object is made on every response, so a response without a content list
		// leaves its VOD field unset.
		contentDetailReqData = new ContentDetailReqData();
		// 获取影片id
		if (null != searchResultData.getmArrContentlist()) {
			mStrSearchAudio = new StringBuffer();
			for (Content content : searchResultData.getmArrContentlist()) {
				mStrSearchAudio.append(content.getmStrId());
				mStrSearchAudio.append(",");
			}

			// With contents "a" and "b" the loop builds "a,b,", and removing the last character
			// gives "a,b"; an empty list leaves length 0 and nothing is set.
			if (mStrSearchAudio.length() != 0) {
				mStrSearchAudio.deleteCharAt(mStrSearchAudio.length() - 1);
				//获取搜索影片ID
				contentDetailReqData.setStrVod(mStrSearchAudio.toString());
				LogUtil.log(LogUtil.DEBUG,"mStrSearchAudio:"+mStrSearchAudio.toString());
			}
		}
		// 搜索频道
		sendSearchChannelResult(mStrsearch,searchAmount);
		
	}

	/**
	 * 影片搜索之后搜索频道
	 */
	private void sendSearchChannelResult(String keyWord,int searchAmount) {
		// Channel search for the follow-up step; keyword and amount come from the fields stored by
		// sendSearchVodResult, and no order is set, unlike the VOD requests.
		SearchReqData searchReqData = new SearchReqData();
		searchReqData.setmStrsearchKey(keyWord);
		searchReqData.setmIntcontenttype("24");
		searchReqData.setmInttype(0x3FF);
		searchReqData.setmIntCount(searchAmount);
		searchReqData.setmIntOffset(0);

		RequestMessage msg = new RequestMessage();
		msg.setClazz(SearchRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(searchReqData.envelopSelf());
		
		// The URL is the EPG base URL followed directly by the SEARCH address, with no separator
		// added here.
		String url = new StringBuilder().append(MyApplication.getContext().getEpgUrl()).append(RequestAddress.getInstance().getAddress(
				RequestAddress.Address.SEARCH)).toString();
		msg.setRequestUrl(url);

		// The shared task unit is overwritten, so its response is routed to
		// runBackSearchChannelForResult by that method name.
		searchListTaskUnit.setRequestMessage(msg);
		searchListTaskUnit
				.setRunbackMethodName("runBackSearchChannelForResult");
		// A failure to queue is only printed, so no runback runs and the caller gets no result.
		try {
			proxyManager.addTaskUnit(searchListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 搜索影片在前
	 */
	private void sendSearchVodResult(String keyWord,int searchamount) {
		
		// Stored for the chained channel search; a second search() before the first response
		// arrives replaces them, and the channel search then uses the newer values.
		this.mStrsearch = keyWord;
		this.searchAmount = searchamount;

		SearchReqData searchReqData = new SearchReqData();
		searchReqData.setmStrsearchKey(mStrsearch);
		searchReqData.setmIntcontenttype("1");
		searchReqData.setmInttype(0x3FF);
		searchReqData.setmIntCount(searchAmount);
		searchReqData.setmIntOffset(0);
		// Order "1" is set only on VOD requests, here and in sendSearchVodOnly.
		searchReqData.setmStrorder("1");

		RequestMessage msg = new RequestMessage();
		msg.setClazz(SearchRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(searchReqData.envelopSelf());
		
		String url = new StringBuilder().append(MyApplication.getContext().getEpgUrl()).append(RequestAddress.getInstance().getAddress(
				RequestAddress.Address.SEARCH)).toString();
		msg.setRequestUrl(url);

		searchListTaskUnit.setRequestMessage(msg);
		// The response comes back to runBackSearchVodForResult, which starts the channel search.
		searchListTaskUnit.setRunbackMethodName("runBackSearchVodForResult");
		try {
			proxyManager.addTaskUnit(searchListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 仅搜索频道
	 */
	private void sendSearchChannelOnly(String keyWord,int searchAmount) {
		
		SearchReqData searchReqData = new SearchReqData();
		searchReqData.setmStrsearchKey(keyWord);
		searchReqData.setmIntcontenttype("24");
		searchReqData.setmInttype(0x3FF);
		searchReqData.setmIntCount(searchAmount);
		searchReqData.setmIntOffset(0);

		RequestMessage msg = new RequestMessage();
		msg.setClazz(SearchRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(searchReqData.envelopSelf());
		
		String url = new StringBuilder().append(MyApplication.getContext().getEpgUrl()).append(RequestAddress.getInstance().getAddress(
				RequestAddress.Address.SEARCH)).toString();
		msg.setRequestUrl(url);
		
		searchListTaskUnit.setRequestMessage(msg);
		// Runback name differs from the chained path, so this response is not followed by further
		// requests here.
		searchListTaskUnit.setRunbackMethodName("runBackSearchChannelForOnly");
		try {
			proxyManager.addTaskUnit(searchListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 仅搜索影片
	 */
	private void sendSearchVodOnly(String keyWord,int searchamount) {
		LogUtil.log(LogUtil.DEBUG, "sendSearchVodOnly searchamount:"+searchamount);
		SearchReqData searchReqData = new SearchReqData();
		searchReqData.setmStrsearchKey(keyWord);
		searchReqData.setmIntcontenttype("1");
		searchReqData.setmInttype(0x3FF);
		searchReqData.setmIntCount(searchamount);
		searchReqData.setmIntOffset(0);
		searchReqData.setmStrorder("1");

		RequestMessage msg = new RequestMessage();
		msg.setClazz(SearchRespData.class);
		msg.setReqeustMode(0);
		msg.setMessage(searchReqData.envelopSelf());
		
		String url = new StringBuilder().append(MyApplication.getContext().getEpgUrl()).append(RequestAddress.getInstance().getAddress(
				RequestAddress.Address.SEARCH)).toString();
		msg.setRequestUrl(url);

		searchListTaskUnit.setRequestMessage(msg);
		// The response goes to runBackSearchVodForOnly, and no channel search follows.
		searchListTaskUnit.setRunbackMethodName("runBackSearchVodForOnly");
		try {
			proxyManager.addTaskUnit(searchListTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Starts the two-step chain: VOD search first, channel search after its response.
	 */
	@Override
	public void search(String keyWord,int searchAmount) {
		sendSearchVodResult(keyWord,searchAmount);
	}

	@Override
	public void searchVod(String keyWord, int searchAmount) {
		sendSearchVodOnly(keyWord,searchAmount);
	}

	@Override
	public void searchChannel(String keyWord, int searchAmount) {
		sendSearchChannelOnly(keyWord,searchAmount);
	}


	/**
	 * Empty body: calls have no effect and no response is produced.
	 */
	@Override
	public void sendSearchVodByDirector(String keyWord, int searchamount,
			int offset, String order) {
		
	}

	/**
	 * Empty body: downloaded images passed here are ignored.
	 */
	@Override
	public void runbackDownloadImgPid(Bitmap bitmap, String pictureId, String processId) {
		
	}
}
