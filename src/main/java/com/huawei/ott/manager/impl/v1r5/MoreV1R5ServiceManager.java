/*
 * Sends favorite, playlist, playlist-content and lock requests to the backend and reports each
 * outcome to the UI handler as a Message with a negative `what` code. Each public request builds a
 * request DTO and passes it to the inherited `createTaskAndExcute`, naming a `runBack…` callback
 * and an optional tag string that the callback reads back through `getPid()`. Callbacks update the
 * shared lists (`playlists`, `coverResIDList`, favorites and playlist-content lists) before or
 * after posting. Loading playlists chains several steps: one content query per playlist fills a
 * cover list, a counter detects the last reply, and a detail query follows. The flags
 * `isComeFromPlayListContent` and `isComeFromPlayer` decide how `runBackContentDetail` treats the
 * next detail reply.
 */
package com.huawei.ott.manager.impl.v1r5;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.facade.entity.account.PlayList;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.contentquery.ContentDetailRespData;
import com.huawei.ott.manager.dto.multiscreen.FavoriteManagementReqData;
import com.huawei.ott.manager.dto.multiscreen.FavoriteManagementRespData;
import com.huawei.ott.manager.dto.multiscreen.GetFavoriteReqData;
import com.huawei.ott.manager.dto.multiscreen.GetFavoriteRespData;
import com.huawei.ott.manager.dto.multiscreen.LockManagementReq;
import com.huawei.ott.manager.dto.multiscreen.LockManagementResp;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentManagementReq;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentManagementResp;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentQueryReq;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentQueryResp;
import com.huawei.ott.manager.dto.multiscreen.PlayListManagementReq;
import com.huawei.ott.manager.dto.multiscreen.PlayListManagementResp;
import com.huawei.ott.manager.dto.multiscreen.PlayListQueryResp;
import com.huawei.ott.manager.impl.MoreServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.RequestAddress;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The two boolean flags are single fields, so `runBackContentDetail` acts on whatever values they
 * hold when its reply arrives.
 */
public class MoreV1R5ServiceManager extends MoreServiceManager{
	private static final String TAG = "MoreV1R5ServiceManager";
	/**
	 * Rating ids kept in step with `favoritesNameList`; recreated on each non-empty favorites
	 * reply and filled when the matching detail reply arrives.
	 */
	private ArrayList<Integer> favoritesLevelList;
	/**
	 * Set to true just before a playlist path calls `getContentDetail`, and cleared by
	 * `runBackContentDetail`; while false, a detail reply is treated as favorites data.
	 */
	private boolean isComeFromPlayListContent = false;
	/**
	 * Counts content-query replies during cover gathering; reset to 0 once it equals
	 * `playlists.size()`.
	 */
	private int getCoverCompleteNum;
	/**
	 * Set by every `getPlayListContent` call; when true, the next detail reply skips `initImg` and
	 * clears the flag.
	 */
	private boolean isComeFromPlayer = false;
	
	/**
	 * The type map is static and initialised before any constructor runs, so these puts never hit
	 * null; each new instance re-puts the same pairs, which leaves the map unchanged.
	 */
	public MoreV1R5ServiceManager(Handler handler) {
		coverResIDList = new ArrayList<String>();
		playlistContentIDs = new ArrayList<String>();
		playlistContentNames = new ArrayList<String>();
		this.moreHandler = handler;
		// Callers pass these numeric string codes as `contentType`; for example, "10" is sent as
		// "VOD". Any code not listed here makes `get` return null.
		v1r5TypeMap.put("0","VIDEO_VOD");
	    v1r5TypeMap.put("1","VIDEO_CHANNEL");
	    v1r5TypeMap.put("2","AUDIO_CHANNEL");
	    v1r5TypeMap.put("4","AUDIO_VOD");
	    v1r5TypeMap.put("5","WEB_CHANNEL");
	    v1r5TypeMap.put("10","VOD");
	    v1r5TypeMap.put("100","VAS");
	    v1r5TypeMap.put("300","PROGRAM");
	    v1r5TypeMap.put("441","TELEPLAY_VOD");
	    v1r5TypeMap.put("484","CREDIT_VOD");
	    v1r5TypeMap.put("529","CHANNEL");
	    v1r5TypeMap.put("676","TVOD");
	    v1r5TypeMap.put("9999","MIX");
	}
    /**
     * get user's favorite list
     * @param contentType
     */
    @Override
    public void getFavoriteList(String contentType){
    	// The numeric code is translated through `v1r5TypeMap` first, so an unknown code sends a
    	// null content type.
    	GetFavoriteReqData reqData = new GetFavoriteReqData();
    	reqData.setStrContentType(v1r5TypeMap.get(contentType));
    	sendGetFavoriteRequest(reqData);
    }
    
