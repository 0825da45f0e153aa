/*
 * Runs live instrumentation tests against an IPTV V1R5 server. setUp builds the V1R5 client
 * through CloudClientFactory, logs in through that client's own login call and stores the returned
 * string as the session id used by later calls. Most tests catch EpgHttpException, print the stack
 * trace and log a message, so a failed server call does not fail them. Only setUp's login check
 * and testSearchProgramRecommend make assertions, and tearDown waits five seconds after every
 * test.
 */
package com.huawei.mediawork.test;

import android.os.SystemClock;
import android.test.AndroidTestCase;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.CloudClientInfo;
import com.huawei.mediawork.core.CloudClientType;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.core.iptv.v1r5.IptvV1R5;
import com.huawei.mediawork.data.CategoryFilter;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.data.FavoriateInfo;
import com.huawei.mediawork.data.HistoryInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.data.ProgramListInfo;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.login.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class IptvV1R5Test extends AndroidTestCase {

    /**
     * Base address used to build the V1R5 client; the tests need it reachable.
     */
    private static final String SERVER_PATH = "http://203.0.113.11:33200";
    /**
     * Log tag used by every Log.D call in this class.
     */
    private static final String TAG = "IptvVR5Test";

    /**
     * Client under test, assigned again in every setUp before getSessionId uses it.
     */
    private IptvV1R5 iptvVR5;

    @Override
    protected void setUp() throws Exception {
        super.setUp();

        // initialize android context.
        OTTLibrary.initialize(getContext());
        //create a CloudClientInfo object.
        CloudClientInfo cloudClientInfo = new CloudClientInfo(CloudClientType.IPTV_V1R5,
                CloudClientType.IPTV_V1R5.toString(), SERVER_PATH);

        CloudClientFactory cloudClientFactory = CloudClientFactory.createCloudClient(cloudClientInfo);

        // The assignment must come before getSessionId, which calls iptvVR5.login; the session id
        // passed to setSessionid is null when login throws EpgHttpException.
        iptvVR5 = (IptvV1R5) cloudClientFactory.getConcreteCloudClient();      
        String sessionID = getSessionId();   
        iptvVR5.setSessionid(sessionID);
    }

    @Override
    protected void tearDown() throws Exception {
        SystemClock.sleep(5000L);
        super.tearDown();
    }
    
    /**
     * 测试AppServer提供的登录接口
     * @return 登录返回的会话ID，失败时为null
     */
    public String getSessionId(){
        // Stays null unless login returns normally.
        String strLoginResult = null;
        
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName("testuser2");
        userInfo.setUserPwd("<password>");
                
        try {
            // The string returned by login is used as the session id; a null return fails
            // assertNotNull, and since this runs from setUp, the current test fails before its
            // body starts.
            strLoginResult = iptvVR5.login(userInfo);
            this.assertNotNull(strLoginResult);
        } catch (EpgHttpException e) {
            e.printStackTrace();
            // On EpgHttpException the stack trace is printed and null is returned instead of
            // failing the test.
            return null;
        }
        return strLoginResult;
    }
    
    /**
     * Requests sub-categories of a single category whose cid and name are both "en", with
     * arguments 0 and 2; the result is discarded.
     */
    public void testGetCategoryList() {
        CategoryInfo category = new CategoryInfo();
        category.setCid("en");
        category.setName("en");
        List<CategoryInfo> categoryList = new ArrayList<CategoryInfo>();
        categoryList.add(category);

        try {
            iptvVR5.getSubCategoryList(categoryList, 0, 2);
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }
    }
    
    @SuppressWarnings("unused")
    private void testGetProgramList() {
        CategoryFilter cf = new CategoryFilter();

        CategoryInfo category = new CategoryInfo();
        category.setCid("SeriesDrama");
        category.setName("Drama");
        
        List<CategoryFilter> filterList = new ArrayList<CategoryFilter>();
        
        List<CategoryInfo> filters = new ArrayList<CategoryInfo>();
        filters.add(category);
        
        cf.setFilter(filters);
        filterList.add(cf);
        
        ProgramListInfo pListInfo;
        try {
            pListInfo = iptvVR5.getProgramList(filterList, 0, 10);

            Log.D(TAG, "size->" + pListInfo.getCurrentPageProgramList().size());
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }
    }
    
    public void testGetProgramInfo() {
        try {
            // Fetches program "156" with an empty second argument; CP info is requested only for
            // program category "1" or "2".
            ProgramInfo pInfo = iptvVR5.getProgramInfo("156", "");
            String category = pInfo.getProgramCategory();
            // The null check comes first so equals is never called on a missing category.
            if ((category != null)
                    && ((category.equals("1")) || (category.equals("2")))) {
                iptvVR5.getCpInfos(pInfo, "", null, 0, 30, 0);
            }
            Log.D(TAG, "test getProgramInfo success");
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }
    }
    
    public void testSearchAssociation() {
        try {
            // Looks up keyword suggestions for "Game", results 0 to 10; a null list is logged as
            // size 0.
            List<String> keyList = iptvVR5.searchAssociation("Game", 0, 10);
            
            Log.D(TAG, "searchAssociation result size->" + ((keyList != null) ? keyList.size() : 0));
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }
    }
    
    public void testSearch() {
        try {
            // Global search with an empty keyword and null for the last two arguments; only
            // completion is logged.
            iptvVR5.searchGlobal("", 0, 10, null, null);
            Log.D(TAG, "searchGlobal over");
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }
    }
    
    public void testRecommendList() {
        try {
            // Recommendation request with null for the first two arguments and paging 0 to 10.
            iptvVR5.getRecommendList(null, null, 0, 10);
            Log.D(TAG, "test getRecommendList over");
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }
    }
    
    public void testGetRecommendListRelative() {
        ProgramInfo pInfo = new ProgramInfo();
        pInfo.setContentId("103");
        try {
            // Related recommendations for content id "103", results 0 to 10.
            iptvVR5.getRecommendListRelative(pInfo, 0, 10);
            Log.D(TAG, "test getRecommendListRelative over");
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }
    }
    
    public void testFavorite() {
        ProgramInfo pInfo = new ProgramInfo();
        pInfo.setContentId("64");
        try {
            // Adds content "64" as a favorite with a null first argument, then reads favorites 0
            // to 20 with false as the last flag; both results are only logged.
            String ret = iptvVR5.createUserFavoriate(null, pInfo);
            Log.D(TAG, "create favorite result : " + ret);
            
            List<FavoriateInfo> fInfoList = iptvVR5.getUserFavoriateList(null, 0, 20, false);
            
            Log.D(TAG, "favorite list size : " + (fInfoList != null ? fInfoList.size() : 0));
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }
    }
    
    public void testBookmark() {
        HistoryInfo hInfo = new HistoryInfo();
        // Bookmark for content ref "2023" at position 6, followed by a read of bookmarks 0 to 10.
        hInfo.setContentrefid("2023");
        hInfo.setPosition(6);
        try {
            String ret = iptvVR5.createUserBookmark(null, hInfo);
            Log.D(TAG, "test create Bookmark result : " + ret);
            
            List<HistoryInfo> historyInfoList = iptvVR5.getUserBookmarkList(null, 0, 10);
            Log.D(TAG, "test getHistoryInfo result size : " + (historyInfoList != null ? historyInfoList.size() : 0));
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }
    }
    
    public void testPlayUrl() {
        try {
            // Play URL request for id "2157" with null for the other two arguments; the result is
            // discarded.
            iptvVR5.getPlayUrl("2157", null, null);
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Declares throws Exception rather than catching, so any server error fails this test, and
     * assertNotNull runs before list.size() is read.
     */
    public void testSearchProgramRecommend() throws Exception {
        List<ProgramInfo> list = iptvVR5.searchProgramRecommend(0, 10);
        assertNotNull(list);
        Log.D(TAG, "Search program recommend size: " + list.size());
    }
}
