/*
 * Runs live instrumentation tests against an IPTV C60 server, so the device needs network access
 * to it. setUp runs in a fixed order: it initializes OTTLibrary with the test context, builds the
 * C60 client through CloudClientFactory, initializes the LoginManager singleton and then logs a
 * test user in. Each test calls one or more C60 queries. Most tests assert a non-null result,
 * while the filter test passes whenever no exception escapes. tearDown waits five seconds before
 * the base teardown.
 */
package com.huawei.mediawork.test;

import android.os.SystemClock;
import android.test.AndroidTestCase;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.CloudClientInfo;
import com.huawei.mediawork.core.CloudClientType;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.core.openapi.c60.IptvC60;
import com.huawei.mediawork.data.CPInfo;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.data.ProgramListInfo;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.login.LoginManager;
import com.huawei.mediawork.login.UserInfo;

import java.util.List;

public class IptvC60Test extends AndroidTestCase {

	/**
	 * Base address used to build the C60 client; every test depends on it being reachable.
	 */
	private static final String SERVER_PATH = "http://203.0.113.10:33200";

	private static final String TAG = "IptvC60Test";

	/**
	 * Client under test, set again in each setUp; the cast throws ClassCastException if the
	 * factory's concrete client is not an IptvC60.
	 */
	private IptvC60 C60 = null;

	@Override
	protected void setUp() throws Exception {
		super.setUp();

		//initialize android context.
		OTTLibrary.initialize(getContext());

		//create a new cloud to C60.
		CloudClientInfo cloudClientInfo = new CloudClientInfo(CloudClientType.IPTV_C60,CloudClientType.IPTV_C60.toString(),SERVER_PATH);

		// The factory is built from the info above, and its concrete client is taken on the next
		// line.
		CloudClientFactory cloudClientFactory = CloudClientFactory.createCloudClient(cloudClientInfo);

		C60 = (IptvC60) cloudClientFactory.getConcreteCloudClient();		

		//initialize the LoginManager.
		LoginManager.getInstance().init();
		//create a UserInfo object.
		UserInfo userInfo = new UserInfo();
		// LoginManager.init() has already run above, and onLogin with these credentials comes
		// after it, so every test starts from a logged-in session.
		userInfo.setUserId("testuser1");
		userInfo.setUserName("testuser1");
		userInfo.setUserPwd("<password>");
		//login
		LoginManager.getInstance().onLogin(userInfo);
	}

	@Override
	protected void tearDown() throws Exception {
		// Blocks the test thread for 5000 ms before the base tearDown, which adds five seconds to
		// every test.
		SystemClock.sleep(5000L);
		super.tearDown();
	}

	public void testGetCpInfos() throws EpgHttpException {
		// The size is printed only when the list is non-null; pass or fail is decided by
		// assertNotNull alone.
		List<CPInfo> cpInfo = C60.getCpInfos("-1", "mediaworks", 0, 100);
		if(cpInfo!=null){
			System.out.println(cpInfo.size());
		}
		assertNotNull(cpInfo);
	}

	/**
	 * The test method to get the CP list info by program info.
	 */
	public void testGetCpInfoList() throws EpgHttpException{
		ProgramInfo programInfo = new ProgramInfo();
		programInfo.setContentId("229185");
		// Asks for the CP list of the program with content id "229185", with null for the two
		// middle arguments.
		List<CPInfo> cpInfoList = C60.getCpInfos(programInfo, null, null, 0, 585, 0);

		assertNotNull(cpInfoList);

		// Logging runs only for a non-empty list; each entry must have a non-null episode list or
		// getEpisodes().size() throws NullPointerException.
		if(!(cpInfoList.isEmpty())){
			int CPCount = cpInfoList.size();
			Log.I(TAG,"CP count: "+CPCount);

			for(int i=0;i<CPCount;i++){
				Log.I(TAG,"cp"+(i+1)+": "+cpInfoList.get(i).getName()+", episodes: "+cpInfoList.get(i).getEpisodes().size());
			}	
		}		
		assertFalse(cpInfoList.size()<0 ? true : false);
	}