    /**
     * user's favorite backgroud task
     * @param respData
     */
    public void runBackGetFavorite(ResponseEntity respData){
    	// A null response is handled like a null list (`what` -10201). An empty list gives -10200
    	// with `arg1` -1010. A non-empty list sends no message here: the ids are joined as "a,b,"
    	// and the detail reply later posts -10200 through `runBackContentDetail`.
    	GetFavoriteRespData responseData = (GetFavoriteRespData)respData;
    	ArrayList<MediaInterface> contentList = null == responseData ? null : responseData.getArrFavoList();
    	Message msg = moreHandler.obtainMessage();
    	if(contentList != null && contentList.size()>0){
    		// The three favorites lists are replaced rather than cleared, so names and levels from
    		// an earlier query are not appended to.
    		favoritesIDList = new ArrayList<String>();
    		favoritesNameList = new ArrayList<String>();
    		favoritesLevelList = new ArrayList<Integer>();
    		StringBuilder idSB = new StringBuilder();
    		int size = contentList.size();
    		for(int i = 0; i < size;i++){
    			MediaInterface tmpMediaInterface = contentList.get(i);
    			String id = tmpMediaInterface.getmStrId();
    			idSB.append(id + ",");
    			favoritesIDList.add(id);
    		}
    		// Each element appends at least a comma, so this check passes whenever the list was
    		// non-empty.
    		if (idSB.length() != 0) {
				getContentDetail(idSB.toString());
			}
    	}else{
    		msg.what = -10200;
    		msg.arg1 = -1010;
    		if(contentList == null){
    			msg.what = -10201;
    		}
    		msg.sendToTarget();
    	}
    }

    /**
     * remove user's favorite media
     * @param index
     */
    @Override
    public void removeFavorite(int index) {
    	// The index refers to `favoritesIDList` from the last favorites reply; an index outside it
    	// throws `IndexOutOfBoundsException`. Type "0" is mapped to "VIDEO_VOD".
    	String id = favoritesIDList.get(index);
    	sendFavoriteManagementRequest("DELETE", id, "0");
    }

	@Override
	public void removeFavorite(String index, String uid, String cid) {
	}
	
    /**
     * send user's favorite management
     * @param action
     * @param id
     * @param contentType
     */
    private void sendFavoriteManagementRequest(String action,String id,String contentType){
    	// `contentType` goes through `v1r5TypeMap`; the reply is routed to the callback named
    	// `runBackFavoriteManagement`.
    	FavoriteManagementReqData reqData = new FavoriteManagementReqData();
    	reqData.setStrAction(action);
    	reqData.setStrContentId(id);
    	reqData.setStrContentType(v1r5TypeMap.get(contentType));
        super.createTaskAndExcute(reqData, TaskUnitRunnable.class, FavoriteManagementRespData.class, 0, RequestAddress.Address.FAVOURITE_MANAGEMENT, "runBackFavoriteManagement", null);
    }
    
    
    /**
     * get content detail's backgroud task.
     * @param respData 
     */
    public void runBackContentDetail(ResponseEntity respData) {
    	// The detail reply is shared by the favorites path and both playlist paths;
    	// `isComeFromPlayListContent` picks the handler and the `what` code.
    	ContentDetailRespData responseData = (ContentDetailRespData)respData;
    	Message msg = moreHandler.obtainMessage();
    	ArrayList<MediaInterface> oldContents = responseData.getArrVodlist();
		if (isComeFromPlayListContent) {
			isComeFromPlayListContent = false;
			treatWithContentFromPlayList(oldContents,msg);
			// `what` is set after the helper returns because the helpers only fill `arg1`, `obj`
			// and the bundle.
			msg.what = -1011;
		}else{
			treatWithContentFromFavorite(oldContents,msg);
			msg.what = -10200;
		}
		msg.sendToTarget();
		// `isComeFromPlayer` is cleared only here, so it affects exactly the next detail reply
		// after it is set.
		if (!isComeFromPlayer) {
			initImg(oldContents);
		}else {
			isComeFromPlayer = false;
		}
    }
    
