/*
 * Profile, lock, favorite, play list and feedback facade in which only favorite listing, both
 * favorite removals and getContentDetail2 do any work. Those calls forward to a
 * MoreC5XServiceManager that the factory creates lazily. Every other method, releasRunableResoure
 * included, has an empty body, so calling it has no effect and sends nothing to the Handler.
 */
package com.huawei.ott.facade.c5ximpl;

import android.os.Handler;

import com.huawei.ott.facade.MoreServiceProvider;
import com.huawei.ott.facade.entity.account.ProfileInfo;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.impl.c5x.MoreC5XServiceManager;

import java.util.ArrayList;

public class MoreServiceProviderC5XImpl implements MoreServiceProvider {
    
    private static final String TAG = MoreServiceProviderC5XImpl.class
            .getName();

    private MoreC5XServiceManager moreManager;
    private boolean isDebugModel = false;
    private Handler handler;


    /**
     * Asks the factory for key 4 on first use and casts the result; a factory returning another
     * type for that key would throw ClassCastException here. The same instance then serves every
     * later call.
     */
    private MoreC5XServiceManager getMoreServiceManager() {
        if (moreManager == null) {
            moreManager = (MoreC5XServiceManager) BusiessLogicManagerFactory.createManager(
                    4, handler);
        }
        return moreManager;
    }

    /**
     * Empty, so tasks started through the manager are not cancelled by this call.
     */
    @Override
    public void releasRunableResoure() {
        
    }

    /**
     * Stores the Handler only; the manager is not created until a forwarding method runs.
     */
    public MoreServiceProviderC5XImpl(Handler handler){
        this.handler = handler;
    }


    @Override
    public void queryReminder(int queryType, int dayNum, int startNum) {
        
    }

    @Override
    public void addProfile(ProfileInfo profile) {
        
    }

    @Override
    public void checkPassword(String oldPassord, int passwordType) {
        
    }

    @Override
    public void modifyProfile(ProfileInfo profile) {
        
    }

    @Override
    public void modifyProfileLanguage(String oldPassord, String profileId,
            String language) {
        
    }

    @Override
    public void delProfile(String profileId) {
        
    }

    @Override
    public void queryProfile(String folow) {
        
    }

    @Override
    public void getLock(String passord) {
        
    }

    @Override
    public void addLock(String password, String res_type) {
        
    }

    @Override
    public void deleteLock(String contentid, String password) {
        
    }

    @Override
    public void getFavoriteList(String aRes_Type) {
        getMoreServiceManager().getFavoriteList(aRes_Type);
    }

    @Override
    public void addPlayList(String name) {
        
    }

    /**
     * This overload identifies the favorite by three strings, while the other takes a single int
     * id. Both pass their arguments to the manager unchanged.
     */
    @Override
    public void removeFavorite(String fileID, String contentid, String favoritetype) {
        getMoreServiceManager().removeFavorite(fileID, contentid, favoritetype);
        
    }

    @Override
    public void removeFavorite(int changelist_id) {
        getMoreServiceManager().removeFavorite(changelist_id);
    }

   

    @Override
    public void getPlayListContent(String fileid, boolean ismovie,
            boolean isComeFromFacMyLibraryActivity) {
        
    }

    @Override
    public void deletePlayList(ArrayList<Integer> listId) {
        
    }

    @Override
    public void deletePlaylistItem(String material_id, ArrayList<Integer> listId) {
        
    }

    @Override
    public void getPlaylist() {
        
    }

    @Override
    public void commitFeedbackContent(String clienttype, String model, String resolution,
            String feedback, String ftype, String userid, String email, String phone, String clientversion) {
        
    }

    @Override
    public void getAllFeedbackContent(String feedbackZone, String orderType, int offset, int eventCount) {
        
    }
    
    
    @Override
    public void getContentDetail2(String contentid){
        getMoreServiceManager().getContentDetail2(contentid);
    }

}
