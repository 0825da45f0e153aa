/*
 * Turns XML response text into entity objects (categories, VOD lists, content lists, devices,
 * bookmarks, authentication responses and profiles) and maps Vod, Content and BookmarkV1R5
 * entities onto ProgramInfo and HistoryInfo. Each string entry point first calls getRootElement,
 * then uses getElementsByTagName to collect record elements. Each record goes through parseSimple,
 * which flattens its direct child elements into a tag-to-text map that the entity constructor
 * reads. Nested parts such as picture, cast or media are parsed the same way and attached with
 * setters. The class keeps no state, and a missing root, missing records or a parse exception
 * surface as null returns.
 */
package com.huawei.mediawork.core.iptv.v1r5;

import com.huawei.mediawork.core.iptv.v1r5.entity.AuthenticateResponse;
import com.huawei.mediawork.core.iptv.v1r5.entity.BookmarkV1R5;
import com.huawei.mediawork.core.iptv.v1r5.entity.Cast;
import com.huawei.mediawork.core.iptv.v1r5.entity.Content;
import com.huawei.mediawork.core.iptv.v1r5.entity.ContentList;
import com.huawei.mediawork.core.iptv.v1r5.entity.Device;
import com.huawei.mediawork.core.iptv.v1r5.entity.EmailConfigData;
import com.huawei.mediawork.core.iptv.v1r5.entity.Media;
import com.huawei.mediawork.core.iptv.v1r5.entity.Picture;
import com.huawei.mediawork.core.iptv.v1r5.entity.ProfileInfo;
import com.huawei.mediawork.core.iptv.v1r5.entity.Sitcom;
import com.huawei.mediawork.core.iptv.v1r5.entity.Vod;
import com.huawei.mediawork.core.iptv.v1r5.entity.VodList;
import com.huawei.mediawork.core.tools.StringHelper;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.data.HistoryInfo;
import com.huawei.mediawork.data.ProgramInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Declares no fields, so the result of every method depends only on its arguments and one instance
 * can serve any number of calls.
 */
public class IptvV1R5XmlParser {
    
    /**
     * Returns null, not an empty list, when the text does not parse or holds no category element;
     * category elements are matched at any depth below the root, in document order.
     */
    public List<CategoryInfo> parseCategoryInfos(String categoryInfosXml) {
        List<CategoryInfo> infos = null;
        
        Element rootElement = getRootElement(categoryInfosXml);
        if (rootElement != null) {
            NodeList categoryNodeList = rootElement.getElementsByTagName("category");
            if (!isNodeListEmpty(categoryNodeList)) {
                infos = new ArrayList<CategoryInfo>();
                
                // The length is read once, since the node list does not change while the loop
                // runs.
                for(int i = 0, len = categoryNodeList.getLength(); i < len; i++) {
                    Node categoryNode = categoryNodeList.item(i);
                    if (categoryNode.getNodeType() == Node.ELEMENT_NODE) {
                        CategoryInfo info = parseCategoryInfoElement((Element)categoryNode);
                        if (info != null) {
                            infos.add(info);
                        }
                    }
                }
            }
        }
        
        return infos;
    }
    
    /**
     * Reads only the id, name and parentCategoryId children; a missing child leaves that field
     * null because HashMap.get returns null for an absent key.
     */
    public CategoryInfo parseCategoryInfoElement(Element categoryInfoElement) {
        CategoryInfo info = null;
        
        HashMap<String, String> simpleInfo = parseSimple(categoryInfoElement);
        if (simpleInfo != null) {
            info = new CategoryInfo();
            
            String id = simpleInfo.get("id");
            info.setCid(id);
            
            String name = simpleInfo.get("name");
            info.setName(name);
            
            String parentCategoryId = simpleInfo.get("parentCategoryId");
            info.setParentId(parentCategoryId);
        }
        
        return info;
    }
    