    /**
     * if comes from playlist treat with content.
     * @param oldContents
     * @param msg
     */
    private void treatWithContentFromPlayList(ArrayList<MediaInterface> oldContents,Message msg){
    	// Every element is cast to `Vod`, so any other `MediaInterface` type throws
    	// `ClassCastException`. An empty reply sends `arg1` -1010 with no bundle.
    	int size = oldContents.size();
    	// Each reply starts fresh lists, so names and ids reflect only this query.
    	playlistContentNames = new ArrayList<String>();
    	playlistContentIDs = new ArrayList<String>();
    	for (int i = 0; i < size; i++) {
			Vod tmpVod = (Vod) oldContents.get(i);
			playlistContentNames.add(tmpVod.getmStrName());
			playlistContentIDs.add(tmpVod.getmStrId());
		}
    	if (playlistContentIDs.size() == 0) {
    		msg.arg1 = -1010;
		}else {
			Bundle bundle = new Bundle();
	    	bundle.putStringArrayList("Playlist_Content_ID_List", playlistContentIDs);
	    	bundle.putStringArrayList("Playlist_Content_Name_List", playlistContentNames);
			msg.setData(bundle);
		}
    }
    
    /**
     * if comes from favorite treat with content.
     * @param oldContents
     * @param msg
     */
    private void treatWithContentFromFavorite(ArrayList<MediaInterface> oldContents,Message msg){
    	// Names and levels are appended in the order of the detail reply, while the ids came from
    	// the favorites reply. The three lists line up only if both replies list the same items in
    	// the same order.
    	ArrayList<Content> contents = encapsulateContent(oldContents);
		int size = contents.size();
		for (int i = 0; i < size; i++) {
			favoritesNameList.add(contents.get(i).getmStrName());
			favoritesLevelList.add(contents.get(i).getmIntRatingId());
		}
		// `obj` carries the live `favoritesNameList` object, and the bundle carries the id and
		// level lists under fixed keys.
		msg.obj = favoritesNameList;
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("Favorites_File_ID_List", favoritesIDList);
		bundle.putIntegerArrayList("Favorites_File_Level_List", favoritesLevelList);
		msg.setData(bundle);
    }
    
    /**
     * encapsulate content entity from the entity of vod
     * @param oldContent
     * @return content list
     */
    private ArrayList<Content> encapsulateContent(ArrayList<?> oldContent){
    	// A null input returns null; otherwise each element must be a `Vod`. Its rating string is
    	// parsed with `Integer.parseInt`, so "3" becomes 3, and a null or non-numeric rating
    	// throws `NumberFormatException`.
    	if (oldContent != null) {
    		ArrayList<Content> contentList = new ArrayList<Content>();
    		int size = oldContent.size();
    		for (int i = 0; i < size; i++) {
    			Vod vod = (Vod) oldContent.get(i);
	    		Content content = new Content();
	    		content.setmStrId(vod.getmStrId());
	    		content.setmStrName(vod.getmStrName());
	    		// `String.valueOf(0)` gives "0", the same type code used for favorites and
	    		// playlist items elsewhere in this class.
	    		content.setmStrType(String.valueOf(0));
	    		content.setmIntRatingId(Integer.parseInt(vod.getmStrRatingid()));
	    		contentList.add(content);
			}
    		return contentList;
    	}else {
    		return null;
		}
    }
    
    /**
     * get playlist
     */
    @Override
    public void getPlaylist() {
    	// Sends a query with no request body; `runBackGetPlaylist` receives the reply.
    	super.createTaskAndExcute(null, TaskUnitRunnable.class, PlayListQueryResp.class, 1, RequestAddress.Address.PLAY_LIST_QUERY, "runBackGetPlaylist", null);
	}
    /**
     * get new add playlist id
     */
    private void getNewAddPlayListId(){
    	// Uses the same query as `getPlaylist` but routes the reply to
    	// `runbackGetNewAddPlayListId`; it is called only after a successful ADD.
    	super.createTaskAndExcute(null, TaskUnitRunnable.class, PlayListQueryResp.class, 1, RequestAddress.Address.PLAY_LIST_QUERY, "runbackGetNewAddPlayListId", null);
    }
    
