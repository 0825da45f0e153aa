/*
 * Turns XML feed documents into value objects for programs, categories, content providers,
 * bookmarks, search keys and filter maps. The methods that take a string parse it into a DOM with
 * StringHelper, find the "entry" elements and pass each one to an element-level parser. That
 * parser walks only the direct element children and fills a new value object, matching tag and
 * attribute names case-insensitively. Program parsing goes through getProgramInfoMediagroup, which
 * calls parseCPInfo once for each full video, so one program can collect several provider records.
 * The only shared data is the constant keyword array; parseCPMediaGroup reads the device type from
 * the library singleton on each call.
 */
package com.huawei.mediawork.core.openapi.c60;

import android.text.TextUtils;

import com.huawei.mediawork.core.CloudClientInfo;
import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.openapi.entity.CPInfoVO;
import com.huawei.mediawork.core.openapi.entity.CategoryInfoVO;
import com.huawei.mediawork.core.openapi.entity.EpisodeInfoVO;
import com.huawei.mediawork.core.openapi.entity.ListInfoVO;
import com.huawei.mediawork.core.openapi.entity.OpenapiBookmark;
import com.huawei.mediawork.core.openapi.entity.Picture;
import com.huawei.mediawork.core.openapi.entity.ProgramInfoVO;
import com.huawei.mediawork.core.tools.StringHelper;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.lib.tools.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class IptvC60XmlParser extends IptvC60XmlSimpleParser {
	
	private static final String TAG = "IptvC60XmlParser";
	/**
	 * Host keywords checked by parseCPInfo(Element), in array order, when a provider's text is
	 * "-1". The first keyword found in the URL wins, and the eighth keyword is reported under the
	 * seventh entry's name.
	 */
	private static final String[] CP_ARRAYS = { "letv", "iqiyi", "sohu", "youku", "easyhome", "youtobe", "tencent", "qq" };
	
	@Override
	public ListInfoVO<ProgramInfoVO> parseProgramListInfo(String programListInfoXml) {
		if ( TextUtils.isEmpty(programListInfoXml) ) return null;
		
		ListInfoVO<ProgramInfoVO> programListInfo = new ListInfoVO<ProgramInfoVO>();
		List<ProgramInfoVO> list = new ArrayList<ProgramInfoVO>();
		
		try {
			Document doc = StringHelper.string2Document(programListInfoXml);
			Element rootElement = doc.getDocumentElement();
			NodeList nodeList = rootElement.getChildNodes();
			int length = nodeList.getLength();
			for ( int i = 0; i < length; i++ ) {
				Node node = nodeList.item(i);
				if ( node.getNodeType() == Node.ELEMENT_NODE ) {
					Element ele = (Element) node;
					if ( "openSearch:startIndex".equalsIgnoreCase(ele.getNodeName()) ) {
						String text = ele.getTextContent();
						// The value is reset to 0 before the check, so text that isNumeric rejects
						// gives 0 rather than a stale value. For example, "20" gives 20, while "",
						// "-1" and "abc" give 0.
						programListInfo.setStartIndex(0);
						if ( StringUtils.isNumeric(text) ) {
							programListInfo.setStartIndex(Integer.valueOf(text));
						}
					} else if ( "openSearch:totalResults".equalsIgnoreCase(ele.getNodeName()) ) {
						String text = ele.getTextContent();
						programListInfo.setTotal(0);
						if ( StringUtils.isNumeric(text) ) {
							programListInfo.setTotal(Integer.valueOf(text));
						}
					}
				}
			}
			
			// getElementsByTagName searches every depth below the root in document order. It
			// matches the exact tag name, case-sensitively, unlike the equalsIgnoreCase checks
			// used elsewhere.
			NodeList entrys = rootElement.getElementsByTagName("entry");
			int entrys_len = entrys.getLength();
			for ( int i = 0; i < entrys_len; i++ ) {
				Element entry = (Element) entrys.item(i);
				ProgramInfoVO programInfo = parseProgramInfoElement(entry);
				// This class's parseProgramInfoElement always returns an object, so with it each
				// entry adds exactly one item.
				if ( programInfo != null ) {
					list.add(programInfo);
				}
			}
			programListInfo.setCurrentPageProgramList(list);
			return programListInfo;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only after a caught exception, so the caller gets null both for a parse failure
		// and for empty input.
		return null;
	}
	
	@Override
	public CategoryInfoVO parseTopSubCategory(String subCategoryXml) { 
		
		return null;
	}
	
	@Override
	public List<CategoryInfoVO> parseCategoryInfos(String categoryInfosXml) {
		if ( TextUtils.isEmpty(categoryInfosXml) ) return null;
		
		List<CategoryInfoVO> list = new ArrayList<CategoryInfoVO>();
		try {
			Document doc = StringHelper.string2Document(categoryInfosXml);
			NodeList nodeList = doc.getElementsByTagName("entry");
			int length = nodeList.getLength();
			for (int i = 0; i < length; i++) {
				Element element = (Element) nodeList.item(i);
				CategoryInfoVO categoryInfo = parseCategoryInfoElement(element);
				if ( categoryInfo != null ) {
					list.add(categoryInfo);
				}
			}
			return list;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public CategoryInfoVO parseCategoryInfo(String categoryInfoXml) {
		if ( TextUtils.isEmpty(categoryInfoXml) ) return null;
		
		try {
			Document doc = StringHelper.string2Document(categoryInfoXml);
			Element rootElement = doc.getDocumentElement();
			// Only a root element that is itself an entry (any case) is parsed. A feed root that
			// wraps entries gives null.
			if ( "entry".equalsIgnoreCase(rootElement.getTagName()) ) {
				return parseCategoryInfoElement(rootElement);
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public CategoryInfoVO parseCategoryInfoElement(Element categoryInfoElement) {
		
		CategoryInfoVO categoryInfo = new CategoryInfoVO();
		NodeList nodeList = categoryInfoElement.getChildNodes();
		int length = nodeList.getLength();
		for ( int i = 0; i < length; i++ ) {
			Node node = nodeList.item(i);
			if ( node.getNodeType() == Node.ELEMENT_NODE ) {
				Element element = (Element) node;
				if ( "media:group".equalsIgnoreCase(element.getTagName()) ) {
					getCategoryInfoMediagroup(element, categoryInfo);
				}
			}
		}
		return categoryInfo;
	}
	
	@Override
	public ProgramInfoVO parseProgramInfo(String programInfoXml) {
		if ( TextUtils.isEmpty(programInfoXml) ) return null;
		
		try {
			Document doc = StringHelper.string2Document(programInfoXml);
			Element rootElement = doc.getDocumentElement();
			// As in parseCategoryInfo, a root that is not an entry gives null.
			if ( "entry".equalsIgnoreCase(rootElement.getNodeName()) ) {
				return parseProgramInfoElement(rootElement);
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public ProgramInfoVO parseProgramInfoElement(Element programInfoElement) {
		
		ProgramInfoVO programInfo = new ProgramInfoVO();
		NodeList nodeList = programInfoElement.getChildNodes();
		int length = nodeList.getLength();
		for ( int i = 0; i < length; i++ ) {
			Node node = nodeList.item(i);
			if ( node.getNodeType() == Node.ELEMENT_NODE ) {
				Element ele = (Element) node;
				if ( "published".equalsIgnoreCase(ele.getNodeName()) ) {
					// ignored
				} else if ( "category".equalsIgnoreCase(ele.getNodeName()) ) {
					// getAttribute returns an empty string when "term" is missing. That value then
					// matches none of the series/episode/video checks.
					String category = ele.getAttribute("term");
					programInfo.setProgramCategory(category);
				} else if ( "media:group".equalsIgnoreCase(ele.getNodeName()) ) {
					getProgramInfoMediagroup(programInfo, ele);
				}
			}
		}
		
		return programInfo;
	}
	
	private String formatTime(String time) {
		return TextUtils.isEmpty(time) ? "" : (time.length() < 10) ? "" : time.substring(0, 10);
	}
	
	@Override
	public void getProgramInfoMediagroup(ProgramInfoVO programInfo, Element ele) {
		NodeList nodeList = ele.getChildNodes();
		int length = nodeList.getLength();
		ArrayList<CPInfoVO> cpInfos = new ArrayList<CPInfoVO>();
		
		// Slot 0 holds the first image URL of any type. Slots 1 to 4 hold the last itv:type "1"
		// image whose pixel array matches TYPE_1 to TYPE_4; later matches overwrite earlier ones.
		String imageUrl_0 = null;
		String imageUrl_1 = null;
		String imageUrl_2 = null;
		String imageUrl_3 = null;
		String imageUrl_4 = null;
		String produceDate = null;
	
		for ( int i = 0; i < length; i++ ) {
			Node node = nodeList.item(i);
			if ( node.getNodeType() == Node.ELEMENT_NODE ) {
				Element element = (Element) node;
				if ( "media:title".equalsIgnoreCase(element.getNodeName()) ) {
					programInfo.setTitle(element.getTextContent());
				} else if ( "media:description".equalsIgnoreCase(element.getNodeName()) ) {
					programInfo.setDescription(element.getTextContent());
				} else if ( "media:credit".equalsIgnoreCase(element.getNodeName()) ) {
					String role = element.getAttribute("role");
					if ( "director".equalsIgnoreCase(role) ) {
						programInfo.setDirector(element.getTextContent());
					} else if ( "actor".equalsIgnoreCase(role) ) {
						programInfo.setActor(element.getTextContent());
					}
				} else if ( "media:content".equalsIgnoreCase(element.getNodeName()) ) {
					String medium = element.getAttribute("medium");
					if ( "image".equalsIgnoreCase(medium) ) {
						
						String itvType = element.getAttribute("itv:type");
						String cImageUrl = element.getAttribute("url");
						
						int[] pixels = XmlDataFormatter.analyseImageUrl(cImageUrl);
						// The fallback slot is filled before the type check, so even an image
						// without itv:type "1" can become the thumbnail.
						if ( TextUtils.isEmpty(imageUrl_0) ) {
							imageUrl_0 = cImageUrl;
						}
						
						// The holders are tried in order TYPE_1 to TYPE_4 and the first match
						// wins. A URL that matches two holders fills only the earlier slot.
						if ( "1".equalsIgnoreCase(itvType) ) {
							if ( XmlDataFormatter.isMatch(pixels, XmlDataFormatter.ImageHolder.TYPE_1) ) {
								imageUrl_1 = cImageUrl;
							} else if ( XmlDataFormatter.isMatch(pixels, XmlDataFormatter.ImageHolder.TYPE_2) ) {
								imageUrl_2 = cImageUrl;
							} else if ( XmlDataFormatter.isMatch(pixels, XmlDataFormatter.ImageHolder.TYPE_3) ) {
								imageUrl_3 = cImageUrl;
							} else if ( XmlDataFormatter.isMatch(pixels, XmlDataFormatter.ImageHolder.TYPE_4) ) {
								imageUrl_4 = cImageUrl;
							} 
						}
					} else if ( "video".equalsIgnoreCase(medium) ) {
						String expression = element.getAttribute("expression");
						// "full" and "sample" are compared case-sensitively, unlike the medium
						// attribute above.
						if ( "full".equals(expression) ) {
							String xmlRunlength = element.getAttribute("duration");
							String oldRunLength = programInfo.getRunLength();
							// Only a numeric duration can replace the stored value. An existing
							// value that is non-empty but not numeric, such as "abc", is kept, and
							// non-numeric durations are ignored.
							if ( NumberUtils.isNumber(xmlRunlength) ) {
								if ( TextUtils.isEmpty(oldRunLength) ) {
									programInfo.setRunLength(xmlRunlength);
								} else if ( NumberUtils.isNumber(oldRunLength) ) {
									// isNumber also accepts values such as "1.5" or "0x10"; decimals are
									// cut to whole numbers, and text that is not decimal counts as 0.
									int old = (int) NumberUtils.toDouble(oldRunLength);
									int now = (int) NumberUtils.toDouble(xmlRunlength);
									// Keeps the larger of the two values. For example, old "90"
									// and new "120" give "120", and old "150.8" and new "120" give
									// "150".
									int maxRunLength = ( now >= old ) ? now : old; 
									programInfo.setRunLength(maxRunLength + "");
								} 
							} else if ( TextUtils.isEmpty(xmlRunlength) && TextUtils.isEmpty(oldRunLength) ) {
								// "0" is written only when both values are empty. A later full
								// video with duration "45" then passes the numeric branch and
								// gives max(0, 45) = "45".
								programInfo.setRunLength("0");
							}
							
							// parseCPInfo returns null only for a URL of exactly "#". Every other
							// full video adds a record, and the program's definition ends up as
							// that of the last record added.
							CPInfoVO cpInfo = parseCPInfo(element);
							if ( cpInfo != null ) {
								cpInfos.add(cpInfo);
								// The same list object is set each time. A program with no full
								// video keeps whatever provider list it had before.
								programInfo.setCPList(cpInfos);
								programInfo.setDefinition(cpInfo.getDefinition());
							}
						} else if ( "sample".equals(expression) ) {
							// ignored
						}
					}
				} else if ( "itv:cid".equalsIgnoreCase(element.getNodeName()) ) {
					programInfo.setContentId(element.getTextContent());
				} else if ( "itv:attribute".equalsIgnoreCase(element.getNodeName()) ) {
					String name = element.getAttribute("name");
					// "series" stores the count as the total, while "episode" and "video" store it
					// as the episode number. Any other category, including one that is still
					// unset, drops the value.
					if ("episodenum".equalsIgnoreCase(name)) {
						String text = element.getTextContent();
						if ("series".equalsIgnoreCase(programInfo.getProgramCategory())) {
							programInfo.setTvTotal(text);
						} else if ("episode".equalsIgnoreCase(programInfo.getProgramCategory())) {
							programInfo.setEsipodeNum(text);
						} else if ("video".equalsIgnoreCase(programInfo.getProgramCategory())) {
							programInfo.setEsipodeNum(text);
						}
					} else if ( "tags".equalsIgnoreCase(name) ) {
						programInfo.setGenre(element.getTextContent());
					} else if ( "genres".equalsIgnoreCase(name) ) {
						// ignored
					} else if ( "category".equalsIgnoreCase(name) ) {
						// A category attribute fills the summary medium only while it is empty. A
						// non-empty programtype result overwrites it at any time, so programtype
						// wins whichever of the two comes first.
						if ( TextUtils.isEmpty(programInfo.getSummaryMedium()) ) {
							programInfo.setSummaryMedium(parseCategoryByScene2(element.getTextContent()));
						}
					} else if ( "programtype".equalsIgnoreCase(name) ) {
						String programType = XmlDataFormatter.formatProgramType(element.getTextContent());
						if (!TextUtils.isEmpty(programType)) {
							programInfo.setSummaryMedium(programType);
						}
					} else if ( "sortname".equalsIgnoreCase(name) ) {
						programInfo.setSortname(element.getTextContent());
					} else if ( "onlinetime".equalsIgnoreCase(name) ) {
						// ignored
					} else if ( "producezon".equalsIgnoreCase(name) ) {
						programInfo.setCountryOfOrigin(element.getTextContent());
					} else if ( "produceyear".equalsIgnoreCase(name) ) {
						// produceyear sets the creation date directly. The produceDate text is
						// kept aside and used afterwards only when no produceyear set the creation
						// date.
						programInfo.setProduceYear(element.getTextContent());
						programInfo.setCreationDate(element.getTextContent());
					} else if ( "produceDate".equalsIgnoreCase(name) ) {
						programInfo.setProduceDate(element.getTextContent());
						produceDate = element.getTextContent();
					} else if ( "reviewscore".equalsIgnoreCase(name) ) {
						String score = element.getTextContent();
						if (NumberUtils.isNumber(score)) {
							programInfo.setScore(Double.valueOf(score));
						}
					} else if ( "reviewid".equalsIgnoreCase(name) ) {
						programInfo.setReviewId(element.getTextContent());
					} else if ("playnumber".equalsIgnoreCase(name)) {
						String playNumber = element.getTextContent();
						if(StringUtils.isNumeric(playNumber)) {
							programInfo.setPlayNumber(Long.valueOf(playNumber));
						}
					}
				}
			}
		}
		
		// The thumbnail prefers the TYPE_4 slot, then the first image seen, and otherwise stays
		// null.
		Picture picture = new Picture();
		picture.setThumbnail(null);
		picture.setThumbnailUrl_Level1(imageUrl_1);
		picture.setThumbnailUrl_Level2(imageUrl_2);
		picture.setThumbnailUrl_Level3(imageUrl_3);
		picture.setThumbnailUrl_Level4(imageUrl_4);
		if ( !TextUtils.isEmpty(imageUrl_4) ) {
			picture.setThumbnail(imageUrl_4);
		} else if ( !TextUtils.isEmpty(imageUrl_0) ) {
			picture.setThumbnail(imageUrl_0);
		}
		programInfo.setPicture(picture);
		
		// For example, a produceDate of "2010-05-01" with no produceyear becomes the creation
		// date, while any produceyear value takes precedence.
		if ( TextUtils.isEmpty(programInfo.getCreationDate()) && !TextUtils.isEmpty(produceDate) ) {
			programInfo.setCreationDate(produceDate);
		}
	}
	
	/**
	 * Builds a provider record from one full-video media:content. getAttribute gives an empty
	 * string for a missing url, so url is never null. An episode pointing at the URL is created
	 * only in the provider branch, so without a "provider" attribute the record has no episodes.
	 * An itv:cid child that comes after the provider overwrites the derived id.
	 */
	private CPInfoVO parseCPInfo(Element element) {
		String url = element.getAttribute("url");
		if ( "#".equals(url) ) return null;
		
		CPInfoVO cpInfo = new CPInfoVO();
		NodeList videoAttributes = element.getChildNodes();
		int vaLength = videoAttributes.getLength();
		for (int k = 0; k < vaLength; k++) {
			Node attributeNode = videoAttributes.item(k);
			// Only element children are inspected; whitespace text nodes between children are
			// skipped.
			if ( attributeNode.getNodeType() != Node.ELEMENT_NODE ) continue;
			Element attributeEle = (Element) attributeNode;
			if ( "itv:cid".equalsIgnoreCase(attributeEle.getNodeName()) ) {
				cpInfo.setId(attributeEle.getTextContent());
			} else if ( "itv:attribute".equalsIgnoreCase(attributeEle.getNodeName()) ) {
				if ( "provider".equalsIgnoreCase(attributeEle.getAttribute("name")) ) {
					String providerName = attributeEle.getTextContent();
					if ( "-1".equalsIgnoreCase(providerName) ) {
						// provider unknown: guess it from the play url's host
						int cpLength = CP_ARRAYS.length;
						for (int j = 0; j < cpLength; j++) {
							if ( url.toLowerCase().indexOf("." + CP_ARRAYS[j] + ".") > 0 ) {
								if ( CP_ARRAYS[j].equals("qq") ) {
									cpInfo.setId("tencent");
									cpInfo.setName("tencent");
									break;
								}
								cpInfo.setId(CP_ARRAYS[j]);
								cpInfo.setName(CP_ARRAYS[j]);
								break;
							}
						}
					} else if ( !"qq".equalsIgnoreCase(providerName) ) {
						cpInfo.setId(providerName);
						cpInfo.setName(providerName);
					} else {
						
						cpInfo.setId("tencent");
						cpInfo.setName("tencent");
					}
					
					// The fallback name and id both come from CloudClientInfo.CC_IPTV_C60's
					// toString.
					if ( TextUtils.isEmpty(cpInfo.getId()) ) {
						cpInfo.setId(CloudClientInfo.CC_IPTV_C60.toString());
						cpInfo.setName(CloudClientInfo.CC_IPTV_C60.toString());
					}
					
					if ( !TextUtils.isEmpty(cpInfo.getId()) ) {
						EpisodeInfoVO episodeInfo = new EpisodeInfoVO();
						episodeInfo.setPlayMovie(url);
						List<EpisodeInfoVO> episondeInfos = new ArrayList<EpisodeInfoVO>();
						episondeInfos.add(episodeInfo);
						cpInfo.setEpisodes(episondeInfos);
					}
					
				} else if ( "definition".equalsIgnoreCase(attributeEle.getAttribute("name")) ) {
					cpInfo.setDefinition(attributeEle.getTextContent());
				} else if ( "download".equalsIgnoreCase(attributeEle.getAttribute("name")) ) {
					// ignored
				} else if ( "vip".equalsIgnoreCase(attributeEle.getAttribute("name")) ) {
					String vip = attributeEle.getTextContent();
					// "Y" or "1" in any case gives "Y", and any other text, including empty, gives
					// "N". Without a vip attribute child, vip is never set.
					if ( "Y".equalsIgnoreCase(vip) || "1".equalsIgnoreCase(vip) ) {
						cpInfo.setVip("Y");
					}else {
						cpInfo.setVip("N");
					}
				}
			}
		}
		return cpInfo;
	}

	@Override
	public void getCategoryInfoMediagroup(Element element, CategoryInfoVO categoryInfo) {
		
		NodeList nodeList = element.getChildNodes();
		int length = nodeList.getLength();
		for ( int i = 0; i < length; i++ ) {
			Node node = nodeList.item(i);
			if ( node.getNodeType() == Node.ELEMENT_NODE ) {
				Element ele = (Element) node;
				if ( "media:title".equalsIgnoreCase(ele.getTagName()) ) {
					categoryInfo.setName(ele.getTextContent());
				} else if ( "itv:cid".equalsIgnoreCase(ele.getTagName()) ) {
					categoryInfo.setCid(ele.getTextContent());
				}
			}
		}
	}

	@Override
	public List<OpenapiBookmark> parseBookmark(String bookmarkXml) {
		if ( TextUtils.isEmpty(bookmarkXml) ) return null;
		
		List<OpenapiBookmark> list = new ArrayList<OpenapiBookmark>();
		try {
			Document doc = StringHelper.string2Document(bookmarkXml);
			Element root = doc.getDocumentElement();
			
			NodeList nodeList = root.getElementsByTagName("entry");
			
			int length = nodeList.getLength();
			for ( int i = 0; i < length; i++ ) {
				Node node = nodeList.item(i);
				if ( node.getNodeType() == Node.ELEMENT_NODE ) {
					// The first element child of each entry is taken as the media group element;
					// entries without one are skipped.
					Node mediagroup = node.getFirstChild();
					while ( mediagroup != null && mediagroup.getNodeType() != Node.ELEMENT_NODE ) {
						mediagroup = mediagroup.getNextSibling();
					}
					if ( mediagroup == null ) continue;
					OpenapiBookmark bookmark = getBookMark((Element) mediagroup);
					if ( bookmark != null ) {
						list.add(bookmark);
					}
				}
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return list;
	}
	
	/**
	 * Reads the cid plus the breakpoint and supercid attributes from one media group. Each
	 * bookmark is returned even when none of them is present.
	 */
	private OpenapiBookmark getBookMark(Element element) {
		OpenapiBookmark bookmark = new OpenapiBookmark();
		NodeList nodeList = element.getChildNodes();
		int length = nodeList.getLength();
		for ( int i = 0; i < length; i++ ) {
			Node node = nodeList.item(i);
			if ( node.getNodeType() == Node.ELEMENT_NODE ) {
				Element ele = (Element) node;
				if ( "itv:cid".equalsIgnoreCase(ele.getNodeName()) ) {
					bookmark.setCid(ele.getTextContent());
				} else if ( "itv:attribute".equalsIgnoreCase(ele.getNodeName()) ) {
					String name = ele.getAttribute("name");
					if ( "breakpoint".equalsIgnoreCase(name) ) {
						bookmark.setBreakpoint(ele.getTextContent());
					} else if ( "supercid".equalsIgnoreCase(name) ) {
						bookmark.setSupercid(ele.getTextContent());
					}
				}
			}
		}
		return bookmark;
	}

	/**
	 * Each direct "title" child of every entry adds one key, in document order. An entry with two
	 * titles adds two keys, and one with none adds nothing. It returns an empty list when there
	 * are no entries.
	 */
	public List<String> parseSearchHotKey(String hotkeysXml) {
		if ( TextUtils.isEmpty(hotkeysXml) ) return null;
		
		try {
			Document doc;
			doc = StringHelper.string2Document(hotkeysXml);

			NodeList nodeList = doc.getElementsByTagName("entry");
			
			int length = nodeList.getLength();
			List<String> list = new ArrayList<String>();
			for ( int i = 0; i < length; i++ ) {
				Element element = (Element) nodeList.item(i);
				NodeList hotkeyItems = element.getChildNodes();
				int itemCount = hotkeyItems.getLength();
				for ( int j = 0; j < itemCount; j++ ) {
					// Non-element children such as indentation text are skipped; a DOMException is
					// caught and gives null.
					if ( hotkeyItems.item(j).getNodeType() != Node.ELEMENT_NODE ) continue;
					Element ele = (Element) hotkeyItems.item(j);
					String tag = ele.getTagName();
					if ( "title".equalsIgnoreCase(tag) ) {
						list.add(ele.getTextContent());
					}
				}
			}
			return list;
			
		} catch (DOMException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public List<String> parseSearchAssociation(String searchAssociationXml) {
		
		// Association results share the hot-key XML layout, so they are parsed the same way.
		return parseSearchHotKey(searchAssociationXml);
	}

	/**
	 * Builds one program per entry, even when the entry has no id, title or logo child. A logo
	 * becomes a Picture holding only the thumbnail, and a repeated tag overwrites the earlier
	 * value.
	 */
	public List<ProgramInfoVO> parseSearchProgramRecommend(String hotkeysXml) {
		if ( TextUtils.isEmpty(hotkeysXml) ) return null;
		
		try {
			Document doc;
			doc = StringHelper.string2Document(hotkeysXml);

			NodeList nodeList = doc.getElementsByTagName("entry");
			
			int length = nodeList.getLength();
			List<ProgramInfoVO> programInfos = new ArrayList<ProgramInfoVO>();
			ProgramInfoVO programInfo = null;
			for ( int i = 0; i < length; i++ ) {
				Element element = (Element) nodeList.item(i);
				NodeList hotkeyItems = element.getChildNodes();
				int itemCount = hotkeyItems.getLength();
				// A new object is created for each entry, so entries never share state even though
				// the variable is declared outside the loop.
				programInfo = new ProgramInfoVO();
				for ( int j = 0; j < itemCount; j++ ) {
					if ( hotkeyItems.item(j).getNodeType() != Node.ELEMENT_NODE ) continue;
					Element ele = (Element) hotkeyItems.item(j);
					String tag = ele.getTagName();
					if ( "id".equalsIgnoreCase(tag) ) {
						programInfo.setContentId(ele.getTextContent());
					} else if ( "title".equalsIgnoreCase(tag) ) {
						programInfo.setTitle(ele.getTextContent());
					} else if ( "logo".equalsIgnoreCase(tag) ) {
						Picture picture = new Picture();
						picture.setThumbnail(ele.getTextContent());
						programInfo.setPicture(picture);
					}
				}
				programInfos.add(programInfo);
			}
			return programInfos;
			
		} catch (DOMException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds provider records from a CP feed, one for each media:group. It returns the list built
	 * so far after a caught parse failure, and null only for empty input.
	 */
	public List<CPInfoVO> parseCPInfo(String cpInfoXml) {
		if ( TextUtils.isEmpty(cpInfoXml) ) return null;
		
		List<CPInfoVO> cpInfos = new ArrayList<CPInfoVO>();
		try {
			Document doc = StringHelper.string2Document(cpInfoXml);
			
			NodeList nodeList = doc.getElementsByTagName("entry");
			int length = nodeList.getLength();
			for ( int i = 0; i < length; i++ ) {
				Element element = (Element) nodeList.item(i);
				NodeList child = element.getChildNodes();
				int childLength = child.getLength();
				CPInfoVO cpInfo = null;
				// Reset for each entry, so a category never carries over between entries. It is
				// applied only to groups that come after the "category" element; a group that
				// precedes it gets null.
				String category = null;
				for ( int j = 0; j < childLength; j++ ) {
					// Only element children are inspected.
					if ( child.item(j).getNodeType() != Node.ELEMENT_NODE ) continue;
					Element ele = (Element) child.item(j);
					if ( "category".equalsIgnoreCase(ele.getNodeName()) ) {
						category = ele.getAttribute("term");
					} else if ( "media:group".equalsIgnoreCase(ele.getNodeName()) ) {
						cpInfo = parseCPMediaGroup(ele);
						if ( cpInfo != null ) {
							cpInfo.setCategory(category);
							cpInfos.add(cpInfo);
						}
					}
				}
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return cpInfos;
	}
	
	public CPInfoVO parseCPMediaGroup(Element element) {
		
		// Read at the start of every call, which needs the OTTLibrary client context to be
		// available before parsing.
		int deviceType = OTTLibrary.getInstance().getClientContext().getDeviceType();
		NodeList nodeList = element.getChildNodes();
		int length = nodeList.getLength();
		
		CPInfoVO cpInfo = new CPInfoVO();
		// The first image URL goes to slot 0 and skips the type checks. For example, images A(type
		// 4), B(type 4) and C(type 9, matching) give slot 0 = A, 4 = B and 9 = C, so the logo is
		// C. A lone type-9 image that comes first is used only as the fallback.
		String imageUrl_0 = null;
		String imageUrl_4 = null;
		String imageUrl_9 = null;
		
		for ( int i = 0; i < length; i++ ) {
			if ( nodeList.item(i).getNodeType() != Node.ELEMENT_NODE ) continue;
			Element ele = (Element) nodeList.item(i);
			if ( "itv:cid".equalsIgnoreCase(ele.getNodeName()) ) {
				cpInfo.setId(ele.getTextContent());
			} else if ( "media:title".equalsIgnoreCase(ele.getNodeName()) ) {
				cpInfo.setName(ele.getTextContent());
			} else if ( "media:description".equalsIgnoreCase(ele.getNodeName()) ) {
				cpInfo.setUpdateDscription(ele.getTextContent());
			} else if ( "media:content".equalsIgnoreCase(ele.getNodeName()) ) {
				String medium = ele.getAttribute("medium");
				if ( "image".equalsIgnoreCase(medium) ) {
					String itvType = ele.getAttribute("itv:type");
					String cImageUrl = ele.getAttribute("url");
					
					if ( TextUtils.isEmpty(imageUrl_0) ) {
						imageUrl_0 = cImageUrl;
					} else {
						if ( "4".equals(itvType) ) {
							imageUrl_4 = cImageUrl;
						}else if ( "9".equals(itvType) ) {
							
							int[] pixels = XmlDataFormatter.analyseImageUrl(cImageUrl);
							// Device type 1 tests RECOMMEND_STB, and types 2 and 3 test
							// RECOMMEND_PHONE. Any other type never fills slot 9.
							switch (deviceType) {
							case 1:
								if ( XmlDataFormatter.isMatch(pixels, XmlDataFormatter.ImageHolder.RECOMMEND_STB) ) {
									imageUrl_9 = cImageUrl;
								}
								break;
							case 2:
							case 3:
								if ( XmlDataFormatter.isMatch(pixels, XmlDataFormatter.ImageHolder.RECOMMEND_PHONE) ) {
									imageUrl_9 = cImageUrl;
								}
								break;
							default:
								break;
							}
						}
					}
				}
			}
		}
		
		if ( !TextUtils.isEmpty(imageUrl_9) ) {
			cpInfo.setLogoUrl(imageUrl_9);
		} else if ( !TextUtils.isEmpty(imageUrl_4) ) {
			cpInfo.setLogoUrl(imageUrl_4);
		} else if ( !TextUtils.isEmpty(imageUrl_0) ) {
			cpInfo.setLogoUrl(imageUrl_0);
		}
		
		return cpInfo;
	}

	/**
	 * Builds a map from each Summary_Medium name to its Associate texts followed by every
	 * DefaultGenre text in the document. For example, "Movie" with Associates "Action" and
	 * "Comedy" plus a DefaultGenre "Other" gives {"Movie": ["Action", "Comedy", "Other"]}. Unknown
	 * filter types and parse failures give null. This method does not close the stream itself.
	 */
	public Map<String, List<String>> parseProgramFilter(InputStream is, CategoryInfo categoryInfo, String filterType) {
		
		if ( !"area".equalsIgnoreCase(filterType) 
				&& !"genre".equalsIgnoreCase(filterType) ) {
			Log.E(TAG, "Unknown filter type, return null.");
			return null;
		}
		
		List<String> defaultGenres = new ArrayList<String>();
		Map<String, List<String>> filterMap = new HashMap<String, List<String>>();
		try {
			Document document = StringHelper.inputStream2Document(is);
			Element rootElement = document.getDocumentElement();
			NodeList defaultGenreNodeList = rootElement.getElementsByTagName("DefaultGenre");
			int dgLength = defaultGenreNodeList.getLength();
			for ( int i = 0; i < dgLength; i++ ) {
				Element element = (Element) defaultGenreNodeList.item(i);
				if ( "DefaultGenre".equalsIgnoreCase(element.getNodeName()) ) {
					defaultGenres.add(element.getTextContent());
				}
			}
			
			NodeList summaryMediumNodeList = rootElement.getElementsByTagName("Summary_Medium");
			int smLength = summaryMediumNodeList.getLength();
			for ( int i = 0; i < smLength; i++ ) {
				Element element = (Element) summaryMediumNodeList.item(i);
				String xmlCategoryName = element.getAttribute("name");
				NodeList nodeList = element.getChildNodes();
				int nodeListLength = nodeList.getLength();
				for ( int j = 0; j < nodeListLength; j++ ) {
					Node cgNode = nodeList.item(j);
					if ( cgNode.getNodeType() == Node.ELEMENT_NODE ) {
						Element cgElement = (Element) cgNode;
						String cgNodeName = cgElement.getNodeName();
						// "area" reads CountryOfOrigin children and "genre" reads Genre children.
						// A non-null categoryInfo limits the map to the medium whose name matches
						// its name case-insensitively. A repeated name or child replaces the
						// earlier map value.
						if ( "area".equalsIgnoreCase(filterType) ) {
							if ( "CountryOfOrigin".equalsIgnoreCase(cgNodeName) ) {
								if ( categoryInfo != null ) {
									String requestName = categoryInfo.getName();
									if (!TextUtils.isEmpty(requestName) && requestName.equalsIgnoreCase(xmlCategoryName)) {
										List<String> temp = parseGenreMappingElement(cgElement);
										temp.addAll(defaultGenres);
										filterMap.put(xmlCategoryName, temp);
									}
								} else {
									List<String> temp = parseGenreMappingElement(cgElement);
									temp.addAll(defaultGenres);
									filterMap.put(xmlCategoryName, temp);
								}
							}
						} else if ( "genre".equalsIgnoreCase(filterType) ) {
							if ( "Genre".equalsIgnoreCase(cgNodeName) ) {
								if ( categoryInfo != null ) {
									String requestName = categoryInfo.getName();
									if (!TextUtils.isEmpty(requestName) && requestName.equalsIgnoreCase(xmlCategoryName)) {
										List<String> temp = parseGenreMappingElement(cgElement);
										temp.addAll(defaultGenres);
										filterMap.put(xmlCategoryName, temp);
									}
								} else {
									List<String> temp = parseGenreMappingElement(cgElement);
									temp.addAll(defaultGenres);
									filterMap.put(xmlCategoryName, temp);
								}
							}
						}
					}
				}
			}
			return filterMap;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns a new mutable list of the direct Associate children's text, in document order, so
	 * the caller can append the defaults to it.
	 */
	private List<String> parseGenreMappingElement(Element cgElement) {
		
		List<String> cgList = new ArrayList<String>();
		NodeList originNodeList = cgElement.getChildNodes();
		int onLength = originNodeList.getLength();
		for ( int k = 0; k < onLength; k++ ) {
			Node originNode = originNodeList.item(k);
			if ( originNode.getNodeType() == Node.ELEMENT_NODE ) {
				Element originElement = (Element) originNode;
				if ( "Associate".equalsIgnoreCase(originElement.getNodeName())  ) {
					cgList.add(originElement.getTextContent());
				}
			}
		}
		return cgList;
	}
}