	public void testGetRecommendList() throws EpgHttpException {
		CategoryInfo category = new CategoryInfo();
		// type is fixed at 2, so the switch always fills in the second category; setting it to 1
		// picks the first, and any other value leaves cid, name and parent unset.
		int type = 2;
		switch (type) {
		case 1:
			category.setCid("9900000100000001081211");
			category.setName("电影");
			category.setParentId("99000001000000010812");			
			break;
		case 2:
			category.setCid("9900000100000001081115");
			category.setName("推荐");
			category.setParentId("99000001000000010811");
			break;		
		default:
			break;
		}

		// Passes the literal string "userId" rather than the logged-in user's id, and asks for
		// results 0 to 10.
		ProgramListInfo programInfos = C60.getRecommendList("userId", category, 0, 10);
		if(programInfos!=null){
			System.out.println(programInfos.getTotal());
		}
		assertNotNull(programInfos);
	}

	public void testGetProgramInfoFull() throws EpgHttpException {
	    // Requests full details for content id "721564" with the type string "series".
	    ProgramInfo programInfo = C60.getProgramInfoFull("721564", "series");
	    System.out.println("tvUpdate: " + programInfo.getTvUpdate());
	    assertNotNull(programInfo);		
	}

	/**
	 * 按不同分类和过滤类型获取频道筛选信息
	 */
	public void testGetProgramFilter() throws EpgHttpException{
		//按地区分类获取频道筛选
		String area = "area";

		// Runs the filter query for six category names with filter type "area"; return values are
		// not checked, so only an exception fails the test.
		CategoryInfo infoMovieArea = new CategoryInfo("电影");
		C60.getProgramFilter(infoMovieArea, area);

		CategoryInfo infoDramaArea = new CategoryInfo("电视剧");
		C60.getProgramFilter(infoDramaArea, area);

		CategoryInfo infoVarietyArea = new CategoryInfo("综艺");
		C60.getProgramFilter(infoVarietyArea, area);

		CategoryInfo infoAnimeArea = new CategoryInfo("动漫");
		C60.getProgramFilter(infoAnimeArea, area);

		CategoryInfo infoUGCArea = new CategoryInfo("UGC");
		C60.getProgramFilter(infoUGCArea, area);

		CategoryInfo infoLIVEArea = new CategoryInfo("LIVE");
		C60.getProgramFilter(infoLIVEArea, area);

		// Null category with a valid filter type.
		C60.getProgramFilter(null, area);//category为空

		//按类型分类获取频道筛选
		String genres = "genre";

	    // The same six category names again, this time with filter type "genre".
	    CategoryInfo infoMovieGenres = new CategoryInfo("电影");
	    C60.getProgramFilter(infoMovieGenres, genres);

	    CategoryInfo infoDramaGenres = new CategoryInfo("电视剧");
	    C60.getProgramFilter(infoDramaGenres, genres);

	    CategoryInfo infoVarietyGenres = new CategoryInfo("综艺");
	    C60.getProgramFilter(infoVarietyGenres, genres);

	    CategoryInfo infoAnimeGenres = new CategoryInfo("动漫");
	    C60.getProgramFilter(infoAnimeGenres, genres);

	    CategoryInfo infoUGCGenres = new CategoryInfo("UGC");
	    C60.getProgramFilter(infoUGCGenres, genres);

	    CategoryInfo infoLIVEGenres = new CategoryInfo("LIVE");
	    C60.getProgramFilter(infoLIVEGenres, genres);

	    C60.getProgramFilter(null, genres);//category为空

	    //测试filterType为null时的情况
	    genres = null;
	    // Both the category and the filter type are null here.
	    C60.getProgramFilter(null, genres);
	}
}