    /**
     * Returns null when the text does not parse; otherwise the result carries the counttotal value
     * and one Vod for each vod element found anywhere below the root.
     */
    public VodList parseVodList(String vodListInfoXml) {
        VodList vodListInfo = null;
        
        Element rootElement = getRootElement(vodListInfoXml);
        if (rootElement == null) {
            return vodListInfo;
        } else {
            vodListInfo = new VodList();
        }
        
        NodeList counttotalNodeList = rootElement.getElementsByTagName("counttotal");
        // Only the first counttotal element is used; without one the total keeps whatever default
        // VodList gives it.
        Node counttotalNode = getFirstElementNode(counttotalNodeList);
        if (counttotalNode != null) {
            String strCounttotal = counttotalNode.getTextContent();
            // counttotal must hold a plain decimal integer, e.g. "25" gives 25; Integer.parseInt
            // throws NumberFormatException for any other text, and this method does not catch it.
            int counttotal = strCounttotal == null ? 0 : Integer.parseInt(strCounttotal);
            vodListInfo.setTotal(counttotal);
        }
        
        NodeList vodNodeList = rootElement.getElementsByTagName("vod");
        // Unlike parseContentList, a response with no vod elements returns null, so the total read
        // above is not returned to the caller.
        if (isNodeListEmpty(vodNodeList)) {
            return null;
        }
        
        ArrayList<Vod> currentPageVodList = new ArrayList<Vod>();
        for (int i = 0, len = vodNodeList.getLength(); i < len; i++) {
            Node vodNode = vodNodeList.item(i);
            if (vodNode.getNodeType() == Node.ELEMENT_NODE) {
                Vod vod = parseVod((Element)vodNode);
                if (vod != null) {
                    currentPageVodList.add(vod);
                }
            }
        }
        vodListInfo.setCurrentPageVodList(currentPageVodList);
        
        return vodListInfo;
    }
    
    /**
     * Parses a single-VOD response by taking the first vod element below the root; it returns null
     * if the text does not parse or holds no vod.
     */
    public Vod parseVod(String vodInfoXml) {
        Vod vodInfo = null;
        
        Element rootElement = getRootElement(vodInfoXml);
        if (rootElement == null) {
            return vodInfo;
        }
        
        // getElementsByTagName searches descendants only, so a document whose root element is
        // itself vod yields no match here.
        NodeList vodNodeList = rootElement.getElementsByTagName("vod");
        Node vodNode = getFirstElementNode(vodNodeList);
        if (vodNode != null) {
            vodInfo = parseVod((Element)vodNode);
        }
        
        return vodInfo;
    }
    
