/*
 * Carries out the TV service facade by passing requests for channels, program guides, favorites
 * and playback to a single TvC5XServiceManager. The manager comes from BusiessLogicManagerFactory
 * on the first forwarding call. It is built with the Handler given to the constructor and then
 * kept in tvManager for every later call. The void forwarding methods return nothing themselves,
 * and only getChannelVoiceByChannelID hands back a value from the manager. Methods with empty
 * bodies or fixed return values, such as authorization, the reminder calls and subscribe, send
 * nothing to the manager.
 */
package com.huawei.ott.facade.c5ximpl;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.huawei.ott.facade.TvServiceProvider;
import com.huawei.ott.facade.entity.account.ReminderInfo;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.impl.c5x.TvC5XServiceManager;

import java.util.ArrayList;

public class TvServiceProviderC5XImpl implements TvServiceProvider {

	@Override
	public void authorization(String contentid, String contenttype,
			int businesstype, int playtype) {

	}

	@Override
	public void authorization(String contentid, String contenttype,
			int businesstype, int playtype, String fathervodid) {

	}

	@Override
	public void queryBill(String mStrMonth) {

	}

	@Override
	public void getALLChanList(int isDownImg) {
		// isDownImg is passed on unchanged, and this class gives its value no meaning.
		getTvServiceManager().getALLChanList(isDownImg);
	}

	@Override
	public void queryMyContent(String contenttype, int count, int offset) {

	}

	@Override
	public void getFavorite(String contentType) {
		Log.i("ld3", "c5x impl  getFavorite");
		getTvServiceManager().getFavorite(contentType);
	}

	@Override
	public void getContentChannelDetail(String channelId) {

	}

	@Override
	public void getLock() {

	}

	@Override
	public void getProContext(String channelId, String date, int type) {
		Log.i("ld7", "getProContext---channelId::::" + channelId);
		// date and type reach the manager as given, and no format check happens here.
		getTvServiceManager().getProContext(channelId, date, type);
	}

	@Override
	public void getChannelListByID(String categoryid, int count, int offset) {
		Log.i("ld2", "c5x impl getChannelListByID");
		getTvServiceManager().getChannelListByID(categoryid, count, offset);
	}

	@Override
	public void getChannelListByIDwithStill(String categoryid, int count,
			int offset) {

	}

	@Override
	public void getChannelListByIDwithIcon(String categoryid, int count,
			int offset) {

	}

	@Override
	public void getChannelListByIDwithAD(String categoryid, int count, int offset) {
		getTvServiceManager().getChannelListByIDwithAD(categoryid, count, offset);
	}

	@Override
	public void getTVGenre(String categoryId) {
		// The null check itself calls getTvServiceManager, which creates the manager if it is
		// missing, so the logged value shows the state after creation, not before.
		Log.i("ld1", "----null-----getTvServiceManager()---"
				+ (getTvServiceManager() == null));
		getTvServiceManager().getTVGenre(categoryId);
	}

	@Override
	public String getChannelVoiceByChannelID(Context context,
			String channelID) {
		// This is the only forwarding call that returns the manager's result straight to the
		// caller, and the Context is handed through for the manager to use.
		return getTvServiceManager().getChannelVoiceByChannelID(context, channelID);
	}

	@Override
	public boolean updateVoiceByChannelID(Context context,
			String voice, String channelID) {
		// Returns false without contacting the manager, whatever voice or channel is passed.
		return false;
	}

	@Override
	public void play(String contentid, String playBillID, String begintime,
			String endtime, String playType) {
		// All five strings are forwarded in the same order, and begintime and endtime are not
		// parsed here.
		getTvServiceManager().play(contentid, playBillID, begintime, endtime,
				playType);
	}

	@Override
	public void getProByChanId(String channelID, String startTime,
			String endTime, int type, int count, int offset) {
		Log.i("ld6", "----获取时间段的节目单----");
		// Takes the same arguments as getLiveProByChanId below but goes to a different manager
		// method.
		getTvServiceManager().getProByChanId(channelID, startTime, endTime,
				type, count, offset);
	}

	@Override
	public void getLiveProByChanId(String channelID, String startTime,
			String endTime, int type, int count, int offset) {
		Log.i("ld6", "----获取时间段的节目单----");
		getTvServiceManager().getLiveProByChanId(channelID, startTime, endTime,
				type, count, offset);
	}

	@Override
	public void getRecomProByChanId(String categoryid, String startTime, String endTime,
			int count) {
		getTvServiceManager().getRecomProByChanId(categoryid,startTime, endTime,count);
	}

	@Override
	public void subscribe(String productid, String contentid,
			int continuetype, String contenttype, int businesstype,
			int ordermode, String password) {

	}

	@Override
	public void favoriteManagement(String action, String contentId,
			String contentType) {
		Log.i("ld4", "c5x---favoriteManagement-----");
		Log.i("ld5", "c5x---favoriteManagement-----");
		// action is passed as given, so the choice between add and remove is made in the manager.
		getTvServiceManager().favoriteManagement(action, contentId, contentType);
	}

	@Override
	public void queryReminder(int queryType, int count, int offset) {

	}

	@Override
	public void addReminder(ArrayList<ReminderInfo> reminderList) {

	}

	@Override
	public void deleteReminder(ArrayList<ReminderInfo> reminderList) {

	}

	@Override
	public int channelAuthentication(String channelId,
			PlayBill playBill) {
		// Gives a fixed result of 0 for every channel and play bill without asking the manager.
		return 0;
	}

	@Override
	public void isFreeContent(String contentId) {

	}

	@Override
	public String getBeginTime() {
		return null;
	}

	@Override
	public String getEndTime() {
		return null;
	}

	@Override
	public int getPreviewenableTime() {
		return 0;
	}

	@Override
	public void getProDetail(String programId) {

	}

	@Override
	public void releasRunableResoure() {

	}

	@Override
	public void playBillContextBatch(String mStrChannelId, String mStrData,
			int mIntType) {

	}

	@Override
	public void getChannelDetailByChannelId(String channelId) {
		// The facade name and the manager name differ here: this calls
		// getContentChannelDetailById, while getContentChannelDetail in this class has an empty
		// body.
		getTvServiceManager().getContentChannelDetailById(channelId);
	}

	@Override
	public void getBatchProByByChanIDs(String channelIDs,
			String startTime, String endTime, int type, int count, int offset) {
		// channelIDs is a single String, so any splitting into separate ids happens in the
		// manager.
		getTvServiceManager().getBatchProByByChanIDs(channelIDs, startTime, endTime, type,
				count, offset);
	}

	public void getChannelschedule(String channelIDs) {
		getTvServiceManager().getChannelschedule(channelIDs);
	}
	
	/**
	 * Null until the first forwarding call, after which every call reuses the same instance.
	 */
	private TvC5XServiceManager tvManager;
	/**
	 * Set once by the constructor and read only when the manager is created, since nothing here
	 * reassigns it.
	 */
	private Handler handler;

	/**
	 * Lazy getter that checks for null, asks the factory for a manager and casts the result to
	 * TvC5XServiceManager, so a factory object of any other type fails with ClassCastException at
	 * the cast.
	 */
	private TvC5XServiceManager getTvServiceManager() {
		if (null == tvManager) {
			// manager type 1: TV service manager
			tvManager = (TvC5XServiceManager) BusiessLogicManagerFactory
					.createManager(1,
							handler);
		}
		return tvManager;
	}

	/**
	 * Stores the handler only, and no manager exists until a forwarding method runs.
	 */
	public TvServiceProviderC5XImpl(Handler handler) {
		this.handler = handler;
	}
}
