/*
 * Passes live-TV requests to one TV manager made from factory key 1 with the handler given to the
 * constructor. These cover channels, program guides, playback, authorization, favorites, reminders
 * and per-channel voice. getTvServiceManager builds that manager on first use, and every
 * forwarding method reuses it. Reminder lists are the one place where data is reshaped: each
 * ReminderInfo is copied into a ReminderContent before it is sent. Several methods return values
 * straight from the manager. releasRunableResoure reads the field directly, so it never creates
 * the manager.
 */
package com.huawei.ott.facade.impl;

import android.content.Context;
import android.os.Handler;

import com.huawei.ott.facade.TvServiceProvider;
import com.huawei.ott.facade.entity.account.ReminderInfo;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.manager.dto.multiscreen.ReminderContent;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.impl.TvServiceManager;

import java.util.ArrayList;

public class TvServiceProviderImpl implements TvServiceProvider {
	
    /**
     * Null until the first forwarding call; releasRunableResoure relies on this to skip
     * cancellation when no manager exists yet.
     */
    private TvServiceManager tvManager;
    private Handler handler;
    
    /**
     * Creates the manager on the first call and returns the same instance afterwards. The cast
     * assumes factory key 1 yields a TvServiceManager.
     */
    private TvServiceManager getTvServiceManager(){
    	if(tvManager == null){
    		tvManager = (TvServiceManager) BusiessLogicManagerFactory.createManager(1, handler);
    	}
    	return tvManager;
    }
    
	public TvServiceProviderImpl(Handler handler){
		this.handler = handler;
	}

	/**
	 * This overload and the next differ only by the IptvType argument, which goes to the matching
	 * manager overload.
	 */
	@Override
	public void authorization(String channelId, String type, int timeType,int path) {
		getTvServiceManager().authorization(channelId, type, timeType, path);
	}

	@Override
	public void authorization(String programID, String type, int timeType, int path, String IptvType) {
		getTvServiceManager().authorization(programID, type, timeType, path, IptvType);
	}

	@Override
	public void queryBill(String month) {
		getTvServiceManager().queryBill(month);
	}

	@Override
	public void getALLChanList(int needPic) {
		getTvServiceManager().getALLChanList(needPic);
	}

	@Override
	public void queryMyContent(String type, int from, int number) {
		getTvServiceManager().queryMyContent(type, from, number);
	}

	@Override
	public void getFavorite(String classfiy) {
		getTvServiceManager().getFavorite(classfiy);
	}

	@Override
	public void getContentChannelDetail(String channelId) {
		getTvServiceManager().getContentChannelDetail(channelId);
		
	}

	@Override
	public void getLock() {
		getTvServiceManager().getLock();
	}

	@Override
	public void getProContext(String programId, String channelId, int startTime) {
		getTvServiceManager().getProContext(programId, channelId, startTime);
	}

	@Override
	public void getChannelListByID(String groupId, int from, int number) {
		getTvServiceManager().getChannelListByID(groupId, from, number);
	}
	
	@Override
	public void getChannelListByIDwithStill(String groupId, int from, int number) {
		getTvServiceManager().getChannelListByIDwithStill(groupId, from, number);	
	}
	
	@Override
	public void getChannelListByIDwithIcon(String groupId, int from, int number) {
		getTvServiceManager().getChannelListByIDwithIcon(groupId, from, number);	
	}

	@Override
	public void play(String channelId, String programId, String beginTime,
			String endTime, String eventFlag) {
		getTvServiceManager().play(channelId, programId, beginTime, endTime, eventFlag);
	}
	

	@Override
	public void getProByChanId(String channelId, String begintime,
			String endtime, int from, int number, int interval) {
		getTvServiceManager().getProByChanId(channelId, begintime,endtime, from, number, interval);
	}
	
	@Override
	public void getRecomProByChanId(String channelId, String startTime,
			String endtime, int from) {
		getTvServiceManager().getRecomProByChanId(channelId, startTime, endtime, from);
	}

	@Override
	public void subscribe(String chanId, String time, int num, String endTime,
			int start, int interval, String flag) {
		getTvServiceManager().subscribe(chanId, time, num, endTime, start, interval, flag);
	}

	@Override
	public void favoriteManagement(String channelid, String classify, String action) {
		getTvServiceManager().favoriteManagement(channelid, classify, action);
	}
	