    /*
     * <vod>
     *   <id>1005</id>
     *   <name>QA-Test1</name>
     *   <introduce>QA-Test1Introduce</introduce> 
     *   <name_letter>null</name_letter>
     *   <definition>null</definition>
     *   <image>null</image>
     *   <movietype>null</movietype>
     *   <com_id>1000064410</com_id>
     *   <country>China</country>
     *   <vodtype>1</vodtype>
     *   <sitcomnum>4</sitcomnum>
     *   <playnum>null</playnum>
     *   <ratingid>0</ratingid>
     *   <totalduration>60</totalduration>
     *   <language>English</language>
     *   <producedate>2012-03-27</producedate>
     *   <director>null</director>
     *   <actor>null</actor>
     *   <genres>NewsScreen</genres>
     *   <originalcontentcode>null</originalcontentcode>
     *   <programcueid>1000000002</programcueid>
     *   <programcuename>VODTag2</programcuename>
     *   <picture>OK</picture>
     *   <cast>OK</cast>
     *   <fathervodlist>OK</fathervodlist>
     *   <mediafiles>OK</mediafiles>
     *   <clipfiles>OK</clipfiles>
     * </vod>
     */
    private Vod parseVod(Element vodElement) {
        Vod vod = null;
        
        // The flat map holds every direct child of vod, including picture, cast, mediafiles and
        // clipfiles as plain text; the steps below replace those with structured objects through
        // setters.
        HashMap<String, String> vodSimpleInfo = parseSimple(vodElement);
        if (vodSimpleInfo == null) {
            return vod;
        } else {
            vod = new Vod(vodSimpleInfo);
        }
        
        // Takes the first picture element at any depth below the vod, so a picture nested deeper
        // inside another child would also be picked up if it comes first.
        NodeList pictureNodeList = vodElement.getElementsByTagName("picture");
        Node pictureNode = getFirstElementNode(pictureNodeList);
        if (pictureNode != null) {
            Picture picture = parsePicture((Element)pictureNode);
            vod.setPicture(picture);
        }
        
        NodeList castNodeList = vodElement.getElementsByTagName("cast");
        Node castNode = getFirstElementNode(castNodeList);
        if (castNode != null) {
            Cast cast = parseCast((Element)castNode);
            vod.setCast(cast);
        }
        
        // mediafiles and clipfiles share the same list parser; a container with no media children
        // leaves the list null rather than empty.
        NodeList mediasNodeList = vodElement.getElementsByTagName("mediafiles");
        Node mediafilesNode = getFirstElementNode(mediasNodeList);
        if (mediafilesNode != null) {
            ArrayList<Media> media = parseMediaList((Element)mediafilesNode);
            vod.setMediafiles(media);
        }
        
        NodeList clipfilesNodeList = vodElement.getElementsByTagName("clipfiles");
        Node clipfilesNode = getFirstElementNode(clipfilesNodeList);
        if (clipfilesNode != null) {
            ArrayList<Media> clip = parseMediaList((Element)clipfilesNode);
            vod.setClipfiles(clip);
        }
        
        // fathervodlist is handled last, so the early return for a list with no sitcom elements
        // skips no other parsing and only leaves the father list unset.
        NodeList fatherNodelist = vodElement.getElementsByTagName("fathervodlist");
        Node fathervodlistNode = getFirstElementNode(fatherNodelist);
        if (fathervodlistNode != null) {
            Element sitcomListElement = (Element)fathervodlistNode;
            NodeList sitcomNodeList = sitcomListElement.getElementsByTagName("sitcom");
            if (isNodeListEmpty(sitcomNodeList)) {
                return vod;
            }
            ArrayList<Sitcom> sitcoms = new ArrayList<Sitcom>();
            for(int i = 0, len = sitcomNodeList.getLength(); i < len; i++) {
                Node sitcomNode = sitcomNodeList.item(i);
                if (sitcomNode.getNodeType() == Node.ELEMENT_NODE) {
                    Sitcom sitcom = parseSitcom((Element)sitcomNode);
                    if (sitcom != null) {
                        sitcoms.add(sitcom);
                    }
                }
            }
            vod.setFathervodlist(sitcoms);
        }
        
        return vod;
    }
    
    /*
     * Parse the vod info to program info.
     */
    public ProgramInfo parseVodToProgramInfo(Vod vod) {
        // Copies Vod fields onto a new ProgramInfo; a null vod yields null.
        ProgramInfo programInfo = null;
        
        if (vod == null) {
            return programInfo;
        } else {
            programInfo = new ProgramInfo();
        }
        
        programInfo.setContentId(vod.getId());
        programInfo.setCountryOfOrigin(vod.getCountry());
        programInfo.setCreationDate(vod.getProducedate());
        programInfo.setDescription(vod.getIntroduce());
        programInfo.setGenre(vod.getGenres());
        programInfo.setLanguageType(vod.getLanguage());
        programInfo.setScore(vod.getAverageScore());
        programInfo.setNum(vod.getStaticTimes());
        
        List<Sitcom> sitcoms = vod.getFathervodlist();
        // The episode number comes from the first Sitcom of the father list only; with no father
        // list it is set to the string "0".
        if(sitcoms!=null && sitcoms.size()>0){
            Sitcom sitcom = sitcoms.get(0);
            programInfo.setEsipodeNum(sitcom.getmStrSitcomnum());
        }else{
            programInfo.setEsipodeNum("0");
        }
        // vodtype "0" maps to "Movies", "1" or "2" to "TV Shows"; any other value, or null, leaves
        // the summary medium unset, while the raw value is still copied to the program category
        // below.
        String voidTypeNum = vod.getVodtype();
        if(voidTypeNum!=null){
	        if(voidTypeNum.equals("0")){
	            programInfo.setSummaryMedium("Movies");
	        }else if(voidTypeNum.equals("1") || voidTypeNum.equals("2")){
	            programInfo.setSummaryMedium("TV Shows");
	        }
        }
        
        programInfo.setTitle(vod.getName());
        // Run length and definition come from the first clip file only; the main media files are
        // not consulted.
        List<Media> medias = vod.getClipfiles();
        if(medias != null){
            Media media = medias.get(0);
            if(media != null){
                programInfo.setRunLength(media.getElapsetime());
                programInfo.setDefinition(media.getDefinition());
            }
        }
        Picture picture = vod.getPicture();
        // The still image of the picture becomes the thumbnail; other picture fields are not
        // copied.
        if(picture != null){
            programInfo.setThumbnail(picture.getStill());
        }
        programInfo.setPag(vod.getRatingid());
       
        programInfo.setTvTotal(vod.getSitcomnum());
        programInfo.setProgramCategory(vod.getVodtype());
        Cast vodCast=vod.getCast();
        if(vodCast != null){
        String vodActor=vodCast.getActor();
        String vodDirector=vodCast.getDirector();
        // Comma-separated names are rewritten with slashes, e.g. "A,B" becomes "A/B"; null or
        // empty strings leave actor and director unset.
        if(vodActor!=null && !"".equals(vodActor)){
        programInfo.setActor(vodActor.replace(",", "/"));
        }
        if(vodDirector!=null && !"".equals(vodDirector)){
        programInfo.setDirector(vodDirector.replace(",", "/"));
        }
        }
        
        return programInfo;
    }
    
