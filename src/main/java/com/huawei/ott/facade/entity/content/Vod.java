/*
 * Holds one VOD content item as plain strings, numbers and lists. It is filled either field by
 * field through setters or in one step from a key-to-value map whose keys are matched exactly. The
 * map constructor copies text values as given and rewrites the type through parseType and
 * getTypeValue into a numeric code when the name is listed. It also parses three numeric fields,
 * with -1 standing for a missing key. The lists, picture, cast, the episode and series fields,
 * category and totalResults are left for the setters to fill.
 */
package com.huawei.ott.facade.entity.content;

import android.graphics.Bitmap;

import com.huawei.ott.manager.dto.base.MediaInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A VOD content item. It is Serializable, so every non-transient field is written with it. The
 * field mPostImage is transient because its type Bitmap is not Serializable, so it is not written
 * and is null after deserialization.
 */
public class Vod implements Serializable,MediaInterface{
    /**
     * Fixed stream version; changing it makes objects written before the change fail to read back
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 5729797400139117398L;
    private String mStrId;
    private String mStrType;
    private String mStrName;
    private String mStrIntroduce;
    /**
     * mPicture and mCast are package-private, unlike the other fields, so code in this package can
     * read and write them directly as well as through the getters and setters.
     */
    Picture mPicture;
    Cast mCast;
    private String mStrSitcomnum;
    private String mStrPrice;
    private String mStrTags;
    private String mStrGenres;
    /**
     * Lists are stored and returned by reference and never copied here, so a caller that changes a
     * list returned by a getter changes this Vod.
     */
    private ArrayList<VodMediaFile> mArrMediafiles;
    private ArrayList<VodMediaFile> mArrClipfiles;
    /**
     * Elements are typed by the MediaInterface that Vod itself implements, so a chapter can be
     * another Vod.
     */
    private ArrayList<MediaInterface> mArrChapters;
    private String mStrRentperiod;
    private String mStrRatingid;
    private String mStrVodtype;
    private String mStrIssubscribed;
    private String mStrIsfavorited;
    private String mStrStarttime;
    private String mStrEndtime;
    private String mStrProducedate;
    private String mStrForeignsn;
    private ArrayList<Sitcom> mArrFathervodlist;
    private String mStrStatictimes;
    private String mStrAveragescore;
    private String mStrLoyaltyCount;
    private String mStrLanguage;
    private String mStrCountry;
    private transient Bitmap mPostImage;
    /**
     * Parsed copies of the averagescore and statictimes text held above, plus a loyalty count. The
     * map constructor sets them to -1 when the key is absent, while the no-argument constructor
     * leaves them at 0.
     */
    private float mIntAverageScore;
    private int mIntStaticTimes;
    private int mIntLoyaltyCount;
    private String mStrVod;
    
    private boolean isEpisode;
    private String iTVUri;
    private boolean isSeries;
    private int episodeNum;
    /**
     * category and totalResults are declared below their accessors and filled only by setters; the
     * map constructor leaves them null.
     */
    public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	private String category;
	
    

	public String getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(String totalResults) {
		this.totalResults = totalResults;
	}

	private String totalResults;
    

	/**
	 * Leaves every field at its Java default: null for objects, false for flags and 0 for numbers,
	 * not the -1 the map constructor uses for missing scores.
	 */
	public Vod(){
    	
    }
    /**
     * Each field takes the value under its key, or null if the key is absent; the map itself must
     * not be null. A present but non-numeric averagescore, statictimes or loyaltyCount value makes
     * the parse throw NumberFormatException, and the object is never built.
     */
    public Vod(HashMap<String,String> paraValueMap)
    {
    	mStrId = paraValueMap.get("id");
    	// Type names known to getTypeValue become their numeric code, so "VOD" is stored as "10".
    	// An unlisted name is kept unchanged, and a missing one stays null.
    	mStrType = parseType(paraValueMap.get("type"));
    	mStrName = paraValueMap.get("name");
    	mStrIntroduce = paraValueMap.get("introduce");
    	mStrSitcomnum = paraValueMap.get("sitcomnum");
    	mStrPrice = paraValueMap.get("price");
    	mStrTags = paraValueMap.get("tags");
    	mStrGenres = paraValueMap.get("genres");
    	mStrRentperiod = paraValueMap.get("rentperiod");
    	mStrRatingid = paraValueMap.get("ratingid");
    	mStrVodtype = paraValueMap.get("vodtype");
    	mStrIssubscribed = paraValueMap.get("issubscribed");
    	mStrIsfavorited = paraValueMap.get("isfavorited");
    	mStrStarttime = paraValueMap.get("starttime");
    	mStrEndtime = paraValueMap.get("endtime");
    	mStrProducedate = paraValueMap.get("producedate");
    	mStrForeignsn = paraValueMap.get("foreignsn");
    	mStrStatictimes = paraValueMap.get("statictimes");
    	mStrAveragescore = paraValueMap.get("averagescore");
    	mStrLoyaltyCount = paraValueMap.get("loyaltycount");
    	// The keys here differ from the field names: language text is read from languages and
    	// country text from produceZone.
    	mStrLanguage = paraValueMap.get("languages");
    	mStrCountry = paraValueMap.get("produceZone");
    	// Example: averagescore "7.5" gives the text "7.5" in mStrAveragescore and 7.5f here.
    	// Without the key, the text is null and this field is -1.
    	mIntAverageScore = paraValueMap.get("averagescore") == null ? -1 :Float.parseFloat(paraValueMap.get("averagescore"));
    	mIntStaticTimes = paraValueMap.get("statictimes") == null ? -1 :Integer.parseInt(paraValueMap.get("statictimes"));
    	// Looked up under loyaltyCount with a capital C, while mStrLoyaltyCount above reads
    	// loyaltycount. Map keys are matched exactly, so one may be present without the other.
    	mIntLoyaltyCount = paraValueMap.get("loyaltyCount") == null ? -1 :Integer.parseInt(paraValueMap.get("loyaltyCount"));
    }
   
