/*
 * Declares live TV operations: channel lists, programme and playbill lookups by channel and time
 * window, reminders, favourites, locks, subscriptions, and play and authorisation requests. It
 * also covers per-channel voice values read and written with a Context. Most methods return void.
 * channelAuthentication, getPreviewenableTime, getChannelVoiceByChannelID, updateVoiceByChannelID,
 * getBeginTime and getEndTime return values directly. ServiceFactory.createTvServiceProvider
 * chooses the implementation by version.
 */
package com.huawei.ott.facade;

import android.content.Context;

import com.huawei.ott.facade.entity.account.ReminderInfo;
import com.huawei.ott.facade.entity.content.PlayBill;

import java.util.ArrayList;

public interface TvServiceProvider {

  void getALLChanList(int paramInt);

  void authorization(String paramString1, String paramString2, int paramInt1, int paramInt2);

  void favoriteManagement(String paramString1, String paramString2,
      String paramString3);

  void getProDetail(String proid);

  void getTVGenre(String tvGenre);

  void queryReminder(int method, int startindex, int recordcount);

  void addReminder(ArrayList<ReminderInfo> infos);

  void deleteReminder(ArrayList<ReminderInfo> infos);

  void getFavorite(String user);

  void subscribe(String channels, String url, int intMode, String intExpire, int subscribeType, int recordcount, String startTime);

  void play(String strTvId, String strTime, String strStreamType, String strPlayType, String strProgId);

  int channelAuthentication(String channelId, PlayBill playbill);

  /**
   * Overload of authorization that takes a user id, token, page size and page index, plus a user
   * type.
   */
  void authorization(String strUserId, String strToken, int intPageSize, int intPageIndex, 
		  String strUserType);

  void queryMyContent(String strFilterType, int intPageSize, int intPageIndex);

  void getChannelListByIDwithIcon(String strGroupNodeId, int pageindex, int recordcount);

  /**
   * getLiveProByChanId, getProByChanId and getBatchProByByChanIDs take the same arguments: channel
   * id, begin and end time, page index, record count and an int total-count flag.
   */
  void getLiveProByChanId(String chanId, String beginTime, String endTime, int pageindex, int recordcount, int isTotalcount);

  void getProByChanId(String chanId, String beginTime, String endTime, int pageindex, int recordcount, int isTotalcount);

  boolean updateVoiceByChannelID(Context context, String channelid, String voice);

  void getProContext(String contentID, String relateType, int pictureRatio);

  void getContentChannelDetail(String contentID);

  void isFreeContent(String contentId);

  void playBillContextBatch(String billIds, String getPic, int picRatio);

  void getLock();

  int getPreviewenableTime();

  String getChannelVoiceByChannelID(Context context, String strChannelid);

  void getChannelListByIDwithAD(String channelID, int startIndex, int count);

  void getChannelListByIDwithStill(String channelID, int startIndex, int count);

  void getRecomProByChanId(String channelID, String proID, String programCount, int getPicture);

  void getChannelListByID(String channelID, int startIndex, int count);

  void queryBill(String programId);

  void getChannelDetailByChannelId(String programId);

  void getBatchProByByChanIDs(String chanId, String beginTime, String endTime, int pageindex, int recordcount, int isTotalcount);
  
  /**
   * 获取当前系统时间
   */
  public String getBeginTime();
  
  /**
   * 获取系统时间增加一天后的时间
   */
  public String getEndTime();
  
  void releasRunableResoure();
}