    /**
     * Returns null only when the text does not parse; otherwise a ContentList is always returned,
     * even with no count or no content elements.
     */
    public ContentList parseContentList(String contentListXml) {
        ContentList contentList = null;
        
        Element rootElement = getRootElement(contentListXml);
        if (rootElement == null) {
            return contentList;
        }
        
        NodeList counttotalNodeList = rootElement.getElementsByTagName("counttotal");
        Node counttotalNode = getFirstElementNode(counttotalNodeList);
        // The list object is created before the count and content checks so that a response
        // carrying only counttotal, or nothing at all, still yields a non-null result.
        contentList = new ContentList();
        if (counttotalNode != null) {
            String strCounttotal = counttotalNode.getTextContent();
            // counttotal must be a decimal integer; other text makes Integer.parseInt throw
            // NumberFormatException out of this method.
            int counttotal = strCounttotal == null ? 0 : Integer.parseInt(strCounttotal);
            contentList.setCounttotal(counttotal);
        }
        
        NodeList contentNodeList = rootElement.getElementsByTagName("content");
        if (isNodeListEmpty(contentNodeList)) {
            return contentList;
        }
        
        ArrayList<Content> contents = new ArrayList<Content>();
        for (int i = 0, len = contentNodeList.getLength(); i < len; i++) {
            Node contentNode = contentNodeList.item(i);
            if (contentNode.getNodeType() == Node.ELEMENT_NODE) {
                Content content = parseContent((Element)contentNode);
                if (content != null) {
                    contents.add(content);
                }
            }
        }
        contentList.setContentList(contents);
        
        return contentList;
    }
    
    /*
     * 		<content>
			   <id>1702</id>
			   <name>video3</name>
			   <introduce>video3</introduce>
			   <image>NONE</image>
			   <picture>OK</picture>
			</content>
     */
    public Content parseContent(Element contentElement) {
        Content content = null;
        
        // Builds Content from the direct children and then replaces the plain picture text with a
        // parsed Picture; a null map yields null.
        HashMap<String, String> simpleInfo = parseSimple(contentElement);
        if (simpleInfo == null) {
            return content;
        } else {
            content = new Content(simpleInfo);
        }
        
        NodeList pictureNodeList = contentElement.getElementsByTagName("picture");
        Node pictureNode = getFirstElementNode(pictureNodeList);
        if (pictureNode != null) {
            Picture picture = parsePicture((Element)pictureNode);
            content.setPicture(picture);
        }
        
        return content;
    }
    