    public int getmIntLoyaltyCount() {
		return mIntLoyaltyCount;
	}
	public void setmIntLoyaltyCount(int mIntLoyaltyCount) {
		this.mIntLoyaltyCount = mIntLoyaltyCount;
	}
	public int getmIntStaticTimes() {
		return mIntStaticTimes;
	}

	public float getmIntAverageScore() {
		return mIntAverageScore;
	}
	public void setmIntStaticTimes(int mIntStaticTimes) {
		this.mIntStaticTimes = mIntStaticTimes;
	}


	public void setmIntAverageScore(int mIntAverageScore) {
		this.mIntAverageScore = mIntAverageScore;
	}
	public Bitmap getmPostImage() {
		return mPostImage;
	}

	public void setmPostImage(Bitmap mPostImage) {
		this.mPostImage = mPostImage;
	}

	/**
	 * Together with getmStrType, getmStrName and getmPicture, this implements MediaInterface, so
	 * code holding a MediaInterface, such as the chapter list, reads these four values.
	 */
	@Override
	public String getmStrId() {
		return mStrId;
	}

	@Override
	public String getmStrType() {
		return mStrType;
	}

	@Override
	public String getmStrName() {
		return mStrName;
	}

	public String getmStrIntroduce() {
		return mStrIntroduce;
	}

	@Override
	public Picture getmPicture() {
		return mPicture;
	}

	public Cast getmCast() {
		return mCast;
	}

	public String getmStrSitcomnum() {
		return mStrSitcomnum;
	}

	public String getmStrPrice() {
		return mStrPrice;
	}

	public String getmStrTags() {
		return mStrTags;
	}

	public String getmStrGenres() {
		return mStrGenres;
	}

	public ArrayList<VodMediaFile> getmArrMediafiles() {
		return mArrMediafiles;
	}

	public ArrayList<VodMediaFile> getmArrClipfiles() {
		return mArrClipfiles;
	}

	public ArrayList<MediaInterface> getmArrChapters() {
		return mArrChapters;
	}

	public String getmStrRentperiod() {
		return mStrRentperiod;
	}

	public String getmStrRatingid() {
		return mStrRatingid;
	}

	public String getmStrVodtype() {
		return mStrVodtype;
	}

	public String getmStrIssubscribed() {
		return mStrIssubscribed;
	}

	public String getmStrIsfavorited() {
		return mStrIsfavorited;
	}

	public String getmStrStarttime() {
		return mStrStarttime;
	}

	public String getmStrEndtime() {
		return mStrEndtime;
	}

	public String getmStrProducedate() {
		return mStrProducedate;
	}

	public String getmStrForeignsn() {
		return mStrForeignsn;
	}

	public ArrayList<Sitcom> getmArrFathervodlist() {
		return mArrFathervodlist;
	}

	public String getmStrStatictimes() {
		return mStrStatictimes;
	}

	public String getmStrAveragescore() {
		return mStrAveragescore;
	}

	public String getmStrLoyaltyCount() {
		return mStrLoyaltyCount;
	}

	public String getmStrLanguage() {
		return mStrLanguage;
	}

	public String getmStrCountry() {
		return mStrCountry;
	}

	/**
	 * mStrVod is set by neither constructor; it holds only what setmStrVod last stored, otherwise
	 * null.
	 */
	public String getmStrVod() {
		return mStrVod;
	}

	public void setmStrId(String mStrId) {
		this.mStrId = mStrId;
	}

	public void setmStrType(String mStrType) {
		this.mStrType = mStrType;
	}

	public void setmStrName(String mStrName) {
		this.mStrName = mStrName;
	}

	public void setmStrIntroduce(String mStrIntroduce) {
		this.mStrIntroduce = mStrIntroduce;
	}

	public void setmPicture(Picture mPicture) {
		this.mPicture = mPicture;
	}

	public void setmCast(Cast mCast) {
		this.mCast = mCast;
	}

	public void setmStrSitcomnum(String mStrSitcomnum) {
		this.mStrSitcomnum = mStrSitcomnum;
	}

	public void setmStrPrice(String mStrPrice) {
		this.mStrPrice = mStrPrice;
	}

