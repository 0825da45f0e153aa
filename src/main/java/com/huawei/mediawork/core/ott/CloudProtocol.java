/*
 * Turns the JSON text the cloud server returns into the app's data objects: program lists and
 * details, watch history, favourites, orders, search tabs and keywords, hot searches, update info,
 * stars, awards, news and comments. Program responses pass through parse or parseSearch, then
 * parseList, then parseProgramInfo, which uses parseCPInfos, formatJson, getValueFromJson and
 * getPhotoPath for each item. getPhotoPath, and the favourite and order parsers, call
 * CloudClientFactory.getCloudClient(), so the cloud client must be set up before those run. JSON
 * errors are mostly printed and swallowed, so callers get null, an empty list or a partly filled
 * object rather than an exception.
 */
package com.huawei.mediawork.core.ott;

import android.text.TextUtils;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.APKVersion;
import com.huawei.mediawork.data.CPInfo;
import com.huawei.mediawork.data.CategoryFilter;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.data.CommentInfo;
import com.huawei.mediawork.data.EpisodeInfo;
import com.huawei.mediawork.data.FavoriateInfo;
import com.huawei.mediawork.data.HistoryInfo;
import com.huawei.mediawork.data.OrderInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.data.ProgramListInfo;
import com.huawei.mediawork.data.ProgramRewardInfo;
import com.huawei.mediawork.data.ProgramRewardListInfo;
import com.huawei.mediawork.data.RewardInfo;
import com.huawei.mediawork.data.SearchTab;
import com.huawei.mediawork.data.StarCatelog;
import com.huawei.mediawork.data.StarInfo;
import com.huawei.mediawork.data.StarListInfo;
import com.huawei.mediawork.data.StarProfile;
import com.huawei.mediawork.lib.tools.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析云服务器协议内容的类
 */
public class CloudProtocol {

    /**
     * Log tag used by the Log.D and Log.E calls in this class.
     */
    private static final String TAG = "CloudProtocol";

    public static String buildCmd_GetSubCategoryList(List<CategoryInfo> parentCategoryTree) {
        return null;
    }

    public static String buildCmd_GetProgramList(List<CategoryFilter> filterList, int begin, int count) {
        return null;
    }

    /**
     * Goes through parse, so both the object-wrapped form with a "list" key and the bare array
     * form are accepted.
     */
    public static ProgramListInfo parseResp_GetProgramList(String response) {
        return parse(response);
    }