    /*
     * <device>
     *   <id>10705</id>
     *   <serialnumber>...</serialnumber> 
     *   <devicetype>00000050</devicetype>
     *   <vendor>...</vendor>
     * </device>
     */
    public List<Device> parseDeviceList(String deviceListInfoXml) {
        List<Device> deviceList = null;
        // A null string returns null before any parsing is attempted.
        if (deviceListInfoXml == null) {
            return deviceList;
        }
        
        Element rootElement = getRootElement(deviceListInfoXml);
        if (rootElement == null) {
            return deviceList;
        }
        
        // Returns null, not an empty list, when no device element exists; each element found below
        // the root becomes one Device.
        NodeList deviceNodeList = rootElement.getElementsByTagName("device");
        if (isNodeListEmpty(deviceNodeList)) {
            return deviceList;
        } else {
            deviceList = new ArrayList<Device>();
        }
        
        for (int i = 0, len = deviceNodeList.getLength(); i < len; i++) {
            Node deviceNode = deviceNodeList.item(i);
            if (deviceNode.getNodeType() == Node.ELEMENT_NODE) {
                Device device = parseDevice((Element)deviceNode);
                if (device != null) {
                    deviceList.add(device);
                }
            }
        }
        
        return deviceList;
    }
    
    /**
     * Builds a Device only from the flat child map; nested structure inside a child is reduced to
     * its concatenated text.
     */
    public Device parseDevice(Element deviceElement) {
        Device device = null;
        
        Map<String, String> simpleInfo = parseSimple(deviceElement);
        if (simpleInfo == null) {
            return device;
        } else {
            device = new Device(simpleInfo);
        }
        
        return device;
    }
    
    /*
     * <bookmark>
     *   <id>1702</id>
     *   <name>video3</name>
     *   <introduce>video3</introduce> 
     *   <image>NONE</image>
     *   <vodtype>0</vodtype>
     *   <mediacode>21000002</mediacode>
     *   <type>RECORDING</type>
     *   <time>0</time>
     *   <creationtime>2013-02-17 17:21:01.0</creationtime>
     *   <sitcomnudm>0</sitcomnudm>
     *   <fathervodid>-1</fathervodid>
     *   <fathervodname/>
     *   <picture>OK</picture>
     * </bookmark>
     * 
     */
    public List<BookmarkV1R5> parseBookmarkV1R5ListInfo (String bookmarkV1R5ListInfoXml) {
        // Returns null when the text does not parse or holds no bookmark element; otherwise one
        // BookmarkV1R5 for each bookmark element that parses.
        List<BookmarkV1R5> bookmarkV1R5List = null;
        
        Element rootElement = getRootElement(bookmarkV1R5ListInfoXml);
        if (rootElement == null) {
            return bookmarkV1R5List;
        } else {
            NodeList bookmarkNodeList = rootElement.getElementsByTagName("bookmark");
            if (isNodeListEmpty(bookmarkNodeList)) {
                return bookmarkV1R5List;
            } else {
                bookmarkV1R5List = new ArrayList<BookmarkV1R5>();
            }
            
            for (int i = 0, len = bookmarkNodeList.getLength(); i < len; i++) {
                Node bookmarkV1R5Node = bookmarkNodeList.item(i);
                if (bookmarkV1R5Node.getNodeType() == Node.ELEMENT_NODE) {
                    BookmarkV1R5 bookmarkV1R5 = parseBookmarkV1R5((Element)bookmarkV1R5Node);
                    if (bookmarkV1R5 != null) {
                        bookmarkV1R5List.add(bookmarkV1R5);
                    }
                }
            }
        }
        
        
        return bookmarkV1R5List;
    }
    
    /**
     * Parses the flat fields of a bookmark, then attaches the first picture element found at any
     * depth below it.
     */
    public BookmarkV1R5 parseBookmarkV1R5(Element bookmarkV1R5Element) {
        BookmarkV1R5 bookmarkV1R5 = null;
        
        Map<String, String> simpleInfo = parseSimple(bookmarkV1R5Element);
        if (simpleInfo == null) {
            return bookmarkV1R5;
        } else {
            bookmarkV1R5 = new BookmarkV1R5(simpleInfo);
        }
        
        NodeList pictureNodeList = bookmarkV1R5Element.getElementsByTagName("picture");
        Node pictureNode = getFirstElementNode(pictureNodeList);
        if (pictureNode != null) {
            Picture picture = parsePicture((Element)pictureNode);
            bookmarkV1R5.setPicture(picture);
        }
        
        return bookmarkV1R5;
    }
    