    /**
     * get the id of new added playlist background task
     * @param respData
     */
    public void runbackGetNewAddPlayListId(ResponseEntity respData){
    	// Finds the added id by removing the old ids from the reply's first old-size+1 ids.
    	// Example: old [A,B] and reply [C,A,B] give respIds [C,A,B] and tempIds [A,B], so the
    	// result is C. `removeAll` matches by value, so position does not matter. If `playlists`
    	// is null, the first reply id is sent.
    	PlayListQueryResp responseData =(PlayListQueryResp)respData;
    	if (responseData != null && responseData.getmIntRetcode()==0) {
			Message msg = moreHandler.obtainMessage();
			msg.what = -10300;
			ArrayList<PlayList> tempList = responseData.getmArrPlaylists();
			ArrayList<String> respIds = new ArrayList<String>();
			ArrayList<String> tempIds = new ArrayList<String>();
			for (int i = 0; i < tempList.size(); i++) {
				respIds.add(tempList.get(i).getmStrPlaylistId());
				// The break comes after the add, so `respIds` holds one more entry than `tempIds`
				// and the new id can be among them.
				if (playlists != null && i == playlists.size()) {
					break;
				}
				if (playlists != null) {
					tempIds.add(playlists.get(i).getmStrPlaylistId());
				}
			}
			respIds.removeAll(tempIds);
			msg.obj = respIds.get(0);
			msg.sendToTarget();
	    	// `playlists` is replaced only after the message is posted, because the loop above
	    	// needed the old list.
	    	playlists = responseData.getmArrPlaylists();
		}
    	else {
			moreHandler.sendEmptyMessage(-99);
		}
    }
    
    /**
     * get palylist's background task.
     * @param respData
     */
    public void runBackGetPlaylist(ResponseEntity respData){
    	// A non-empty list starts cover gathering and posts nothing yet; -100 is sent by
    	// `getConverPage` later. An empty or null list is replaced with an empty `ArrayList`, so
    	// later index and size calls see a non-null list.
    	PlayListQueryResp responseData =(PlayListQueryResp)respData;
     	if (responseData != null && responseData.getmIntRetcode()==0) {
     		playlists = responseData.getmArrPlaylists();
     		if (playlists != null && playlists.size() != 0) {
     			getPlayListCoverID(playlists); 
     		}else {
				playlists = new ArrayList<PlayList>();
     			Message msg = moreHandler.obtainMessage();
     			msg.what = -100;
     			msg.arg1 = -1010;
     			msg.sendToTarget();
			}
		}else {
			moreHandler.sendEmptyMessage(-99);
		}
    }
    
    /**
     * get playlist cover id
     * @param playLists
     */
    private void getPlayListCoverID(ArrayList<PlayList> playLists){
    	// The list is padded with one null per playlist so that `getConverPage` can `set` any slot
    	// in whatever order the replies come. Playlists without a cover keep null.
    	coverResIDList.clear();
    	int size = playLists.size();
    	for (int i = 0; i < size; i++) {
    		coverResIDList.add(null);
			// Each call overwrites `currentPlayListID` and `isComeFromPlayer`, so after the loop
			// they hold the last playlist's id and false.
			getPlayListContent(playLists.get(i).getmStrPlaylistId(), true,false);
		}
    }
    
    /**
     * get playlist content
     * @param playlistID
     * @param isComeFromPlayList
     * @param isComeFromPlayer
     */
    @Override
    public void getPlayListContent(String playlistID,boolean isComeFromPlayList,boolean isComeFromPlayer){
    	this.isComeFromPlayer = isComeFromPlayer;
    	currentPlayListID = playlistID; 
    	PlayListContentQueryReq playListContentQueryReq = new PlayListContentQueryReq();
    	playListContentQueryReq.setmStrPlaylistId(playlistID);
    	// The tag is "flag:id", for example "true:p7". The callback splits it on ':' and reads
    	// only the first two parts, so an id that contains ':' comes back cut at its first colon.
    	String pids = isComeFromPlayList+ ":"+playlistID;
    	getPlayListContent(playListContentQueryReq,pids);
    }
    