    /**
     * Reads "CategoryNameList" as one slash-separated string, not as a JSON array. For example,
     * "Movie/TV/Anime" gives three CategoryInfo objects, each built with the same segment as both
     * constructor arguments. The key present with an empty value returns null. An absent key or
     * invalid JSON returns an empty list. Callers must therefore handle both null and empty.
     */
    public static List<CategoryInfo> parseResp_GetSubCategoryList(String response) {
        List<CategoryInfo> categoryList = new ArrayList<CategoryInfo>();

        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("CategoryNameList")) {

                String ids = jsonObject.getString("CategoryNameList");

                if (TextUtils.isEmpty(ids)) {
                    return null;
                }else {
                    // String.split drops trailing empty strings but keeps inner ones. So "A//B"
                    // yields "A", "", "B", and the empty middle segment still becomes a
                    // CategoryInfo.
                    String[] list = ids.split("/");

                    if (list != null) {

                        for (String id : list) {
                            CategoryInfo categoryInfo = new CategoryInfo(id, id);
                            categoryList.add(categoryInfo);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return categoryList;
    }

    public static String buildCmd_GetRecommendList(String userId, CategoryInfo selectedTopCategory, int begin, int count) {
        return null;
    }

    /**
     * Same handling as the program list: either response shape is accepted, and the total falls
     * back to the item count.
     */
    public static ProgramListInfo parseResp_GetRecommendList(String response) {
        return parse(response);
    }

    public static String buildCmd_GetRelativeRecommendList(ProgramInfo videoInfo, int begin, int count) {
        return null;
    }

    /**
     * Related-recommendation responses share the program list format, so they go through parse as
     * well.
     */
    public static ProgramListInfo parseResp_GetRelativeRecommendList(String response) {
        return parse(response);
    }

    /**
     * Search results sit under a "search" key instead of "list", so they go through parseSearch.
     */
    public static ProgramListInfo parseResp_GetSearchProgramList(String response) {
        return parseSearch(response);
    }

    public static String buildCmd_GetWatchHistoryList(String userID, int count) {
        return null;
    }

    /**
     * Watch history returned as a program list uses the same parser. Bookmark-style history goes
     * through parseHistoryInfoList instead.
     */
    public static ProgramListInfo parseResp_GetWatchHistoryList(String response) {
        return parse(response);
    }

    /**
     * Never returns null. It returns "" for a null object, an empty key, an absent key, or a value
     * that getString rejects. org.json's getString turns numbers and booleans into text, so a
     * value of 42 comes back as "42".
     */
    public static String getValueFromJson (JSONObject o, String key) {
        String result = "";
        if (o == null || TextUtils.isEmpty(key)) {
            return result;
        }
        if (!o.has(key)){
            return result;
        }
        try {
            result = o.getString(key);
        } catch (JSONException e) {
            result = "";
        }
        return result;
    }

    /**
     * Turns a server-relative image path into a full URL. Empty input gives "". A path starting
     * with "http" (which also covers "https") is returned unchanged. Otherwise the server path is
     * prefixed with a slash between them, so "img/a.jpg" becomes "<serverPath>/img/a.jpg".
     */
    public static String getPhotoPath (String photoPath) {
        if (TextUtils.isEmpty(photoPath)) {
            return "";
        }

        // If photo path is full http url then return it directly
        if (photoPath.startsWith("http")) {
            return photoPath;
        } else {
            // String.valueOf turns a null server path into the text "null" rather than throwing.
            // The cloud client is looked up on every call, so it must already exist when parsing
            // runs.
            return new StringBuilder(String.valueOf(CloudClientFactory.getCloudClient().getCloudClientInfo().getServerPath()))
                    .append('/').append(photoPath).toString();
        }
    }

    /**
     * A null array returns null, which the callers count as a total of 0. A JSONException at
     * element i, such as a non-object entry, ends the loop. The programs parsed before that point
     * are still returned.
     */
    private static List<ProgramInfo> parseList (JSONArray array_program) {
        List<ProgramInfo> programList = new ArrayList<ProgramInfo>();
        if (array_program == null) {
            return null;
        }

        try {
            int size = array_program.length();
            for (int i = 0; i < size; i ++) {
                JSONObject object_program = array_program.getJSONObject(i);

                ProgramInfo program = parseProgramInfo(object_program);
                programList.add(program);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return programList;
    }

    /**
     * Builds one ProgramInfo from a program object; it never returns null, because the object is
     * created before any parsing. If a JSONException occurs, for example "actor" holding a string
     * instead of an array, the remaining fields stay unset and the partial program is returned.
     * Actor, director and genre arrays are flattened into slash-joined strings by formatJson.
     * Every image field is resolved through getPhotoPath.
     */
    public static ProgramInfo parseProgramInfo(JSONObject object_program) {
        ProgramInfo program = null;
        try {
            program = new ProgramInfo();
            if (object_program.has("actor")) {
                JSONArray object_actor = object_program.getJSONArray("actor");
                program.setActor(formatJson(object_actor));
            }
            program.setContentId(getValueFromJson(object_program, "id"));
            program.setCountryOfOrigin(getValueFromJson(object_program, "area"));
            program.setCreationDate(getValueFromJson(object_program, "date"));
            program.setDescription(getValueFromJson(object_program, "description"));
            if (object_program.has("director")) {
                JSONArray object_director = object_program.getJSONArray("director");
                program.setDirector(formatJson(object_director));
            }
            if (object_program.has("storyGenre")) {
                JSONArray object_genre = object_program.getJSONArray("storyGenre");
                program.setGenre(formatJson(object_genre));
            }
            if (object_program.has("Review_ID")) {
                program.setReviewId(getValueFromJson(object_program, "Review_ID"));
            }
            program.setLanguageType(getValueFromJson(object_program, "language"));
            program.setHot(getValueFromJson(object_program, "hot"));
            program.setDefinition(getValueFromJson(object_program, "definition"));

            // The click count arrives as text. "1500" gives 1500, while something like "1.5k"
            // fails to parse and gives 0. If the key is absent, setNum is not called at all.
            if (object_program.has("clickcount")) {
                int clickcount = 0;
                String num = object_program.getString("clickcount");
                try {
                    clickcount = Integer.parseInt(num);
                } catch (NumberFormatException e) {
                    clickcount = 0;
                }
                program.setNum(clickcount);
            }
            program.setRunLength(getValueFromJson(object_program, "runlength"));
            program.setPag(getValueFromJson(object_program, "pag"));

            // "8.5" gives 8.5, and unparseable text gives 0. As with the click count, a missing
            // key leaves the score untouched.
            if (object_program.has("score")) {
                double score = 0;
                String scoreStr = object_program.getString("score");
                try {
                    score = Double.parseDouble(scoreStr);
                } catch (NumberFormatException e) {
                    score = 0;
                }
                program.setScore(score);
            }
            program.setTvTotal(getValueFromJson(object_program, "tv_total"));
            program.setTvUpdate(getValueFromJson(object_program, "tv_update"));
            program.setSummaryMedium(getValueFromJson(object_program, "mediaCategory"));
            program.setThumbnail(getPhotoPath(getValueFromJson(object_program, "photopath")));
            program.setThumbnailUrl_Level1(getPhotoPath(getValueFromJson(object_program, "Thumbnail_Level1")));
            program.setThumbnailUrl_Level2(getPhotoPath(getValueFromJson(object_program, "Thumbnail_Level2")));
            program.setThumbnailUrl_Level3(getPhotoPath(getValueFromJson(object_program, "Thumbnail_Level3")));
            program.setThumbnailUrl_Level4(getPhotoPath(getValueFromJson(object_program, "Thumbnail_Level4")));
            program.setTitle(getValueFromJson(object_program, "mediaName"));

            // CP entries are parsed here but attached only after the price. They are also used
            // afterwards to pick the default play URL.
            List<CPInfo> cpInfoList = parseCPInfos(object_program);

            String tv_pay = getValueFromJson(object_program, "tv_pay");
            Log.D(TAG, "this program is pay:???" + tv_pay);
            // Price is set only when tv_pay is numeric text per commons-lang NumberUtils. "5.00"
            // makes the program orderable at 5.0, and "0" leaves it not orderable at price 0.
            // Empty or non-numeric text sets neither field.
            if (NumberUtils.isNumber(tv_pay)) {
                float f = Float.parseFloat(tv_pay);
                program.setOrderable(f > 0);
                program.setPrice(f);
            }

            program.setCPList(cpInfoList);

            // The default URL is the first episode of the first CP only. If CP 0 has no dramas, no
            // default is set, even when a later CP has episodes.
            if (cpInfoList != null && !cpInfoList.isEmpty()) {
                CPInfo cpInfo = cpInfoList.get(0);
                if (cpInfo != null) {
                    List<EpisodeInfo> episodes = cpInfo.getEpisodes();
                    if (episodes != null && !episodes.isEmpty()) {
                        program.setDefaultUrl(episodes.get(0).getPlayMovie());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return program;
    }

    /**
     * Maps each "CPMedias" entry to a CPInfo, with its resolved logo and an EpisodeInfo for every
     * "dramas" item. A missing "CPMedias" key gives an empty list. A JSONException anywhere
     * returns null and discards the entries already built. A CP without dramas still gets an
     * empty, non-null episode list.
     */
    public static List<CPInfo> parseCPInfos(JSONObject object_program) {
        try {
            JSONArray cpMedias = null;
            if (object_program.has("CPMedias")) {
                cpMedias = object_program.getJSONArray("CPMedias");
            }

            String tv_pay = getValueFromJson(object_program, "tv_pay");

            List<CPInfo> cpInfoList = new ArrayList<CPInfo>();

            int cpMediasLen = 0;
            if (cpMedias != null) {
                cpMediasLen = cpMedias.length();
            }

            for (int i = 0; cpMedias != null && i < cpMediasLen; i ++) {
                JSONObject cpMedia = cpMedias.getJSONObject(i);

                CPInfo cpInfo = new CPInfo();
                cpInfo.setName(getValueFromJson(cpMedia, "CPName"));
                cpInfo.setLogoUrl(getPhotoPath(getValueFromJson(cpMedia, "CPLogo")));
                JSONArray dramas = null;

                if (cpMedia.has("dramas")) {
                    dramas = cpMedia.getJSONArray("dramas");
                }
                List<EpisodeInfo> episodes = new ArrayList<EpisodeInfo>();
                if (dramas != null && dramas.length() > 0) {
                    int total = dramas.length();
                    for (int j = 0; j < total; j ++) {
                        JSONObject drama = dramas.getJSONObject(j);
                        EpisodeInfo episodeInfo = new EpisodeInfo();
                        // Both the episode id and the episode number come from the same "number"
                        // field.
                        episodeInfo.setId(getValueFromJson(drama, "number"));
                        episodeInfo.setNum(getValueFromJson(drama, "number"));
                        episodeInfo.setDescription(getValueFromJson(drama, "subName"));
                        episodeInfo.setTerm(getValueFromJson(drama, "date"));
                        episodeInfo.setPlayMovie(getValueFromJson(drama, "url"));
                        // Episode pictures are resolved against the server path, but the play URL
                        // at "url" is stored as sent.
                        episodeInfo.setPhotoPath(getPhotoPath(getValueFromJson(drama, "pic")));
                        episodeInfo.setTime(getValueFromJson(drama, "time"));
                        episodeInfo.setSubTitle(getValueFromJson(drama, "subTitle"));
                        episodeInfo.setVip(getValueFromJson(drama, "vip"));
                        episodes.add(episodeInfo);
                    }
                }
                cpInfo.setEpisodes(episodes);
                cpInfoList.add(cpInfo);
            }
            return cpInfoList;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The response must not be null, because startsWith is called on it directly. The first
     * character picks the shape: "{" means an object with "list" and an optional "total", and "["
     * means a bare array. Anything else, such as a "reason:" failure text or leading whitespace,
     * returns an empty ProgramListInfo with no list and no total set.
     */
    public static ProgramListInfo parse(String response) {
        ProgramListInfo listInfo = new ProgramListInfo();

        JSONArray array_program = null;

        // Json返回数据有两种格式，一种以"{"开始： { list: [ {media:{...}},{media:{...}},{media:{...}},...] }
        if (response.startsWith("{")) {
            try {
                JSONObject object_all = new JSONObject(response);
                if (object_all.has("list")) {
                    array_program = object_all.getJSONArray("list");
                }
                List<ProgramInfo> list = parseList(array_program);
                listInfo.setCurrentPageProgramList(list);
                // The server total is used when present because it can exceed the current page.
                // For example, "total":"120" with 20 items gives a total of 120. Non-integer text
                // gives 0, and an absent key falls back to the page size.
                if (object_all.has("total")) {
                    int total = 0;
                    String totalStr = object_all.getString("total");
                    try {
                        total = Integer.parseInt(totalStr);
                    } catch (NumberFormatException e) {
                        total = 0;
                    }
                    listInfo.setTotal(total);
                } else {
                    if (list != null) {
                        listInfo.setTotal(list.size());
                    } else {
                        listInfo.setTotal(0);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (response.startsWith("[")){
            //另一种以"["开始： [{media:{...}},{media:{...}},{media:{...}},...]
            try {
                // The bare array carries no total, so the total is the size of this page.
                array_program = new JSONArray(response);
                List<ProgramInfo> list = parseList(array_program);
                listInfo.setCurrentPageProgramList(list);
                if (list != null) {
                    listInfo.setTotal(list.size());
                } else {
                    listInfo.setTotal(0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listInfo;
    }

    /***
     * json:{ search: [ {media:{...}},{media:{...}},{media:{...}},...] }
     * */
    public static ProgramListInfo parseSearch(String response) {
        // Follows the object branch of parse but reads the "search" key. It does not check the
        // first character, so a bare array fails with a JSONException and the empty
        // ProgramListInfo is returned.
        ProgramListInfo listInfo = new ProgramListInfo();
        JSONArray array_program = null;
        try {
            JSONObject object_all = new JSONObject(response);
            if (object_all.has("search")) {
                array_program = object_all.getJSONArray("search");
            }
            List<ProgramInfo> list = parseList(array_program);
            listInfo.setCurrentPageProgramList(list);
            if (object_all.has("total")) {
                int total = 0;
                String totalStr = object_all.getString("total");
                try {
                    total = Integer.parseInt(totalStr);
                } catch (NumberFormatException e) {
                    total = 0;
                }
                listInfo.setTotal(total);
            } else {
                // Without a "total", the page size is used; if "search" was missing the list is
                // null and the total is 0.
                listInfo.setTotal(list != null ? list.size() : 0);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return listInfo;
    }

    /**
     * Joins the array elements' text with "/" and skips empty elements. ["A","","B"] gives "A/B",
     * and a null or empty array gives "". Numbers are turned into text by toString.
     */
    private static String formatJson (JSONArray array) {
        if (array == null || array.length() == 0) {
            return "";
        }

        StringBuffer sb = new StringBuffer();

        try {
            int size = array.length();
            for (int i = 0; i < size; i ++) {
                if (!TextUtils.isEmpty(array.get(i).toString())) {
                    sb.append(array.get(i).toString());
                    sb.append("/");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Removes the slash appended after the last kept element. The length check covers the case
        // where every element was empty.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * The object must not be null: getValueFromJson tolerates null, but the has() calls below do
     * not. The customer id comes from "userid", and both the episode id and the episode number
     * come from "episodeid".
     */
    public static HistoryInfo parseHistoryInfo(JSONObject object) {
        HistoryInfo historyInfo = new HistoryInfo();

        historyInfo.setContentname(getValueFromJson(object, "contentname"));
        historyInfo.setContentrefid(getValueFromJson(object, "contentrefid"));
        historyInfo.setCpid(getValueFromJson(object, "cpid"));
        historyInfo.setCreationtime(getValueFromJson(object, "creationtime"));
        historyInfo.setCustomerid(getValueFromJson(object, "userid"));
        historyInfo.setOriginaldeviceid(getValueFromJson(object, "originaldeviceid"));
        historyInfo.setEsipodeId(getValueFromJson(object, "episodeid"));
        historyInfo.setEsipodeNum(getValueFromJson(object, "episodeid"));

        // Duration and stop position are set only when they parse as integers. A missing or bad
        // value leaves the HistoryInfo default and just prints the stack trace.
        int totaltimeinsec_long = 0;
        if (object.has("totaltimeinsec")) {
            String totaltimeinsec = getValueFromJson(object, "totaltimeinsec");
            try {
                totaltimeinsec_long = Integer.parseInt(totaltimeinsec);
                historyInfo.setTotaltimeinsec(totaltimeinsec_long);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        int stopposition_long = 0;
        if (object.has("stopposition")) {
            String stopposition = getValueFromJson(object, "stopposition");
            try {
                stopposition_long = Integer.parseInt(stopposition);
                historyInfo.setPosition(stopposition_long);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        historyInfo.setUsername(getValueFromJson(object, "username"));
        historyInfo.setViewrecordid(getValueFromJson(object, "viewrecordid"));
        return historyInfo;
    }

    /**
     * Returns null for an empty response, a missing or empty "bookmarkList", or a JSON error. A
     * JSON error drops any entries already parsed. A valid object without "bookmarkList" also
     * returns null, because the list is only created inside that branch.
     */
    public static List<HistoryInfo> parseHistoryInfoList(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        List<HistoryInfo> historyList = null;

        try {
            JSONObject object_all = new JSONObject(response);
            if (object_all.has("bookmarkList")) {
                JSONArray array_history = object_all.getJSONArray("bookmarkList");
                if (array_history != null && array_history.length() != 0) {
                    historyList = new ArrayList<HistoryInfo>();
                    int size = array_history.length();
                    for (int i = 0; i < size; i ++) {
                        JSONObject object_history = array_history.getJSONObject(i);
                        HistoryInfo historyInfo = parseHistoryInfo(object_history);
                        historyList.add(historyInfo);
                    }
                } else {
                    return null;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            historyList = null;
        }
        return historyList;
    }

    /**
     * Uses the same null rules as the history list but reads "favoriateList". isNeedProgramInfo is
     * passed to each entry, and when true it makes every entry fetch its program from the server.
     */
    public static List<FavoriateInfo> parseFavoriateInfoList(String response, boolean isNeedProgramInfo) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        List<FavoriateInfo> favoriateList = null;

        try {
            JSONObject object_all = new JSONObject(response);
            if (object_all.has("favoriateList")) {
                JSONArray array_favoriate = object_all.getJSONArray("favoriateList");
                if (array_favoriate != null && array_favoriate.length() != 0) {
                    favoriateList = new ArrayList<FavoriateInfo>();

                    int size = array_favoriate.length();
                    for (int i = 0; i < size; i ++) {
                        JSONObject object_program = array_favoriate.getJSONObject(i);
                        FavoriateInfo favoriate = parseFavoriateInfo(object_program, isNeedProgramInfo);
                        if (favoriate != null) {
                            favoriateList.add(favoriate);
                        }
                    }
                } else {
                    return null;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            favoriateList = null;
        }
        return favoriateList;
    }

    /**
     * Copies the favourite fields. When isNeedProgramInfo is true, it asks the cloud client for
     * the program by content ref id, which adds one getProgramInfo call per favourite. The episode
     * number is read from "esipodeNum" here, unlike history, which uses "episodeid".
     */
    public static FavoriateInfo parseFavoriateInfo(JSONObject object, boolean isNeedProgramInfo) {
        FavoriateInfo favoriateInfo = new FavoriateInfo();

        favoriateInfo.setContentname(getValueFromJson(object, "contentname"));
        favoriateInfo.setContentrefid(getValueFromJson(object, "contentrefid"));
        favoriateInfo.setCpid(getValueFromJson(object, "cpid"));
        favoriateInfo.setCreationtime(getValueFromJson(object, "creationtime"));
        favoriateInfo.setCustomerid(getValueFromJson(object, "userid"));
        favoriateInfo.setOriginaldeviceid(getValueFromJson(object, "originaldeviceid"));
        favoriateInfo.setFavoriatectntid(getValueFromJson(object, "favoriatectntid"));

        int totaltimeinsec_long = 0;
        if (object.has("totaltimeinsec")) {
            String totaltimeinsec = getValueFromJson(object, "totaltimeinsec");
            try {
                totaltimeinsec_long = Integer.parseInt(totaltimeinsec);
                favoriateInfo.setTotaltimeinsec(totaltimeinsec_long);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        ProgramInfo programInfo = null;
        if (isNeedProgramInfo) {

            String contentRefId = favoriateInfo.getContentrefid();

            try {
                programInfo = CloudClientFactory.getCloudClient().getProgramInfo(contentRefId, null);
                // A fetched program with an empty title is treated as not found and set to null.
                // An EpgHttpException also leaves it null, so the favourite is still returned
                // without program details.
                if (programInfo != null && !TextUtils.isEmpty(programInfo.getTitle())) {

                } else {
                    programInfo = null;
                }
            } catch (EpgHttpException e) {
                e.printStackTrace();
            }
        }

        favoriateInfo.setProgramInfo(programInfo);
        favoriateInfo.setUsername(getValueFromJson(object, "username"));
        favoriateInfo.setEsipodeNum(getValueFromJson(object, "esipodeNum"));
        return favoriateInfo;
    }

    /**
     * Always fetches the ordered program through the cloud client, one call per order. A failed
     * request is logged, and a program with no title is replaced by null.
     */
    public static OrderInfo parseOrderInfo (JSONObject object) {
        OrderInfo orderInfo = new OrderInfo();

        orderInfo.setContentname(getValueFromJson(object, "contentname"));
        orderInfo.setContentrefid(getValueFromJson(object, "contentrefid"));
        orderInfo.setSubscriptionId(getValueFromJson(object, "ctntsubscriptionid"));

        String contentRefId = orderInfo.getContentrefid();
        ProgramInfo programInfo = null;

        try {
            programInfo = CloudClientFactory.getCloudClient().getProgramInfo(contentRefId, null);
            if (programInfo != null && !TextUtils.isEmpty(programInfo.getTitle())) {

            } else {
                programInfo = null;
            }
        } catch (EpgHttpException e) {
            Log.E(TAG, "get order programInfo failed", e);
        }

        orderInfo.setProgramInfo(programInfo);
        return orderInfo;
    }

    /**
     * Orders whose program could not be fetched or had no title are left out. The result can
     * therefore be shorter than the server array, or an empty non-null list. A missing or empty
     * "customerCtntSubscriptionList", an empty response, or a JSON error returns null.
     */
    public static List<OrderInfo> parseOrderInfoList(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        List<OrderInfo> orderList = null;

        try {
            JSONObject object_all = new JSONObject(response);
            if (object_all.has("customerCtntSubscriptionList")) {
                JSONArray array_order = object_all.getJSONArray("customerCtntSubscriptionList");
                if (array_order != null && array_order.length() != 0) {
                    orderList = new ArrayList<OrderInfo>();

                    int size = array_order.length();
                    for (int i = 0; i < size; i ++) {
                        JSONObject object_program = array_order.getJSONObject(i);
                        OrderInfo orderInfo = parseOrderInfo(object_program);

                        if (orderInfo != null && orderInfo.getProgramInfo() != null) {
                            orderList.add(orderInfo);
                        }
                    }
                } else {
                    return null;
                }
            }
        } catch (JSONException e) {
            Log.E(TAG, "json parse error", e);
            orderList = null;
        }
        return orderList;
    }

    /**
     * Each "tabTotal" entry becomes a map with "times" and "title" kept as text, where missing
     * fields become "". Returns null when the key is absent, the array is empty, or the JSON is
     * invalid.
     */
    public static List<HashMap<String, String>> parseTabTotal(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj != null && obj.has("tabTotal")) {
                JSONArray array = obj.getJSONArray("tabTotal");
                if (array != null && array.length() > 0) {
                    List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
                    int l = array.length();
                    for (int i = 0; i < l; i++) {
                        JSONObject jb = array.getJSONObject(i);
                        if (jb != null) {
                            HashMap<String, String> hm = new HashMap<String, String>();
                            hm.put("times", getValueFromJson(jb, "times"));
                            hm.put("title", getValueFromJson(jb, "title"));
                            list.add(hm);
                        }
                    }
                    return list;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same source as parseTabTotal, but "times" is parsed as an int. A single entry with
     * non-integer or missing times (read as "") throws NumberFormatException, which is caught, so
     * the whole result becomes null.
     */
    public static List<SearchTab> parseTabTotalList(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj != null && obj.has("tabTotal")) {
                JSONArray array = obj.getJSONArray("tabTotal");
                if (array != null && array.length() > 0) {
                    List<SearchTab> list = new ArrayList<SearchTab>();
                    int l = array.length();
                    for (int i = 0; i < l; i++) {
                        JSONObject jb = array.getJSONObject(i);
                        if (jb != null) {
                            SearchTab st = new SearchTab();
                            st.setTitle(getValueFromJson(jb, "title"));
                            int j = Integer.parseInt(getValueFromJson(jb, "times"));
                            st.setTimes(j);
                            list.add(st);
                        }
                    }
                    return list;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A response beginning with "reason:" is the failure form; it is not JSON, and parse would
     * return an empty list for it. Null or empty input counts as not failed.
     */
    public static boolean isRequestFailed(String response) {
        if (!TextUtils.isEmpty(response) && response.startsWith("reason:")) {
            return true;
        }

        return false;
    }

    /**
     * Unlike getValueFromJson, returns null rather than "" when the key is absent or the text is
     * not a JSON object. Number values come back as text.
     */
    public static String getJsonValue(String response, String key) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has(key)) {
                result = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Expects a top-level JSON array of keywords. An empty array gives an empty list, and invalid
     * JSON or a non-array gives null.
     */
    public static List<String> parseUserUniqueSearchKeywordsHistory(String responseStr) {
        try {
            JSONArray jsonArray = new JSONArray(responseStr);
            int count = jsonArray.length();
            List<String> result = new ArrayList<String>();
            for (int i = 0; i < count; i ++) {
                String keyword = jsonArray.getString(i);
                result.add(keyword);
            }

            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads the "keywords" field from each record in "uniqueKeywordsRecordList" and skips records
     * without it. Returns null when the key is missing, the array is empty, or the JSON is
     * invalid.
     */
    public static List<String> parseSearchKeywordsHistory(String responseStr) {
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            if (jsonObject.has("uniqueKeywordsRecordList")) {
                JSONArray array = jsonObject.getJSONArray("uniqueKeywordsRecordList");
                if (array != null && array.length() > 0) {
                    List<String> list = new ArrayList<String>();
                    int l = array.length();
                    for (int i = 0; i < l; i++) {
                        JSONObject jb = array.getJSONObject(i);
                        if (jb != null && jb.has("keywords")) {
                            list.add(jb.getString("keywords"));
                        }
                    }
                    return list;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Never returns null. The same list is returned on success, on a missing key and on error. If
     * element i fails to convert, the strings added before it are still returned.
     */
    public static List<String> parseDataByKey(String responseStr, String key) {
        List<String> result = new ArrayList<String>();

        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            if (jsonObject.has(key)) {
                JSONArray array = jsonObject.getJSONArray(key);
                if (array != null && array.length() > 0) {
                    int l = array.length();
                    for (int i = 0; i < l; i++) {
                        result.add(array.getString(i));
                    }

                    return result;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Collects only the "title" of each "hotSearch" entry and skips untitled ones. It never
     * returns null, and on a mid-array error it returns the titles gathered so far.
     */
    public static List<String> parseHot(String responseStr) {
        List<String> result = new ArrayList<String>();

        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            if (jsonObject.has("hotSearch")) {
                JSONArray array = jsonObject.getJSONArray("hotSearch");
                if (array != null && array.length() > 0) {
                    int l = array.length();
                    for (int i = 0; i < l; i++) {
                        JSONObject hot = array.getJSONObject(i);
                        if (hot.has("title")) {
                            result.add(hot.getString("title"));
                        }
                    }

                    return result;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Builds a ProgramInfo per hot search with only a title and a resolved thumbnail. Entries
     * lacking both fields are still added as blank programs, so the list size matches the array.
     */
    public static List<ProgramInfo> parseHotList(String responseStr) {
        List<ProgramInfo> result = new ArrayList<ProgramInfo>();

        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            if (jsonObject.has("hotSearch")) {
                JSONArray array = jsonObject.getJSONArray("hotSearch");
                if (array != null && array.length() > 0) {
                    int l = array.length();
                    for (int i = 0; i < l; i++) {
                        ProgramInfo program = new ProgramInfo();
                        JSONObject hot = array.getJSONObject(i);
                        if (hot.has("title")) {
                            program.setTitle(hot.getString("title"));
                        }

                        if (hot.has("url")) {
                            program.setThumbnail(getPhotoPath(hot.getString("url")));
                        }
                        result.add(program);
                    }
                    return result;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns an APKVersion only when appPath and versionName are non-empty and versionCode is
     * non-zero. optInt accepts numeric text, so "12" gives 12. A missing or non-numeric code gives
     * 0, and the method then returns null.
     */
    public static APKVersion parseAPKVersion(String responseStr) {
        APKVersion apkVersion = null;
        if (TextUtils.isEmpty(responseStr)) {
            return null;
        }

        JSONObject resJSON = null;
        try {
            resJSON = new JSONObject(responseStr);
        }catch (JSONException e) {
            e.printStackTrace();
            return null ;
        }

        String pathstr = resJSON.optString("appPath");
        String verName = resJSON.optString("versionName");
        int verCode = resJSON.optInt("versionCode");
        if(!TextUtils.isEmpty(pathstr) && !TextUtils.isEmpty(verName) && 0 != verCode){
            apkVersion = new APKVersion();
            apkVersion.setAppPath(pathstr);
            apkVersion.setVersionCode(verCode);
            apkVersion.setVersionName(verName);
        }

        return apkVersion;
    }

    /**
     * Returns null for empty input, invalid JSON, or a missing or empty "List". Keys are
     * capitalised here, as in the other star and award parsers. The total comes from "Total",
     * defaulting to 0, and not from the list size.
     */
    public static StarListInfo parseStarListInfo(String responseStr) {
        StarListInfo starListInfo = null;

        if(!TextUtils.isEmpty(responseStr)){

            JSONObject resJSON = null;
            JSONArray jsonArray = null;

            try {
                resJSON = new JSONObject(responseStr);
            }catch (JSONException e) {
                e.printStackTrace();
                return starListInfo;
            }
            jsonArray = resJSON.optJSONArray("List");
            if(null != jsonArray){
                int len = jsonArray.length();
                if(len >= 1){
                    starListInfo = new StarListInfo();
                    int total = resJSON.optInt("Total", 0);
                    starListInfo.setTotal(total);
                    List<StarInfo> list = new ArrayList<StarInfo> ();
                    for(int i = 0; i < len; i ++){
                        JSONObject jsonObjectTemp = jsonArray.optJSONObject(i);
                        StarInfo starInfo = new StarInfo();
                        starInfo.setStarId(jsonObjectTemp.optString("StarId", ""));
                        starInfo.setName(jsonObjectTemp.optString("Name", ""));
                        starInfo.setIconPath(jsonObjectTemp.optString("IconPath", ""));
                        starInfo.setRole(jsonObjectTemp.optString("Role", ""));
                        list.add(starInfo);
                    }
                    starListInfo.setList(list);
                }
            }
        }

        return starListInfo;
    }

    /**
     * "CatalogList" is one slash-separated string. "Actor/Singer" gives two StarCatelog entries,
     * and a missing key or invalid JSON gives null.
     */
    public static List<StarCatelog> parseStarCatelogList(String responseStr) {

        List<StarCatelog> starCatelogs = null;
        if(TextUtils.isEmpty(responseStr)){
            return starCatelogs;
        }
        String catelogStr = "";
        try {
            JSONObject resJSON = null;
            resJSON = new JSONObject(responseStr);
            catelogStr = resJSON.optString("CatalogList", "");

        }catch (JSONException e) {
            e.printStackTrace();
        }
        if(TextUtils.isEmpty(catelogStr)){
            return starCatelogs;
        }

        String[] catelogs = catelogStr.split("/");

        // A string made only of slashes, such as "/", splits into an empty array. This check makes
        // that case return null instead of an empty list.
        if(null == catelogs || catelogs.length == 0){
            return starCatelogs;
        }

        starCatelogs = new  ArrayList<StarCatelog>();
        for (String catelog : catelogs) {
            StarCatelog starCatelog = new StarCatelog(catelog);
            starCatelogs.add(starCatelog);
        }
        return starCatelogs;
    }

    /**
     * Any valid JSON object yields a profile, with every missing field as "". Only empty input or
     * invalid JSON returns null.
     */
    public static StarProfile parseStarProfile(String responseStr) {
        StarProfile starProfile = null;

        if(TextUtils.isEmpty(responseStr)){
            return starProfile;
        }

        JSONObject resJSON = null;
        try {
            resJSON = new JSONObject(responseStr);

        }catch (JSONException e) {
            e.printStackTrace();
            return starProfile;
        }

        starProfile = new StarProfile();
        starProfile.setName(resJSON.optString("Name", ""));
        starProfile.setAlias(resJSON.optString("Alias", ""));
        starProfile.setIconPath(resJSON.optString("IconPath", ""));
        starProfile.setGender(resJSON.optString("Gender", ""));
        starProfile.setHeight(resJSON.optString("Height", ""));
        starProfile.setCareer(resJSON.optString("Career", ""));
        starProfile.setArea(resJSON.optString("Area", ""));
        starProfile.setBirthTime(resJSON.optString("BirthTime", ""));
        starProfile.setBirthPlace(resJSON.optString("BirthPlace", ""));
        starProfile.setConstellation(resJSON.optString("Constellation", ""));
        starProfile.setBloodType(resJSON.optString("BloodType", ""));
        starProfile.setBriefIntroduction(resJSON.optString("BriefIntroduction", ""));

        return starProfile;
    }

    /**
     * Null rules match parseStarListInfo. parseProgramRewardInfo can return null for an entry, and
     * such nulls are added to the list as is. Callers iterating it must therefore check each
     * element.
     */
    public static ProgramRewardListInfo parseProgramRewardListInfo(String responseStr){
        ProgramRewardListInfo programRewardListInfo = null;

        if(TextUtils.isEmpty(responseStr)){
            return programRewardListInfo;
        }

        JSONObject resJSON = null;
        JSONArray jsonArray = null;

        try {
            resJSON = new JSONObject(responseStr);
        }catch (JSONException e) {
            e.printStackTrace();
            return programRewardListInfo;
        }
        jsonArray = resJSON.optJSONArray("List");
        if(null == jsonArray){
            return programRewardListInfo;
        }
        int len = jsonArray.length();
        if(len == 0){
            return programRewardListInfo;
        }
        programRewardListInfo = new ProgramRewardListInfo();
        int total = resJSON.optInt("Total", 0);
        programRewardListInfo.setTotal(total);
        List<ProgramRewardInfo> list = new ArrayList<ProgramRewardInfo> ();
        for(int i = 0; i < len; i ++){
            ProgramRewardInfo programRewardInfo = parseProgramRewardInfo(jsonArray.optJSONObject(i));
            list.add(programRewardInfo);
        }
        programRewardListInfo.setList(list);

        return programRewardListInfo;
    }

    /**
     * Returns null when the entry is null or has no non-empty "Rewards" array; in that case the
     * ProgramInfo already built is discarded. PosterPath is stored raw and is not passed through
     * getPhotoPath.
     */
    private static ProgramRewardInfo parseProgramRewardInfo(JSONObject jObject){
        ProgramRewardInfo programRewardInfo = null;
        if(null == jObject){
            return programRewardInfo;
        }
        programRewardInfo = new ProgramRewardInfo();
        ProgramInfo programInfo = new ProgramInfo();
        programInfo.setContentId(jObject.optString("ContentId", ""));
        programInfo.setTitle(jObject.optString("OpusTitle", ""));
        programInfo.setCreationDate(jObject.optString("OpusYear", ""));
        programInfo.setThumbnail(jObject.optString("PosterPath", ""));
        programRewardInfo.setProgramInfo(programInfo);
        JSONArray jsonArray = jObject.optJSONArray("Rewards");
        if(null == jsonArray){
            return null;
        }
        int len = jsonArray.length();
        if(len == 0){
            return null;
        }

        List<RewardInfo> list = new ArrayList<RewardInfo> ();
        for(int i = 0; i < len; i ++){
            JSONObject jsonObjectTemp = jsonArray.optJSONObject(i);
            RewardInfo rewardInfo = new RewardInfo();
            rewardInfo.setRewardsDetails(jsonObjectTemp.optString("RewardsDetails", ""));
            rewardInfo.setRewardsTime(jsonObjectTemp.optString("RewardsTime", ""));
            rewardInfo.setRewardsTitle(jsonObjectTemp.optString("RewardsTitle", ""));

            list.add(rewardInfo);
        }
        programRewardInfo.setList(list);
        return programRewardInfo;
    }

    /**
     * Uses the same List/Total layout as the award list, but keeps only the basic program fields.
     * The poster path is stored as sent. The total comes from "Total", defaulting to 0 when
     * absent.
     */
    public static ProgramListInfo parseProgramBaike(String responseStr){
        ProgramListInfo programListInfo = null;

        if(TextUtils.isEmpty(responseStr)){
            return programListInfo;
        }

        JSONObject resJSON = null;
        JSONArray jsonArray = null;

        try {
            resJSON = new JSONObject(responseStr);
        }catch (JSONException e) {
            e.printStackTrace();
            return programListInfo;
        }
        jsonArray = resJSON.optJSONArray("List");
        if(null == jsonArray){
            return programListInfo;
        }
        int len = jsonArray.length();
        if(len == 0){
            return programListInfo;
        }
        programListInfo = new ProgramListInfo();
        int total = resJSON.optInt("Total", 0);
        programListInfo.setTotal(total);
        List<ProgramInfo> list = new ArrayList<ProgramInfo> ();
        for(int i = 0; i < len; i ++){
            JSONObject jsonObjectTemp = jsonArray.optJSONObject(i);
            ProgramInfo programInfo = new ProgramInfo();
            programInfo.setContentId(jsonObjectTemp.optString("ContentId", ""));
            programInfo.setTitle(jsonObjectTemp.optString("OpusTitle", ""));
            programInfo.setCreationDate(jsonObjectTemp.optString("OpusYear", ""));
            programInfo.setThumbnail(jsonObjectTemp.optString("PosterPath", ""));
            list.add(programInfo);
        }
        programListInfo.setCurrentPageProgramList(list);

        return programListInfo;
    }

    /**
     * News items reuse ProgramInfo: NewsURL goes into the default URL, so the usual play-URL field
     * opens the article. Returns null for empty input, invalid JSON, or a missing or empty "List".
     */
    public static ProgramListInfo parseNewsListInfo(String responseStr){
        ProgramListInfo newsListInfo = null;

        if(TextUtils.isEmpty(responseStr)){
            return newsListInfo;
        }

        JSONObject resJSON = null;
        JSONArray jsonArray = null;

        try {
            resJSON = new JSONObject(responseStr);
        }catch (JSONException e) {
            e.printStackTrace();
            return newsListInfo;
        }
        jsonArray = resJSON.optJSONArray("List");
        if(null == jsonArray){
            return newsListInfo;
        }
        int len = jsonArray.length();
        if(len == 0){
            return newsListInfo;
        }
        newsListInfo = new ProgramListInfo();
        int total = resJSON.optInt("Total", 0);
        newsListInfo.setTotal(total);
        List<ProgramInfo> list = new ArrayList<ProgramInfo> ();
        for(int i = 0; i < len; i ++){
            JSONObject jsonObjectTemp = jsonArray.optJSONObject(i);
            ProgramInfo newsInfo = new ProgramInfo();
            newsInfo.setTitle(jsonObjectTemp.optString("NewsTitle", ""));
            newsInfo.setDefaultUrl(jsonObjectTemp.optString("NewsURL", ""));
            newsInfo.setThumbnail(jsonObjectTemp.optString("PosterPath", ""));
            list.add(newsInfo);
        }
        newsListInfo.setCurrentPageProgramList(list);

        return newsListInfo;
    }

    /**
     * Missing fields default to "", and the score defaults to "0" so that Float.parseFloat gets a
     * number. A present but non-numeric score makes parseFloat throw NumberFormatException, which
     * leaves this method.
     */
    public static CommentInfo parseCommentInfo(String responseStr){
        CommentInfo commentInfo = null;

        if(TextUtils.isEmpty(responseStr)){
            return commentInfo;
        }

        JSONObject resJSON = null;

        try {
            resJSON = new JSONObject(responseStr);
        }catch (JSONException e) {
            e.printStackTrace();
            return commentInfo;
        }

        commentInfo = new CommentInfo();

        String contentId = resJSON.optString("contentrefid", "");
        String content = resJSON.optString("comment", "");
        String commenId = resJSON.optString("commenId", "");
        String score = resJSON.optString("score", "0");
        String userId = resJSON.optString("userid", "");

        commentInfo.setCommenId(commenId);
        commentInfo.setContent(content);
        commentInfo.setScore(Float.parseFloat(score));
        commentInfo.setContentId(contentId);
        commentInfo.setUserId(userId);


        return commentInfo;
    }

}