	public void setmStrTags(String mStrTags) {
		this.mStrTags = mStrTags;
	}

	public void setmStrGenres(String mStrGenres) {
		this.mStrGenres = mStrGenres;
	}

	public void setmArrMediafiles(ArrayList<VodMediaFile> mArrMediafiles) {
		this.mArrMediafiles = mArrMediafiles;
	}

	public void setmArrClipfiles(ArrayList<VodMediaFile> mArrClipfiles) {
		this.mArrClipfiles = mArrClipfiles;
	}

	public void setmArrChapters(ArrayList<MediaInterface> mArrChapters) {
		this.mArrChapters = mArrChapters;
	}

	public void setmStrRentperiod(String mStrRentperiod) {
		this.mStrRentperiod = mStrRentperiod;
	}

	public void setmStrRatingid(String mStrRatingid) {
		this.mStrRatingid = mStrRatingid;
	}

	public void setmStrVodtype(String mStrVodtype) {
		this.mStrVodtype = mStrVodtype;
	}

	public void setmStrIssubscribed(String mStrIssubscribed) {
		this.mStrIssubscribed = mStrIssubscribed;
	}

	public void setmStrIsfavorited(String mStrIsfavorited) {
		this.mStrIsfavorited = mStrIsfavorited;
	}

	public void setmStrStarttime(String mStrStarttime) {
		this.mStrStarttime = mStrStarttime;
	}

	public void setmStrEndtime(String mStrEndtime) {
		this.mStrEndtime = mStrEndtime;
	}

	public void setmStrProducedate(String mStrProducedate) {
		this.mStrProducedate = mStrProducedate;
	}

	public void setmStrForeignsn(String mStrForeignsn) {
		this.mStrForeignsn = mStrForeignsn;
	}

	public void setmArrFathervodlist(ArrayList<Sitcom> mArrFathervodlist) {
		this.mArrFathervodlist = mArrFathervodlist;
	}

	public void setmStrStatictimes(String mStrStatictimes) {
		this.mStrStatictimes = mStrStatictimes;
	}

	public void setmStrAveragescore(String mStrAveragescore) {
		this.mStrAveragescore = mStrAveragescore;
	}

	public void setmStrLoyaltyCount(String mStrLoyaltyCount) {
		this.mStrLoyaltyCount = mStrLoyaltyCount;
	}

	public void setmStrLanguage(String mStrLanguage) {
		this.mStrLanguage = mStrLanguage;
	}

	public void setmStrCountry(String mStrCountry) {
		this.mStrCountry = mStrCountry;
	}

	public void setmStrVod(String mStrVod) {
		this.mStrVod = mStrVod;
	}

	/**
	 * Returns null for null input, the code from getTypeValue when the name is listed, and the
	 * input itself otherwise. For example, "TVOD" gives "676" and "Movie" gives "Movie", since the
	 * lookup is exact and case-sensitive.
	 */
	private String  parseType(String type){
        String resultType = null;
        String tempString = null;
        if(type != null){
        	tempString = getTypeValue(type);
        	if(tempString !=null){
        		resultType=  tempString;
        	}else{
        		resultType=  type;
        	}
        }
        return resultType;
     }
    /**
     * isEpisode, episodeNum, iTVUri and isSeries are set only through their setters; after either
     * constructor they are false, 0, null and false.
     */
    public boolean isEpisode() {
		return isEpisode;
	}

	public void setEpisode(boolean isEpisode) {
		this.isEpisode = isEpisode;
	}

	public int getEpisodeNum() {
		return episodeNum;
	}

	public void setEpisodeNum(int episodeNum) {
		this.episodeNum = episodeNum;
	}

	public String getiTVUri() {
		return iTVUri;
	}

	public void setiTVUri(String iTVUri) {
		this.iTVUri = iTVUri;
	}
	
	public boolean isSeries() {
		return isSeries;
	}

	public void setSeries(boolean isSeries) {
		this.isSeries = isSeries;
	}

	/**
     * get mapped numeric value of content type
     * 
     * @param key
     *            original content type
     * @return mapped numeric value of content type, or null if unknown
     */
    private String getTypeValue(String key)
    {
        // A new map is built on every call and dropped afterward. The lookup is exact, so "vod" in
        // lower case is not found and null is returned.
        HashMap<String, String> vodTypeMap = new HashMap<String, String>();
        vodTypeMap.put("VIDEO_VOD", "0");
        vodTypeMap.put("VIDEO_CHANNEL", "1");
        vodTypeMap.put("AUDIO_CHANNEL", "2");
        vodTypeMap.put("AUDIO_VOD", "4");
        vodTypeMap.put("WEB_CHANNEL", "5");
        vodTypeMap.put("VOD", "10");
        vodTypeMap.put("VAS", "100");
        vodTypeMap.put("PROGRAM", "300");
        vodTypeMap.put("TELEPLAY_VOD", "441");
        vodTypeMap.put("CREDIT_VOD", "484");
        vodTypeMap.put("CHANNEL", "529");
        vodTypeMap.put("TVOD", "676");
        vodTypeMap.put("MIX", "9999");
        return vodTypeMap.get(key);
    }
    
}