	@Override
	public void queryReminder(int page, int requestType, int num) {
		getTvServiceManager().queryReminder(page, requestType, num);
	}

	@Override
	public void addReminder(ArrayList<ReminderInfo> contents) {
		// The list is presized to the input size. contents must not be null, and an empty input
		// sends an empty list. Only content ID, content type, reminder time and type are copied,
		// so no other ReminderInfo data reaches the manager.
		ArrayList<ReminderContent> reminderContentList = new ArrayList<ReminderContent>(contents.size());
		for(ReminderInfo rc:contents){
			ReminderContent r = new ReminderContent();
			r.setmStrContentID(rc.getContentID());
			r.setmStrContentType(rc.getContentType());
			r.setmStrReminderTime(rc.getReminderTime());
			r.setmStrType(rc.getType());
			reminderContentList.add(r);
		}
		getTvServiceManager().addReminder(reminderContentList);
	}

	@Override
	public void deleteReminder(ArrayList<ReminderInfo> contents) {
		// Built the same way as in addReminder, from the same four fields, so add and delete send
		// lists of the same shape.
		ArrayList<ReminderContent>  reminderContentList = new ArrayList<ReminderContent>(contents.size());
		for(ReminderInfo rc:contents){
			ReminderContent r = new ReminderContent();
			r.setmStrContentID(rc.getContentID());
			r.setmStrContentType(rc.getContentType());
			r.setmStrReminderTime(rc.getReminderTime());
			r.setmStrType(rc.getType());
			reminderContentList.add(r);
		}
		getTvServiceManager().deleteReminder(reminderContentList);
	}

	@Override
	public int channelAuthentication(String channelId, PlayBill plybill) {
		// The int result comes straight from the manager; this facade adds no mapping of its own.
		return getTvServiceManager().channelAuthentication(channelId, plybill);
	}
	

	@Override
	public void isFreeContent(String channelId) {
		getTvServiceManager().isFreeContent(channelId);
	}

	@Override
	public String getBeginTime() {
		return getTvServiceManager().getBeginTime();
	}

	@Override
	public String getEndTime() {
		return getTvServiceManager().getEndTime();
	}

	@Override
	public void releasRunableResoure() {
		// The field is read directly rather than through getTvServiceManager, so calling this
		// before any other method does nothing instead of building a manager just to cancel it.
		// Both the manager and its proxy manager must be non-null before cancleTaskUnits runs.
		if (tvManager!=null&&tvManager.getProxyManager() != null) {
			tvManager.getProxyManager().cancleTaskUnits();
		}
	}

	@Override
	public int getPreviewenableTime() {
		return getTvServiceManager().getPreviewenableTime();
	}

	@Override
	public void getProDetail(String contentId) {
		getTvServiceManager().getProDetail(contentId);
	}


	@Override
	public void playBillContextBatch(String channelList, String tvStartTime,
			int prevNum) {
		getTvServiceManager().playBillContextBatch(channelList, tvStartTime, prevNum);
	}

	@Override
	public String getChannelVoiceByChannelID(Context context, String ChannelID) {
		// Needs an Android Context, which goes to the manager with the channel ID; the returned
		// voice string comes from the manager.
		return getTvServiceManager().getChannelVoiceByChannelID(context,ChannelID);
	}

	@Override
	public boolean updateVoiceByChannelID(Context context,String voice, String ChannelID) {
		return getTvServiceManager().updateVoiceByChannelID(context,voice,ChannelID);
	}

	@Override
	public void getChannelListByIDwithAD(String categoryid, int offset, int count) {
		getTvServiceManager().getChannelListByIDwithAD(categoryid, offset, count);
	}

	@Override
	public void getTVGenre(String categoryid) {
		getTvServiceManager().getTVGenre(categoryid);
	}

	@Override
	public void getChannelDetailByChannelId(String channelId) {
		// Reaches the manager's getContentChannelDetailById. That is a different method from the
		// getContentChannelDetail used by getContentChannelDetail above.
		getTvServiceManager().getContentChannelDetailById(channelId);
	}

	@Override
	public void getBatchProByByChanIDs(String channelID, String begintime,
			String endtime, int from, int number, int interval) {
		
	}

	@Override
	public void getLiveProByChanId(String channelID, String begintime,
			String endtime, int from, int number, int interval) {
		
	}
}