    /**
     * Copies only id, name, introduce, rating id and the picture still; the other ProgramInfo
     * fields stay at their defaults.
     */
    public ProgramInfo parseContentToProgramInfo(Content content) {
        ProgramInfo programInfo = null;
        
        if (content == null) {
            return programInfo;
        } else {
            programInfo = new ProgramInfo();
        }
        
        programInfo.setContentId(content.getId());
        programInfo.setTitle(content.getName());
        programInfo.setDescription(content.getIntroduce());
        programInfo.setPag(content.getRatingid());
        
        Picture picture = content.getPicture();
        if (picture != null) {
            programInfo.setThumbnail(picture.getStill());
        }
        
        return programInfo;
    }
    
    /**
     * Converts a bookmark into a play-history record; a null bookmark yields null.
     */
    public HistoryInfo parseBookmarkV1R5ToHistoryInfo(BookmarkV1R5 bookmarkV1R5) {
        HistoryInfo historyInfo = null;
        
        if (bookmarkV1R5 == null) {
            return historyInfo;
        } else {
            historyInfo = new HistoryInfo();
        }
        
        String fatherId = bookmarkV1R5.getFathervodid();
        // A fathervodid of "-1" or null marks a standalone item, so the bookmark id is the content
        // reference; otherwise the parent is referenced, e.g. fathervodid "900" with id "1702"
        // gives contentrefid "900" and episode id "1702".
        if (fatherId == null || "-1".equals(fatherId)) {
            historyInfo.setContentrefid(bookmarkV1R5.getId());
        } else {
            historyInfo.setContentrefid(fatherId);
        }
        
        // The playback position is taken straight from the bookmark time, and the episode id is
        // always the bookmark's own id.
        historyInfo.setPosition(bookmarkV1R5.getTime());
        historyInfo.setEsipodeId(bookmarkV1R5.getId());
        
        return historyInfo;
    }
    
    /**
     * Returns null only when parseSimple fails; an empty picture element still yields a Picture
     * built from an empty map.
     */
    private Picture parsePicture(Element pictureElement) {
        Picture picture = null;
        
        HashMap<String, String> contentSimpleInfo = parseSimple(pictureElement);
        if (contentSimpleInfo == null) {
            return picture;
        } else {
            picture = new Picture(contentSimpleInfo);
        }
        
        return picture;
    }
    
    /**
     * Same pattern as parsePicture: the direct children of cast become the map the Cast
     * constructor reads.
     */
    private Cast parseCast(Element castElement) {
        Cast cast = null;
        
        HashMap<String, String> castSimpleInfo = parseSimple(castElement);
        if (castSimpleInfo == null) {
            return cast;
        } else {
            cast = new Cast(castSimpleInfo);
        }
        
        return cast;
    }
    
    /**
     * Returns null for a null container or one with no media descendants; otherwise it returns a
     * list of the media elements found at any depth, in document order.
     */
    private ArrayList<Media> parseMediaList(Element mediasElement) {
        ArrayList<Media> media = null;
        
        if (mediasElement == null) {
            return media;
        }
        
        NodeList mediaNodeList = mediasElement.getElementsByTagName("media");
        if (isNodeListEmpty(mediaNodeList)) {
            return media;
        } else {
            media = new ArrayList<Media>();
        }
        
        for(int i = 0, len = mediaNodeList.getLength(); i < len; i++) {
            Node mediaNode = mediaNodeList.item(i);
            if (mediaNode.getNodeType() == Node.ELEMENT_NODE) {
                Media item = parseMedia((Element)mediaNode);
                if (item != null) {
                    media.add(item);
                }
            }
        }
        
        return media;
    }
    
    /**
     * Wraps one media element's child map in a Media; null only if parseSimple fails.
     */
    private Media parseMedia(Element mediaElement) {
        Media media = null;
        
        HashMap<String, String> mediaSimpleInfo = parseSimple(mediaElement);
        if (mediaSimpleInfo == null) {
            return media;
        } else {
            media = new Media(mediaSimpleInfo);
        }
        
        return media;
    }
    
