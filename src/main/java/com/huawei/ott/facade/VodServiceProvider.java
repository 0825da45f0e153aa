/*
 * Declares the operations a VOD provider must implement, grouped by name into listing and
 * filtering, detail, favorite, bookmark, play list, playback, rating, ad and config requests.
 * Every method except queryALLVodHistory returns void, so results of those calls must reach
 * callers by some path outside these signatures. queryALLVodHistory alone hands back its list
 * directly.
 */
package com.huawei.ott.facade;

import android.content.Context;

import com.huawei.ott.facade.entity.account.BookmarkInfo;
import com.huawei.ott.facade.entity.account.RecmVodQueryInfo;
import com.huawei.ott.facade.entity.account.VodQueryInfo;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.search.BaseSearchModel;

import java.util.ArrayList;

public interface VodServiceProvider {

    public void getRandomRecomVodList(String count, int getstandarDef, int flag);

    // 首页国内新闻推荐获取服务器radom推荐
    public void getRandomRecomSeriesList(String playlistId, int getstandarDef,
            int size);

    public void getVodDetail(String vodID);

    public void getVodDetailC5X(String vodID);

    /**
     * One of six getVodListByType overloads. The compiler picks among them by argument types, so
     * (String, int, int) and (String, int, int, int) reach different implementations.
     */
    void getVodListByType(int type, int number, int offset);

    void getVodListByType(VodQueryInfo aVodQuery);

    // 动态过滤
    public void getVodGenre(String aCountry, int genre);

    // 点击过滤图标
    public void getVodGenre(String aCountry);

    // 点击过滤图标
    public void getVodGenre(int aGenre);

    // 动态过滤列表
    public void getVodListByType(String vodQuery, int number, int offset,
            int genreType, String orderByType);

    // 动态列表
    public void getDymaticVodlist(String aCountryCode);

    // add favorite
    void addFavoriteVod(String favoriteType, String contentid);

    void removeFavoriteVod(String favoriteType, String contentid);

    void getFavoriteVodList(String int1);

    /**
     * Declared as a release hook; what it releases, if anything, is up to each implementation.
     */
    void releasRunableResoure();

    /**
     * Position, type and duration are ints, while the IDs and the client type are strings, so
     * callers must convert before calling.
     */
    void manageBookmark(String aVodId, String aDeviceId, String aProfileId,
            int aPostion, int aType, int duration, String clientType);

    void queryProduceZone();

    void queryPlayList(Context aContext, String aProfileId);

    void addPlayListContent(Context aContext, Content aContent,
            String aRelatedContentId);

    /**
     * The six-argument play overload adds audio flag, dubbing name and audio mode; this
     * three-argument form carries only ID, type and language.
     */
    void play(String vodID, String vodType, String language);

    void play(String vodID, String vodType, String language, String audioFlag,
            String dubbingName, String audioMode);

    void getSeriesDetail(String vodID);

    void playByTime(String vodID, String vodType, String lookTime);

    void scoreVod(int vodId, int score);

    void getVodListByType(String country, int number, int offset);

    // 栏目类型检索 VOD、UGC
    void getVodListByType(String type, int number, int offset, int flag);

    void getVodTypeList(BaseSearchModel vodTypeModel);

    // UGCContent
    void getUGCListByType(VodQueryInfo queryInfo);

    void getVodListByType(String vodQuery, int number, int offset,
            String orderByType);

    void getVarList(String aCountryCode, int aSectionCount, int aGetstandarDef,
            String aVoditems, String aID);

    // 获取码流鉴权信息接口
    /**
     * 
     * @param vodID
     *            点播ID
     * @param cpID
     *            开发者ID
     */
    public void getPlayUrlForCP(String vodID, String cpID);

    // 下载图片
    void getDownloadImageRequest(String url, String imagePath);

    ArrayList<BookmarkInfo> queryALLVodHistory();

    /**
     * Overloaded with a variant that also takes a vodPrefix string; both take a RecmVodQueryInfo
     * first.
     */
    public void getVodList(RecmVodQueryInfo aRecmVodQueryInfo);

    /**
     * Both getStaticRecmList overloads take only strings, so they are told apart solely by having
     * two arguments versus three.
     */
    public void getStaticRecmList(String type, String recfix);

    public void getStaticRecmList(String playlistId, String type, String popID);

    public void getBookmark(int profileId);

    public void getVodList(RecmVodQueryInfo aRecmVodQueryInfo, String vodPrefix);

    public void getSitcomList(String channelId, int vodListSize, int offset);

    void getVodChapterImg(String aVodId);
    
    public void getAllAdList(String adType);

    public void getVodListC5XScreening();

    public void getConfigData(String url);

    public void getSearchRecmVodList();

}
