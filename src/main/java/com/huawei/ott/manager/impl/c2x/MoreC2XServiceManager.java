/*
 * Manages favorites, content locks, and playlists with their items, and reports every outcome to
 * moreHandler as a message code. Favorites and locks go to the server through createTaskAndExcute,
 * which names the runback method as a string. Playlists live in local SQLite through SQLiteUtils;
 * their results are reported by calling the runBack methods directly, where a new empty response
 * object means success and null means failure. The inherited lists favoritesIDList, playlists and
 * playlistContentIDs hold the last query results. removeFavorite, deletePlayList, addPlayList and
 * deletePlaylistItem index into them, so the matching query must have run first.
 */
package com.huawei.ott.manager.impl.c2x;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.dataPersist.SQLiteUtils;
import com.huawei.ott.facade.entity.account.PlayList;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.contentquery.ContentDetailRespData;
import com.huawei.ott.manager.dto.multiscreen.FavoriteManagementReqData;
import com.huawei.ott.manager.dto.multiscreen.FavoriteManagementRespData;
import com.huawei.ott.manager.dto.multiscreen.GetFavoriteReqData;
import com.huawei.ott.manager.dto.multiscreen.GetFavoriteRespData;
import com.huawei.ott.manager.dto.multiscreen.LockManagementReq;
import com.huawei.ott.manager.dto.multiscreen.LockManagementResp;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentManagementResp;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentQueryResp;
import com.huawei.ott.manager.dto.multiscreen.PlayListManagementResp;
import com.huawei.ott.manager.dto.multiscreen.PlayListQueryResp;
import com.huawei.ott.manager.impl.MoreServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.RequestAddress;

import java.util.ArrayList;
import java.util.Collections;

public class MoreC2XServiceManager extends MoreServiceManager {


    private static final String TAG = "MoreC2XServiceMananger";

    /**
     * Read from preferences once, in getPlaylist, and never reloaded in this class. addPlayList
     * uses it too, so getPlaylist has to run first or the insert gets a null profile.
     */
    private String curProfileId = null;
    /**
     * Set by deletePlaylistItem to whether index 0 was among the deleted rows, then read by
     * runBackDeletePlayListItem in the same call chain.
     */
    private boolean isDeleteFirstItemSuccess = false;

    public MoreC2XServiceManager(Handler handler) {
        moreHandler = handler;
    }

    @Override
    public void getFavoriteList(String contentType) {
        // Only the content type is set on the request.
        GetFavoriteReqData reqData = new GetFavoriteReqData();
        reqData.setStrContentType(contentType);
        sendGetFavoriteRequest(reqData);
    }

    /**
     * A null response or null list posts -10201. An empty list posts -10200 with arg1 -1010 and no
     * data. Otherwise the ids and names are filled in the same order, so index i in the names sent
     * as obj matches favoritesIDList[i], which removeFavorite relies on. Images load only after
     * the message is sent.
     */
    public void runBackGetFavorite(ResponseEntity respData) {
        GetFavoriteRespData responseData = (GetFavoriteRespData) respData;

        Message msg = moreHandler.obtainMessage();
        ArrayList<MediaInterface> favoriteFiles = null == responseData ? null : responseData.getArrFavoList();
        if (favoriteFiles == null) {
            msg.what = -10201;
            msg.sendToTarget();
        } else {
            // Both lists are replaced before the empty check, so an empty result also drops the
            // old ids.
            favoritesIDList = new ArrayList<String>();
            favoritesNameList = new ArrayList<String>();
            msg.what = -10200;
            int size = favoriteFiles.size();
            if (size == 0) {
                msg.arg1 = -1010;
                msg.sendToTarget();
                return;
            }
            for (int i = 0; i < size; i++) {
                MediaInterface favoriteFile = favoriteFiles.get(i);
                favoritesIDList.add(favoriteFile.getmStrId());
                favoritesNameList.add(favoriteFile.getmStrName());
            }
            msg.obj = favoritesNameList;
            Bundle data = new Bundle();
            data.putStringArrayList("Favorites_File_ID_List", favoritesIDList);
            msg.setData(data);
            msg.sendToTarget();
            initImg(favoriteFiles);
        }
    }


    /**
     * index points into favoritesIDList from the last runBackGetFavorite; an out-of-range index
     * throws. The content type is always "0", whatever type the list was fetched with.
     */
    @Override
    public void removeFavorite(int index) {
        FavoriteManagementReqData reqData = new FavoriteManagementReqData();
        reqData.setStrAction("DELETE");
        reqData.setStrContentId(favoritesIDList.get(index));
        reqData.setStrContentType("0");
        sendFavoriteManagementRequest(reqData);
    }