    /**
     * Wraps one sitcom element's child map in a Sitcom; null only if parseSimple fails.
     */
    private Sitcom parseSitcom(Element sitcomElement) {
        Sitcom sitcom = null;
        
        HashMap<String, String> sitcomSimpleInfo = parseSimple(sitcomElement);
        if (sitcomSimpleInfo == null) {
            return sitcom;
        } else {
            sitcom = new Sitcom(sitcomSimpleInfo);
        }
        
        return sitcom;
    }
    
    /**
     * Builds the response from the root's direct children, then attaches the first parameters
     * element and every user element found below the root.
     */
    public AuthenticateResponse parseAuthenticateResponse(String authenticateXml) {
        AuthenticateResponse authenticateResponse = null;
        
        Element rootElement = getRootElement(authenticateXml);
        
        // A null root from unparsable text makes parseSimple return null, so the method returns
        // null before the root is dereferenced.
        HashMap<String, String> authenticateSimpleInfo = parseSimple(rootElement);
        if (authenticateSimpleInfo == null) {
            return authenticateResponse;
        } else {
            authenticateResponse = new AuthenticateResponse(authenticateSimpleInfo);
        }
        
        NodeList parametersNodeList = rootElement.getElementsByTagName("parameters");
        Node parametersNode = getFirstElementNode(parametersNodeList);
        if (parametersNode != null) {
            AuthenticateResponse.Parameters parameters = parseParameters(parametersNode);
            authenticateResponse.setParameters(parameters);
        }
        
        NodeList usersNodeList = rootElement.getElementsByTagName("user");
        // With no user elements the response is returned with its users left unset, not as an
        // empty list.
        if (isNodeListEmpty(usersNodeList)) {
            return authenticateResponse;
        }
        
        ArrayList<AuthenticateResponse.User> userList = new ArrayList<AuthenticateResponse.User>();
        // No node-type check is needed here because getElementsByTagName returns only element
        // nodes.
        for (int i = 0, len = usersNodeList.getLength(); i < len; i++) {
            Node userNode = usersNodeList.item(i);
            AuthenticateResponse.User user = parseUser(userNode);
            if (user != null) {
                userList.add(user);
            }
        }
        authenticateResponse.setUsers(userList);    
        return authenticateResponse;
    }
    
    /**
     * Accepts a Node; parseSimple returns null for anything that is not an element, which makes
     * this return null too.
     */
    private AuthenticateResponse.Parameters parseParameters(Node parametersNode) {
        AuthenticateResponse.Parameters authenticateResponse = null;
        
        HashMap<String, String> authenticateSimpleInfo = parseSimple(parametersNode);
        if (authenticateSimpleInfo == null) {
            return authenticateResponse;
        } else {
            authenticateResponse = new AuthenticateResponse.Parameters(authenticateSimpleInfo);
        }
        
        return authenticateResponse;
    }
    
    /**
     * Same conversion as parseParameters, producing one User from the child map of a user element.
     */
    private AuthenticateResponse.User parseUser(Node userElement) {
        AuthenticateResponse.User user = null;
        
        HashMap<String, String> authenticateSimpleInfo = parseSimple(userElement);
        if (authenticateSimpleInfo == null) {
            return user;
        } else {
            user = new AuthenticateResponse.User(authenticateSimpleInfo);
        }
        
        return user;
    }
    
    /**
     * Returns null both when the text does not parse and when it holds no profile element, so
     * callers cannot tell the two cases apart from the result.
     */
    public List<ProfileInfo> parseProfileInfoList(String profileInfoListXml) {
        List<ProfileInfo> profileInfoList = null;
        
        Element rootElement = getRootElement(profileInfoListXml);
        if (rootElement == null) {
            return profileInfoList;
        }
        
        NodeList profileNodeList = rootElement.getElementsByTagName("profile");
        if (isNodeListEmpty(profileNodeList)) {
            return null;
        } else {
            profileInfoList = new ArrayList<ProfileInfo>();
        }
        
        for(int i = 0, len = profileNodeList.getLength(); i < len; i++) {
            Node profileNode = profileNodeList.item(i);
            if (profileNode.getNodeType() == Node.ELEMENT_NODE) {
                ProfileInfo profileInfo = parseProfileInfo((Element)profileNode);
                if (profileInfo != null) {
                    profileInfoList.add(profileInfo);
                }
            }
        }
        
        return profileInfoList;
    }
    