    /**
     * get the content of playlist
     * @param playListContentQueryReq
     * @param pid
     */
    private void getPlayListContent(PlayListContentQueryReq playListContentQueryReq,String pid){
    	// The tag goes as the last argument, which `runBackGetPlayListContent` reads back with
    	// `getPid()`.
    	super.createTaskAndExcute(playListContentQueryReq, TaskUnitRunnable.class, PlayListContentQueryResp.class, 0, RequestAddress.Address.PLAY_LIST_CONTENT_QUERY, "runBackGetPlayListContent", pid);
    }

    /**
     * get palylist content's background task.
     * @param respData
     */
    public void runBackGetPlayListContent(ResponseEntity respData) {
    	// In the cover path a successful reply posts nothing from here; `getConverPage` posts once
    	// all playlists have replied.
    	PlayListContentQueryResp playListContentQueryResp = (PlayListContentQueryResp)respData;
    	Message msg = moreHandler.obtainMessage();
    	if (playListContentQueryResp.getmIntRetcode() == 0) {
	    		String[] pids = playListContentQueryResp.getPid().split(":");
	    		boolean isComeFromPlayList = Boolean.parseBoolean(pids[0]);
	    		String playListID = pids[1];
	    		if (isComeFromPlayList) {
	        		getConverPage(playListContentQueryResp,playListID);
	    		}else {
	    			getSingleContent(msg, playListContentQueryResp); 
				}
		}else {
			String[] pids = playListContentQueryResp.getPid().split(":");
			if (Boolean.parseBoolean(pids[0])) {
				// A failed reply still counts toward cover completion. Without this, one failing
				// playlist would keep `getCoverCompleteNum` below `playlists.size()`, and -100
				// would never be sent.
				getConverPage(playListContentQueryResp, pids[1]);
			}
			msg.what = -1012;
			msg.sendToTarget();
		}
    }
    
    /**
     * get the cover page for playlists
     * @param playListContentQueryResp
     * @param playListID
     */
    private void getConverPage(PlayListContentQueryResp playListContentQueryResp,String playListID){
    	// Covers are matched to playlists by id rather than by arrival order, and each slot takes
    	// the id of the first content in that playlist's reply.
    	getCoverCompleteNum++;
    	ArrayList<MediaInterface> contents = playListContentQueryResp.getmArrContents();
    	if(contents != null && contents.size() != 0){
    		int listSize = playlists.size();
    		for (int i = 0; i < listSize; i++) {
    			if (playlists.get(i).getmStrPlaylistId().equals(playListID)) {
					coverResIDList.set(i,  contents.get(0).getmStrId());
				}
			}
    	}
    	// This requires `playlists` to keep the size it had when the queries were issued, or the
    	// count never equals it.
    	if (getCoverCompleteNum == playlists.size()) {
    		getCoverCompleteNum = 0;
			Message msg = moreHandler.obtainMessage();
			msg.what = -100;
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("Playlist_Cover_ID_List", coverResIDList);
			msg.setData(bundle);
			msg.obj = playlists;
			msg.sendToTarget();
			
            // Example: covers [v1, null, v1, v2] are joined as "v1,v2,".
            int size = playlists.size();
            StringBuilder idSB = new StringBuilder();
    		for(int i = 0; i < size;i++)
    		{
    			String id = coverResIDList.get(i);
    			// Skips null covers and ids already joined, by checking for an earlier equal
    			// entry in the cover list.
    			if(id != null && coverResIDList.indexOf(id) == i)
    			{
    				idSB.append(id + ",");
    			}
    		}
    		// The flag is set only when a detail request is actually sent, so a set of playlists
    		// with no covers does not leave it true.
    		if (idSB.length() != 0) {
    			isComeFromPlayListContent = true;
				getContentDetail(idSB.toString());
			}
		}
    }
    