    private void sendFavoriteManagementRequest(FavoriteManagementReqData reqData) {
        // The reply is parsed as FavoriteManagementRespData and delivered to the method named
        // runBackFavoriteManagement.
        super.createTaskAndExcute(reqData, TaskUnitRunnable.class, FavoriteManagementRespData.class,
                0, RequestAddress.Address.FAVOURITE_MANAGEMENT, "runBackFavoriteManagement", null);
    }

    /**
     * Posts -1024 with the VOD list as obj, then loads images for that same list.
     */
    public void runBackContentDetail(ResponseEntity respData) {
        ContentDetailRespData responseData = (ContentDetailRespData) respData;

        Message msg = moreHandler.obtainMessage();
        msg.what = -1024;
        msg.obj = responseData.getArrVodlist();
        @SuppressWarnings("unchecked")
        ArrayList<MediaInterface> res = (ArrayList<MediaInterface>) msg.obj;

        moreHandler.sendMessage(msg);
        initImg(res);

    }

    @Override
    public void getPlaylist() {
        // Loaded only while still null, so later calls reuse the first profile id read.
        if (curProfileId == null) {
            curProfileId = MyApplication.getContext()
                    .getSharedPreferences("Current_Account_Message", Context.MODE_PRIVATE)
                    .getString("Current_Profile_ID", null);
        }
        try {
            // The database query runs inside a queued anonymous task rather than on the caller's
            // thread. afterExecute does nothing, so all reporting happens in queryPlayList.
            proxyManager.addTaskUnit(new TaskUnitRunnable() {

                @Override
                public void execute() {
                    queryPlayList();
                }

                @Override
                public void afterExecute() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null query result reports failure (-99). Otherwise the playlist ids are joined with a
     * trailing comma, so ["p1","p2"] gives "p1,p2,". That full string, comma included, is what the
     * cover-resource query receives.
     */
    private void queryPlayList() {
        Context context = MyApplication.getContext();
        if (sqLiteUtils == null) {
            sqLiteUtils = SQLiteUtils.GetInstance();
        }
        playlists = sqLiteUtils.queryPlayList(context, curProfileId);

        if (playlists != null) {
            StringBuilder idSB = new StringBuilder();
            for (int i = 0, size = playlists.size(); i < size; i++) {
                idSB.append(playlists.get(i).getmStrPlaylistId() + ",");
            }
            String playlist_ids = null;
            if (idSB.length() != 0) {
                playlist_ids = idSB.substring(0, idSB.length() - 1);
            }

            coverResIDList = sqLiteUtils.queryPlayListCoverResource(context, idSB.toString());

            PlayListQueryResp playListQueryResp = new PlayListQueryResp();
            // The playlists are posted before the cover details are requested, so the handler gets
            // the list before any detail results arrive.
            runBackGetPlaylist(playListQueryResp);
            if (coverResIDList != null) {
                idSB = new StringBuilder();
                for (int i = 0, size = coverResIDList.size(); i < size; i++) {
                    String id = coverResIDList.get(i);
                    // indexOf equals i only for an id's first occurrence, so duplicates and nulls
                    // are skipped. For example, [a,b,a,null] gives "a,b,".
                    if (id != null && coverResIDList.indexOf(id) == i) { // 如果相同的放到一次再请求
                        idSB.append(id + ",");
                    }
                }
                String cover_ids = null;
                if (idSB.length() != 0) {
                    cover_ids = idSB.toString();
                    // The id string keeps its trailing comma when passed to getContentDetail.
                    getContentDetail(cover_ids);
                }
            }
        } else {
            runBackGetPlaylist(null);
        }
    }

    /**
     * Only the response's nullness is read: null posts -99, otherwise -100. An empty playlists
     * list adds arg1 -1010. Otherwise the cover ids go in the Bundle and the playlists list itself
     * goes in obj.
     */
    public void runBackGetPlaylist(PlayListQueryResp responseData) {
        Message msg = moreHandler.obtainMessage();
        if (responseData == null) {
            msg.what = -99;
        } else {
            msg.what = -100;
            if (playlists.size() == 0) {
                msg.arg1 = -1010;
            } else {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("Playlist_Cover_ID_List", coverResIDList);
                msg.setData(bundle);
                msg.obj = playlists;
            }
        }
        msg.sendToTarget();
    }


    @Override
    public void getPlayListContent(String playlistID, boolean isComeFromPlayList,
            boolean isComeFromPlayer) {
        // Unlike getPlaylist, this runs the query synchronously on the caller's thread.
        Context context = MyApplication.getContext();
        if (sqLiteUtils == null) {
            sqLiteUtils = SQLiteUtils.GetInstance();
        }

        ArrayList<Content> playlistContentFiles = sqLiteUtils.queryPlayListContent(context,
                playlistID);
        // The lists are created on first use and cleared in place afterwards. Either way, the
        // index lookups in deletePlaylistItem always see the latest query result.
        if (playlistContentIDs == null) {
            playlistContentIDs = new ArrayList<String>();
            playlistContentNames = new ArrayList<String>();
        } else {
            playlistContentIDs.clear();
            playlistContentNames.clear();
        }
        if (playlistContentFiles != null) {
            String id;
            String name;
            Content tmpFavouriteVod;
            int size = playlistContentFiles.size();
            StringBuilder idSB = new StringBuilder();
            // Ids and names are appended in the same order, so positions stay paired. Each id is
            // also added to the comma-terminated string, e.g. "v1,v2,".
            for (int i = 0; i < size; i++) {
                tmpFavouriteVod = playlistContentFiles.get(i);
                id = tmpFavouriteVod.getmStrId();
                name = tmpFavouriteVod.getmStrName();
                playlistContentIDs.add(id);
                playlistContentNames.add(name);
                idSB.append(id + ",");
            }
            PlayListContentQueryResp playListContentQueryResp = new PlayListContentQueryResp();
            runBackGetPlayListContent(playListContentQueryResp);
            // The detail request is skipped only when no ids were collected.
            if (idSB.length() != 0) {
                getContentDetail(idSB.toString());
            }
        } else {
            runBackGetPlayListContent(null);
        }
    }

    /**
     * Null posts -1012. Otherwise -1011 is posted, with arg1 -1010 when the list is empty, or with
     * the id and name lists in the Bundle.
     */
    @SuppressWarnings("unchecked")
    public void runBackGetPlayListContent(PlayListContentQueryResp playListContentQueryResp) {
        Message msg = moreHandler.obtainMessage();
        if (playListContentQueryResp == null) {
            msg.what = -1012;
        } else {
            msg.what = -1011;
            if (playlistContentIDs.size() == 0) {
                msg.arg1 = -1010;
            } else {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("Playlist_Content_ID_List", playlistContentIDs);
                bundle.putStringArrayList("Playlist_Content_Name_List", playlistContentNames);
                msg.setData(bundle);
            }
        }
        msg.sendToTarget();
    }


    @Override
    public void deletePlayList(ArrayList<Integer> indexs) {
        Context context = MyApplication.getContext();
        if (sqLiteUtils == null) {
            sqLiteUtils = SQLiteUtils.GetInstance();
        }

        String playlistId = "";
        // Each index selects from the in-memory playlists. For example, [2,0] with ids A,B,C gives
        // "C,A,". An index out of range throws before anything is deleted.
        for (int i = 0, size = indexs.size(); i < size; i++) {
            playlistId += playlists.get(indexs.get(i)).getmStrPlaylistId() + ",";
        }

        boolean isSuccess = sqLiteUtils.deletePlayList(context, playlistId);
        /*
         * 0:删除成功 2:删除失败
         */
        PlayListManagementResp playListManagementResp = new PlayListManagementResp();
        if (isSuccess) {
            playListManagementResp.setmIntRetcode(0);
            // remove from the highest index down so lower indexes stay valid
            Collections.sort(indexs);
            for (int i = indexs.size() - 1; i >= 0; i--) {
                // intValue makes remove take a position rather than search for an Integer object.
                // Going from the highest index down keeps the lower positions valid: [0,2] removes
                // 2 and then 0.
                playlists.remove(indexs.get(i).intValue());
            }
        } else {
            playListManagementResp.setmIntRetcode(2);
        }
        // Action 1 makes runBackManagerPlayList choose the delete codes -10302/-10303.
        playListManagementResp.setAction(1);
        runBackManagerPlayList(playListManagementResp);

    }

    public void runBackManagerPlayList(PlayListManagementResp playListManagementResp) {

        Message msg = moreHandler.obtainMessage();
        // Action 0 means add: success posts -10300 with the id of the last playlist, which
        // addPlayList has just appended, and failure posts -10301. Action 1 means delete and posts
        // -10302 or -10303. Any other action sends the message with what left at 0.
        switch (playListManagementResp.getAction()) {
            case 0:
                if (playListManagementResp.getmIntRetcode() == 0) {
                    msg.what = -10300;
                    msg.obj = playlists.get(playlists.size() - 1).getmStrPlaylistId();
                } else {
                    msg.what = -10301;
                }
                break;
            case 1:
                if (playListManagementResp.getmIntRetcode() == 0) {
                    msg.what = -10302;
                } else {
                    msg.what = -10303;
                }
                break;
            default:
                break;
        }
        msg.sendToTarget();
    }


    @Override
    public void addPlayList(String fileName) {

        Context context = MyApplication.getContext();
        if (sqLiteUtils == null) {
            sqLiteUtils = SQLiteUtils.GetInstance();
        }

        PlayListManagementResp playListManagementResp = new PlayListManagementResp();

        // After a successful insert, the first row of a fresh query for the profile is appended to
        // the in-memory list, and its id is what the success message reports. playlists must
        // already be non-null, which requires a prior successful getPlaylist.
        if (sqLiteUtils.insertPlayList(context, curProfileId, fileName)) {
            // 获取本地文件的播放列表
            ArrayList<PlayList> tmpPlaylist = sqLiteUtils.queryPlayList(context, curProfileId);
            playlists.add(tmpPlaylist.get(0));
            playListManagementResp.setmIntRetcode(0);
        } else {
            playListManagementResp.setmIntRetcode(2);
        }

        playListManagementResp.setAction(0);
        runBackManagerPlayList(playListManagementResp);

    }


    @Override
    public void deletePlaylistItem(String playlistID, ArrayList<Integer> itemIndex) {
        Context context = MyApplication.getContext();
        if (sqLiteUtils == null) {
            sqLiteUtils = SQLiteUtils.GetInstance();
        }
        String indexs = "";
        // The indices select from playlistContentIDs in reverse order, each followed by a comma.
        // For example, [0,2] gives "id2,id0,". The in-memory ID and name lists are not changed
        // here.
        for (int i = itemIndex.size() - 1; i >= 0; i--) {
            indexs += playlistContentIDs.get(itemIndex.get(i)) + ",";
        }

        boolean isSuccess = sqLiteUtils.deletePlayListVod(context, playlistID, indexs);
        // Set before the result is checked, but only read on the success path.
        isDeleteFirstItemSuccess = itemIndex.contains(0);
        if (isSuccess) {
            PlayListContentManagementResp playListContentManagementResp = new PlayListContentManagementResp();
            runBackDeletePlayListItem(playListContentManagementResp);
        } else {
            runBackDeletePlayListItem(null);
        }

    }


    /**
     * Success posts -107, with arg1 -1071 when the first item was deleted. Failure posts -1070.
     * obj carries the response, or null on failure.
     */
    public void runBackDeletePlayListItem(PlayListContentManagementResp playListContentManagementResp) {
        Message msg = moreHandler.obtainMessage();
        if (playListContentManagementResp != null) {
            msg.what = -107;
            if (isDeleteFirstItemSuccess) {
                msg.arg1 = -1071;
            }
        } else {
            msg.what = -1070;
        }
        msg.obj = playListContentManagementResp;
        msg.sendToTarget();

    }

    @Override
    public void addLock(String contentid, String contentType) {
        LockManagementReq reqData = new LockManagementReq();
        // The action string tells the server to add the lock for this content id and type.
        reqData.setmStrAction("ADD");
        reqData.setmStrContentid(contentid);
        reqData.setmStrContenttype(contentType);
        sendLockManagementRequest(reqData);
    }

    @Override
    public void deleteLock(String contentid, String contentType) {
        LockManagementReq reqData = new LockManagementReq();
        reqData.setmStrAction("DELETE");
        reqData.setmStrContentid(contentid);
        reqData.setmStrContenttype(contentType);
        sendLockManagementRequest(reqData);
    }

    @Override
    public void clearLock() {
        LockManagementReq reqData = new LockManagementReq();
        // CLEAR sets no content id or type, only the action.
        reqData.setmStrAction("CLEAR");
        sendLockManagementRequest(reqData);
    }

    private void sendLockManagementRequest(LockManagementReq reqData) {
        // The reply is parsed as LockManagementResp and delivered to the method named
        // runBackLockManagement.
        super.createTaskAndExcute(reqData, TaskUnitRunnable.class, LockManagementResp.class, 0,
                RequestAddress.Address.LOCK_MANAGEMENT, "runBackLockManagement", null);
    }

    /**
     * This overload is empty, so it sends nothing and posts no message.
     */
    @Override
    public void removeFavorite(String index, String uid, String cid) {

    }


}