    /**
     * Builds the profile from its direct children, then replaces the plain emailConfig text with a
     * parsed EmailConfigData taken from the first emailConfig element below it.
     */
    public ProfileInfo parseProfileInfo(Element profileElement) {
        ProfileInfo profileInfo = null;
        
        HashMap<String, String> profileSimpleInfo = parseSimple(profileElement);
        if (profileSimpleInfo == null) {
            return profileInfo;
        } else {
            profileInfo = new ProfileInfo(profileSimpleInfo);
        }
        
        NodeList emailConfigNodeList = profileElement.getElementsByTagName("emailConfig");
        Node emailConfigNode = getFirstElementNode(emailConfigNodeList);
        if (emailConfigNode != null) {
            EmailConfigData emailConfig = parseEmailConfigData((Element) emailConfigNode);
            profileInfo.setEmailConfig(emailConfig);
        }
        
        return profileInfo;
    }
    
    /**
     * Returns null only when parseSimple fails; an emailConfig with no children gives an object
     * built from an empty map.
     */
    public EmailConfigData parseEmailConfigData(Element emailConfigDataElement) {
        EmailConfigData emailConfigData = null;
        
        HashMap<String, String> emailConfigSimpleInfo = parseSimple(emailConfigDataElement);
        if (emailConfigSimpleInfo == null) {
            return emailConfigData;
        } else {
            emailConfigData = new EmailConfigData(emailConfigSimpleInfo);
        }
        
        return emailConfigData;
    }
    
    /**
     * Any exception from building the document or reading its root is swallowed, so null is the
     * only failure signal callers receive.
     */
    public Element getRootElement(String infoXml) {
        Element rootElement = null;
        
        try {
            Document doc = StringHelper.string2Document(infoXml);
            rootElement = doc.getDocumentElement();
        } catch (Exception e) {
            // ignore
        }
        
        return rootElement;
    }
    
    /**
     * Flattens one level: each direct child element maps its tag name to its full text, e.g.
     * <vod><id>1005</id><name>QA-Test1</name></vod> gives {id=1005, name=QA-Test1}. It returns
     * null for a null or non-element node or on an exception, and an empty map for an element with
     * no child elements.
     */
    public HashMap<String, String> parseSimple(Node domNode) {
        HashMap<String, String> info = null;
        
        if (domNode == null) {
            return info;
        }
        
        try {
            if (domNode.getNodeType() == Node.ELEMENT_NODE) {
                NodeList childNodeList = domNode.getChildNodes();
                
                info = new HashMap<String, String>();
                for (int i = 0, len = childNodeList.getLength(); i < len ; i++) {
                    Node childNode = childNodeList.item(i);
                    if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                        // getTextContent joins the text of all descendants, so a child with nested
                        // elements becomes one merged string; a repeated tag name keeps only the
                        // last occurrence's text.
                        info.put(childNode.getNodeName(), childNode.getTextContent());
                    }
                }
            } else {
                return info;
            }
        } catch (Exception e) {
            // The exception is printed and then turned into a null result, the same value callers
            // get for a non-element node.
            e.printStackTrace();
            return null;
        }
        
        return info;
    }
    
    /**
     * Returns the first element node in the list, skipping text, comment or other node types; it
     * returns null for a null list, an empty list or a list with no elements.
     */
    public Node getFirstElementNode(NodeList nodeList) {
        if (isNodeListEmpty(nodeList)) {
            return null;
        }
        
        for (int i = 0, len = nodeList.getLength(); i < len; i++) {
            Node node = nodeList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                return node;
            }
        }
        
        return null;
    }
    
    /**
     * Treats a null list the same as one of length zero, so callers can pass the result of any
     * lookup without checking it for null.
     */
    public boolean isNodeListEmpty(NodeList nodeList) {
        if (nodeList == null || nodeList.getLength() <= 0) {
            return true;
        } else {
            return false;
        }
    }

	public List<ProgramInfo> parseSearchProgramRecommend(String infoXml) {
		return null;
	}
}