    /**
     * get signle content for playlists.
     * @param msg
     * @param playListContentQueryResp
     */
    private void getSingleContent(Message msg,PlayListContentQueryResp playListContentQueryResp){
    	// Elements are cast to `Content` here, while the detail reply is cast to `Vod`. A
    	// non-empty list posts `msg` with its default `what` of 0, and the detail reply later
    	// posts -1011 with the names and ids. An empty list posts -1011 with `arg1` -1010.
    	ArrayList<MediaInterface> contents = playListContentQueryResp.getmArrContents();
		if (contents.size() != 0) {
			int size = contents.size();
			StringBuilder idSB = new StringBuilder();
			for (int i = 0; i < size; i++) {
				Content content = (Content)contents.get(i);
	    		idSB.append(content.getmStrId()+",");
			}
			if (idSB.length() > 0) {
				isComeFromPlayListContent = true;
				getContentDetail(idSB.toString());
			}
			msg.sendToTarget();
			initImg(contents);
		}else {
			msg.what = -1011;
			msg.arg1 = -1010;
			msg.sendToTarget();
		}

    }
    
    
    /**
     * delete playlists
     * @param indexs
     */
    @Override
    public void deletePlayList(ArrayList<Integer> indexs) {
    	// Indexes are read from last to first into the tag, so [0,2] becomes "1:2,0,". The
    	// callback removes in that order, which keeps positions valid only if `indexs` is
    	// ascending: from [A,B,C] it removes C, then A.
    	PlayListManagementReq playListManagementReq = new PlayListManagementReq();
    	ArrayList<PlayList> delPlayLists = new ArrayList<PlayList>();
    	StringBuilder sb = new StringBuilder();
    	for (int i = indexs.size()-1; i >= 0; i--) {
    		int index = indexs.get(i);
    		delPlayLists.add(playlists.get(index));
    		sb.append(index+",");
    	}
        playListManagementReq.setmStrAction("DELETE");
        playListManagementReq.setmArrPlaylists(delPlayLists);
        // The leading "1" selects the delete branch in `runBackManagerPlayList`; `split(",")`
        // there drops the trailing empty entry.
        super.createTaskAndExcute(playListManagementReq, TaskUnitRunnable.class, PlayListManagementResp.class, 0, RequestAddress.Address.PLAY_LIST_MANAGEMENT, "runBackManagerPlayList", String.valueOf(1).concat(":").concat(sb.toString()));
    }
    
    /**
     * management background task for playlists.
     * @param respData
     */
    public void runBackManagerPlayList(ResponseEntity respData) {
    	// The first field of the tag selects the action: "0" for add (no second field) and "1" for
    	// delete. A successful add posts nothing here and queries the list again, so -10300 comes
    	// from `runbackGetNewAddPlayListId`. Any other action posts `msg` with its default `what`.
    	PlayListManagementResp playListManagementResp = (PlayListManagementResp)respData;
    	Message msg = moreHandler.obtainMessage();
    	String[] pids = playListManagementResp.getPid().split(":");
		int action = Integer.parseInt(pids[0]);
		switch (action) {
			case 0:
				if (playListManagementResp.getmIntRetcode() == 0) {
					getNewAddPlayListId();
				}else {
					msg.what = -10301;
					msg.sendToTarget();
				}
				break;
			case 1:
				if (playListManagementResp.getmIntRetcode() == 0) {
					msg.what = -10302;
					String[] delIndex = pids[1].split(",");
					for (int i = 0; i < delIndex.length; i++) {
						// `parseInt` returns an int, so `remove` deletes by position, not by
						// value.
						playlists.remove(Integer.parseInt(delIndex[i]));
					}
				}else {
					msg.what = -10303;
				}
				msg.sendToTarget();
				break;
			default:
				msg.sendToTarget();
				break;
		}
    	
    }
    
    /**
     * add playlists
     * @param fileName
     */
    @Override
    public void addPlayList(String fileName) {
    	// Only the name is sent; the new playlist's id is learned afterwards by
    	// `runbackGetNewAddPlayListId`.
    	PlayListManagementReq playListManagementReq = new PlayListManagementReq();
    	ArrayList<PlayList> tmpPlaylists = new ArrayList<PlayList>();
    	PlayList playList = new PlayList();
    	playList.setmStrPlaylistName(fileName);
    	tmpPlaylists.add(playList);
        playListManagementReq.setmStrAction("ADD");
        playListManagementReq.setmArrPlaylists(tmpPlaylists);
        super.createTaskAndExcute(playListManagementReq, TaskUnitRunnable.class, PlayListManagementResp.class, 0, RequestAddress.Address.PLAY_LIST_MANAGEMENT, "runBackManagerPlayList", String.valueOf(0));
    }

