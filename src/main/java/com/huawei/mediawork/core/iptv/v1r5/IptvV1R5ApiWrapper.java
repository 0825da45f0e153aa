/*
 * Maps each IPTV EPG operation to its full request URL by appending a fixed /EPG/XML path to one
 * stored server base URL. The URL strings are rebuilt on every getter call rather than cached, so
 * a base changed through the setter applies to all later calls. Every URL except the login token
 * one has a matching body builder in IptvV1R5XmlBuilder, for example getVodListUrl with
 * buildVodListXml.
 */
package com.huawei.mediawork.core.iptv.v1r5;

/**
 * IPTV Api Server Wrapper
 *
 */
public class IptvV1R5ApiWrapper {

    /** IPTV Server URL address */
    private String serverUrl = null;
    
    public IptvV1R5ApiWrapper(String serverUrl){
        super();
        this.serverUrl = serverUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
    
    public String getRequestTokenUrl(){
        return this.serverUrl + "/EPG/XML/Login";
    }
    
    public String getLoginAuthenticateUrl(){
        return this.serverUrl + "/EPG/XML/Authenticate";
    }
    
    public String getSubCategoryUrl(){
        return this.serverUrl + "/EPG/XML/CategoryList";
    }
    
    public String getVodListUrl(){
        return this.serverUrl + "/EPG/XML/VodList";
    }
    
    public String getContentDetailUrl(){
        return this.serverUrl + "/EPG/XML/ContentDetail";
    }
    
    public String getSitcomListUrl(){
        return this.serverUrl + "/EPG/XML/SitcomList";
    }
    
    public String getDynamicRecmFilmUrl(){
        return this.serverUrl + "/EPG/XML/DynamicRecmFilm";
    }
    
    public String getActiveDynamicRecmFilmUrl(){
        return this.serverUrl + "/EPG/XML/ActiveDynamicRecmFilm";
    }
    
    public String getStaticRecmFilmUrl(){
        return this.serverUrl + "/EPG/XML/StaticRecmFilm";
    }
    
    public String getRecmVodList(){
        return this.serverUrl + "/EPG/XML/RecmVodList";
    }
    
    /**
     * The search-association URL points at the QueryHotKey endpoint, matching the QueryHotKeyReq
     * body from buildSearchAssociationXml.
     */
    public String getSearchAssociationUrl() {
        return this.serverUrl + "/EPG/XML/QueryHotKey";
    }
    
    public String getSearchUrl(){
        return this.serverUrl + "/EPG/XML/Search";
    }
    
    public String getFavoriteManageUrl(){
        return this.serverUrl + "/EPG/XML/FavoriteManagement";
    }
    
    public String getFavoriteListUrl(){
        return this.serverUrl + "/EPG/XML/GetFavorite";
    }
    
    public String getBookmarkManageUrl(){
        return this.serverUrl + "/EPG/XML/BookmarkManagement";
    }
    
    public String getBookmarkListUrl(){
        return this.serverUrl + "/EPG/XML/GetBookmark";
    }
    
    public String getPlayUrl() {
        return this.serverUrl + "/EPG/XML/Play";
    }
    
    public String getDeviceListUrl() {
        return this.serverUrl + "/EPG/XML/GetDeviceList";
    }
    
    public String getReplaceDeviceUrl() {
        return this.serverUrl + "/EPG/XML/ReplaceDevice";
    }
    
    public String getSetDefaultProfileUrl() {
        return this.serverUrl + "/EPG/XML/SetDefaultProfile";
    }
    
    public String getQueryProfileUrl() {
        return this.serverUrl + "/EPG/XML/QueryProfile";
    }
    
    public String getLogoutUrl() {
        return this.serverUrl + "/EPG/XML/Logout";
    }
    
    public String getSwitchProfileUrl() {
        return this.serverUrl + "/EPG/XML/SwitchProfile";
    }
    
    /**
     * Like getRecmVodList, this returns a URL despite lacking the Url suffix; its body comes from
     * buildSearchProgramRecommend, which writes QueryHotProgramReq.
     */
    public String getQueryHotProgram() {
        return this.serverUrl + "/EPG/XML/QueryHotProgram";
    }
}