    /**
     * do delete the content of playlist
     * @param fileID
     * @param itemIndex
     */
    @Override
    public void deletePlaylistItem(String fileID,ArrayList<Integer> itemIndex){
    	// Items are looked up in `playlistContentIDs` from the last playlist detail reply, and the
    	// playlist is taken from `currentPlayListID`. Both come from the most recent
    	// `getPlayListContent`, so the indexes must refer to that playlist. No local list is
    	// changed here.
    	PlayListContentManagementReq playListContentManagementReq = new PlayListContentManagementReq();
    	playListContentManagementReq.setmStrAction("DELETE");
    	ArrayList<Content> contents = new ArrayList<Content>();
    	for (int i = itemIndex.size()-1; i >=0; i--) {
    		Content content = new Content();
    		content.setmStrId(playlistContentIDs.get(itemIndex.get(i)));
    		content.setmStrType("0");
    		contents.add(content);
		}
    	playListContentManagementReq.setmArrContents(contents);
    	playListContentManagementReq.setmStrPlaylistId(currentPlayListID);
    	 super.createTaskAndExcute(playListContentManagementReq, TaskUnitRunnable.class, PlayListContentManagementResp.class, 0, RequestAddress.Address.PLAY_LIST_CONTENT_MANAGEMENT, "runBackDeletePlayListItem", null);
    }
    
    /**
     * delete playlist item background task.
     * @param respData
     */
    public void runBackDeletePlayListItem(ResponseEntity respData){
        // A null response or a non-zero retcode posts -1070; success posts -107 with `arg1` -1071
        // and the response as `obj`.
        PlayListContentManagementResp playListContentManagementResp = (PlayListContentManagementResp)respData;
        Message msg = moreHandler.obtainMessage();
    	if (playListContentManagementResp != null && playListContentManagementResp.getmIntRetcode() == 0) {
    		msg.what = -107;
    		msg.arg1 = -1071;
    		msg.obj = playListContentManagementResp;
		}else {
			msg.what = -1070;
		}
    	msg.sendToTarget();
    }

    
    /**
     * add a lock
     * @param contentid
     * @param contentType
     */
    @Override
    public void addLock(String contentid, String contentType){
    	// `contentType` is a numeric code and is mapped through `v1r5TypeMap` in
    	// `sendLockManagementRequest`.
    	sendLockManagementRequest("ADD", contentid, contentType);
    }
    
    /**
     * remove a lock
     * @param contentid
     * @param contentType
     */
    @Override
    public void deleteLock(String contentid, String contentType){
    	sendLockManagementRequest("DELETE", contentid, contentType);
    }
    
    /**
     * clear all locks
     */
    @Override
    public void clearLock(){
    	// Both fields are null, so the request carries only the CLEAR action.
    	sendLockManagementRequest("CLEAR", null, null);
    }
    
    /**
     * send lock management request
     * @param action
     * @param contentid
     * @param contentType
     */
    private void sendLockManagementRequest(String action, String contentid, String contentType){
    	// Null arguments leave the matching request fields unset. A non-null type that is missing
    	// from the map is set to null, and the reply goes to `runBackLockManagement`.
    	LockManagementReq reqData = new LockManagementReq();
    	reqData.setmStrAction(action);
    	if (contentid != null) {
			reqData.setmStrContentid(contentid);
		}
    	if (contentType != null) {
    		reqData.setmStrContenttype(v1r5TypeMap.get(contentType));
		}
        super.createTaskAndExcute(reqData, TaskUnitRunnable.class, LockManagementResp.class, 0, RequestAddress.Address.LOCK_MANAGEMENT, "runBackLockManagement", null);
    }
    
    /**
     * Shared by all instances and empty until the first constructor runs.
     */
    private static final HashMap<String,String> v1r5TypeMap = new HashMap<String,String>();
}
