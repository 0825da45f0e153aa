/*
 * Turns XML feed strings into program, category and bookmark value objects. Each string entry
 * point turns the text into a DOM with StringHelper, finds entry elements and hands each to an
 * element-level parser. That parser walks the element's direct children and matches tag names,
 * prefix included, ignoring case; tags it does not know are skipped. Program entries pass their
 * media:group to getProgramInfoMediagroup, which fills title, credits, images, full-length video,
 * duration and attributes into one ProgramInfoVO, while category entries go through
 * getCategoryInfoMediagroup. The parser has no fields, so calls share no state and may come in any
 * order.
 */
package com.huawei.mediawork.core.openapi.c58;

import android.text.TextUtils;

import com.huawei.mediawork.core.CloudClientInfo;
import com.huawei.mediawork.core.openapi.OpenApiXmlParser;
import com.huawei.mediawork.core.openapi.entity.CPInfoVO;
import com.huawei.mediawork.core.openapi.entity.CategoryInfoVO;
import com.huawei.mediawork.core.openapi.entity.EpisodeInfoVO;
import com.huawei.mediawork.core.openapi.entity.ListInfoVO;
import com.huawei.mediawork.core.openapi.entity.OpenapiBookmark;
import com.huawei.mediawork.core.openapi.entity.Picture;
import com.huawei.mediawork.core.openapi.entity.ProgramInfoVO;
import com.huawei.mediawork.core.tools.StringHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class IptvC58XmlParser implements OpenApiXmlParser {

	@Override
	public ListInfoVO<ProgramInfoVO> parseProgramListInfo(
			String programListInfoXml) {
		// Null or empty input returns null before any parsing, so callers must tell this apart
		// from a page with no entries.
		if (TextUtils.isEmpty(programListInfoXml))
			return null;
		ListInfoVO<ProgramInfoVO> programListInfo = new ListInfoVO<ProgramInfoVO>();
		List<ProgramInfoVO> list = new ArrayList<ProgramInfoVO>();

		try {
			Document doc = StringHelper.string2Document(programListInfoXml);
			Element rootElement = doc.getDocumentElement();
			NodeList nodeList = rootElement.getChildNodes();
			final int length = nodeList.getLength();
			for (int i = 0; i < length; i++) {
				Node node = nodeList.item(i);
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element ele = (Element) node;
					// Only direct children of the root are checked for paging values, and names
					// are compared with their prefix, ignoring case.
					if ("openSearch:startIndex".equalsIgnoreCase(ele
							.getNodeName())) {
						String str = ele.getTextContent();
						// The start index is reset to 0 first, so a value isNumeric rejects, such
						// as "abc" or "-1", leaves 0; if the element is absent, setStartIndex is
						// never called.
						programListInfo.setStartIndex(0);
						if (StringUtils.isNumeric(str)) {
							int startIndex = Integer.valueOf(str);
							programListInfo.setStartIndex(startIndex);
						}

					} else if ("openSearch:totalResults".equalsIgnoreCase(ele
							.getNodeName())) {
						String str = ele.getTextContent();
						// Same rule as the start index: "25" gives 25, while "" or "n/a" give 0.
						programListInfo.setTotal(0);
						if (StringUtils.isNumeric(str)) {
							int total = Integer.valueOf(str);
							programListInfo.setTotal(total);
						}

					}
				}
			}

			// getElementsByTagName searches all descendants in document order, so entry elements
			// nested at any depth are collected, not only direct children of the root.
			NodeList entrys = rootElement.getElementsByTagName("entry");
			int entrys_len = entrys.getLength();
			for (int i = 0; i < entrys_len; i++) {
				Element entry = (Element) entrys.item(i);
				ProgramInfoVO vo = parseProgramInfoElement(entry);
				if (vo != null)
					list.add(vo);
			}
			// The list is set even when empty, so a feed with no entries still yields paging data
			// and an empty page.
			programListInfo.setCurrentPageProgramList(list);
			return programListInfo;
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
	public CategoryInfoVO parseTopSubCategory(
			String subCategory) {
		CategoryInfoVO categoryInfo = null;
		if (!TextUtils.isEmpty(subCategory)) {
			try {
				Document doc = StringHelper.string2Document(subCategory);
				// Only the first entry in the document is used; a document with none returns null.
				NodeList nodeList = doc.getElementsByTagName("entry");
				int length = nodeList.getLength();
				if(length>0){
					Element element = (Element)nodeList.item(0);
					categoryInfo = parseCategoryInfoElement(element);
				}
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return categoryInfo;
	}

	@Override
	public List<CategoryInfoVO> parseCategoryInfos(
			String categoryInfosXml) {
		if (TextUtils.isEmpty(categoryInfosXml))
			return null;
		List<CategoryInfoVO> list = new ArrayList<CategoryInfoVO>();
		CategoryInfoVO categoryInfo = null;
		try {
			Document doc = StringHelper.string2Document(categoryInfosXml);
			// Entries are converted in document order, so the list keeps the feed's order.
			NodeList nodeList = doc.getElementsByTagName("entry");

			int length = nodeList.getLength();
			for (int i = 0; i < length; i++) {
				Element element = (Element) nodeList.item(i);
				categoryInfo = parseCategoryInfoElement(element);
				if (categoryInfo != null) {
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
		CategoryInfoVO categoryInfo = null;
		if (!TextUtils.isEmpty(categoryInfoXml)) {
			try {
				Document doc = StringHelper.string2Document(categoryInfoXml);
				Element rootElement = doc.getDocumentElement();
				// The root itself must be an entry element; any other root gives null without an
				// exception.
				if ("entry".equalsIgnoreCase(rootElement.getTagName())) {
					categoryInfo = parseCategoryInfoElement(rootElement);
				}

			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return categoryInfo;
	}

	@Override
	public CategoryInfoVO parseCategoryInfoElement(Element categoryInfoElement) {
		// A new object is returned even without a media:group child, in which case its fields stay
		// unset; with several media:group children each is applied in turn and later values
		// overwrite earlier ones.
		CategoryInfoVO categoryInfo = new CategoryInfoVO();
		NodeList nodeList = categoryInfoElement.getChildNodes();
		final int length = nodeList.getLength();
		for (int i = 0; i < length; i++) {
			Node node = nodeList.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element ele = (Element) node;
				if ("media:group".equalsIgnoreCase(ele.getTagName())) {
					getCategoryInfoMediagroup(ele, categoryInfo);
				}
			}
		}
		return categoryInfo;
	}

	@Override
	public ProgramInfoVO parseProgramInfo(String programInfoXml) {
		ProgramInfoVO programInfo = null;
		if (!TextUtils.isEmpty(programInfoXml)) {
			try {
				Document doc = StringHelper.string2Document(programInfoXml);
				Element rootElement = doc.getDocumentElement();
				if ("entry".equalsIgnoreCase(rootElement.getNodeName())) {
					programInfo = parseProgramInfoElement(rootElement);
				}
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return programInfo;
	}

	@Override
	public ProgramInfoVO parseProgramInfoElement(Element programInfoElement) {
		ProgramInfoVO programInfo = new ProgramInfoVO();
		NodeList nodeList = programInfoElement.getChildNodes();
		final int length = nodeList.getLength();
		for (int i = 0; i < length; i++) {
			Node node = nodeList.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element ele = (Element) node;
				// published is matched here so it reaches no other branch; its value is not
				// stored.
				if ("published".equalsIgnoreCase(ele.getNodeName())) {
					// the publish date is ignored
				} else if ("category".equalsIgnoreCase(ele.getNodeName())) {
					// getAttribute gives an empty string when term is missing, so the category
					// becomes "" rather than null.
					String category = ele.getAttribute("term");
					programInfo.setProgramCategory(category);
				} else if ("media:group".equalsIgnoreCase(ele.getNodeName())) {
					getProgramInfoMediagroup(programInfo, ele);
				}
			}
		}
		return programInfo;
	}

	/**
	 * 剔除日期的小时值
	 */
	private String formatTime(String time) {
		// Keeps the first ten characters, so a value shaped like yyyy-MM-dd HH:mm:ss becomes
		// yyyy-MM-dd; null, empty or shorter strings give "".
		if (TextUtils.isEmpty(time))
			return "";
		if (time.length() < 10)
			return "";
		return time.substring(0, 10);
	}

	@Override
	public void getProgramInfoMediagroup(ProgramInfoVO programInfo, Element ele) {
		NodeList nodeList = ele.getChildNodes();
		final int length = nodeList.getLength();
		// Picture轮询方式取第一个itv:type="0"的图片
		ArrayList<CPInfoVO> cpInfos = new ArrayList<CPInfoVO>();
		// Holds the url of the first type-0 image whose url is not empty; it is used for the
		// level-1 thumbnail and for the fallback thumbnail after the loop.
		String pictureOne = null;
		for (int i = 0; i < length; i++) {
			Node node = nodeList.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) node;
				if ("media:title".equalsIgnoreCase(element.getNodeName())) {
					programInfo.setTitle(element.getTextContent());
				} else if ("media:description".equalsIgnoreCase(element
						.getNodeName())) {
					programInfo.setDescription(element.getTextContent());
				} else if ("media:credit".equalsIgnoreCase(element
						.getNodeName())) {
					String role = element.getAttribute("role");
					if ("director".equalsIgnoreCase(role)) {
						programInfo.setDirector(element.getTextContent());
					} else if ("actor".equalsIgnoreCase(role)) {
						programInfo.setActor(element.getTextContent());
					}
				} else if ("media:content"
						.equalsIgnoreCase(element.getNodeName())) {
					String medium = element.getAttribute("medium");
					if ("image".equalsIgnoreCase(medium)) {
						String itvType = element.getAttribute("itv:type");
						// The picture is read again for each image, so changes made for earlier
						// images carry over.
						Picture picture = programInfo.getPicture();
						// 优先选第一个0的过来
						if ("0".equals(itvType)) {
							// Because the test is on emptiness, a type-0 image with no url
							// attribute does not stop the next type-0 image from counting as the
							// first.
							if (TextUtils.isEmpty(pictureOne)) {
								pictureOne = element.getAttribute("url");
								if (picture == null)
									picture = new Picture();
								picture.setThumbnailUrl_Level1(element
										.getAttribute("url"));
								programInfo.setPicture(picture);
							}
							// The plain thumbnail comes from whichever type-0 or type-1 image
							// appears first; later images never replace it. For example, a type-1
							// image followed by a type-0 image gives the thumbnail from the type-1
							// image and the level-1 thumbnail from the type-0 image.
							if (picture == null
									|| TextUtils.isEmpty(picture.getThumbnail())) {
								if (picture == null)
									picture = new Picture();
								picture.setThumbnail(element.getAttribute("url"));
								programInfo.setPicture(picture);
							}
						}
						if ("1".equals(itvType)) {
							if (picture == null
									|| TextUtils.isEmpty(picture.getThumbnail())) {
								if (picture == null)
									picture = new Picture();
								picture.setThumbnail(element.getAttribute("url"));
								programInfo.setPicture(picture);
							}
						}
					}
					// only the full-length video is used
					else if ("video".equalsIgnoreCase(medium)) {
						// Videos with any other expression value set no URL, duration or CP info.
						String expression = element.getAttribute("expression");
						if ("full".equals(expression)) {
							// Each full video overwrites the default URL, so the last one in
							// document order wins.
							programInfo
									.setDefaultUrl(element.getAttribute("url"));
							String xmlRunlength = element
									.getAttribute("duration");
							String oldRunLength = programInfo.getRunLength();
							// 如果时间未数字则取大的值作为时间
							if (NumberUtils.isNumber(xmlRunlength)) {
								// duration 不为空
								if (TextUtils.isEmpty(oldRunLength)) {
									programInfo.setRunLength(xmlRunlength);
								} else if (NumberUtils.isNumber(oldRunLength)) {
									// With two numeric durations the larger one is kept after
									// truncating to int, e.g. a stored "3600" and a new "5400.5"
									// give "5400"; a stored value that is not numeric is left as
									// it is.
									int old = (int) NumberUtils.toDouble(oldRunLength);
									int now = (int) NumberUtils.toDouble(xmlRunlength);
									int runLength = now >= old ? now : old;
									programInfo.setRunLength(runLength + "");
								}
							} else {
								// A missing duration writes "0" only when nothing is stored yet; a
								// non-empty, non-numeric duration such as "1h" leaves the stored
								// value unchanged.
								if (TextUtils.isEmpty(xmlRunlength)
										&& TextUtils.isEmpty(oldRunLength)) {
									programInfo.setRunLength("0");
								}
							}
							// cpInfos is one list for the whole group, so each full video with a
							// usable url is appended, setCPList receives the same growing list,
							// and the definition follows the latest CP entry.
							CPInfoVO cpInfo = parseCPInfo(element);
							if (cpInfo != null) {
								cpInfos.add(cpInfo);
								programInfo.setCPList(cpInfos);
								programInfo.setDefinition(cpInfo.getDefinition());
							}
						}
					}
				} else if ("itv:cid".equalsIgnoreCase(element.getNodeName())) {
					programInfo.setContentId(element.getTextContent());
				} else if ("itv:attribute".equalsIgnoreCase(element
						.getNodeName())) {
					String name = element.getAttribute("name");
					if ("tags".equalsIgnoreCase(name)) {
						programInfo.setGenre(element.getTextContent());
					} else if ("category".equalsIgnoreCase(name)) {
						// The category path is reduced to one segment by parseCategory before
						// being stored as the summary medium.
						programInfo.setSummaryMedium(parseCategory(element
								.getTextContent()));
					} else if ("produceDate".equals(name)) {
						String produceDate = element.getTextContent();
						if (!TextUtils.isEmpty(produceDate)) {
							// produceDate is matched case-sensitively, unlike the other attribute
							// names, and only non-empty text is converted and stored.
							produceDate = formatProduceDate(produceDate);
							programInfo.setCreationDate(produceDate);
						}
					} else if ("episodenum".equals(name)) {
						// 当期集数
						programInfo.setEsipodeNum(element.getTextContent());
						// episodenum fills both the episode number and the total with the same
						// text.
						programInfo.setTvTotal(element.getTextContent());
					}

				}
			}
		}
		// After all children are read, a program still lacking a thumbnail falls back to the first
		// type-0 url, if there was one.
		Picture picture = programInfo.getPicture();
		if (picture == null || TextUtils.isEmpty(picture.getThumbnail())) {
			if (!TextUtils.isEmpty(pictureOne)) {
				if (picture == null)
					picture = new Picture();
				picture.setThumbnail(pictureOne);
				programInfo.setPicture(picture);
			}
		}
	}

	private CPInfoVO parseCPInfo(Element element) {
		CPInfoVO cpInfo = null;
		String url = element.getAttribute("url");
		// A missing url, which getAttribute returns as empty, or a url of "#" gives null, so no CP
		// entry is added.
		if (!TextUtils.isEmpty(url) && !"#".equals(url)) {
			cpInfo = new CPInfoVO();
			// Id and name both hold CloudClientInfo.CC_IPTV_C58 as text, and the single episode
			// carries the video url as its play link.
			cpInfo.setId(String.valueOf(CloudClientInfo.CC_IPTV_C58));
			cpInfo.setName(String.valueOf(CloudClientInfo.CC_IPTV_C58));
			EpisodeInfoVO episodeInfo = new EpisodeInfoVO();
			episodeInfo.setPlayMovie(url);
			List<EpisodeInfoVO> episondeInfos = new ArrayList<EpisodeInfoVO>();
			episondeInfos.add(episodeInfo);
			cpInfo.setEpisodes(episondeInfos);
		}

		return cpInfo;
	}

	private String parseCategory(String path) {
		String result = null;
		if (!TextUtils.isEmpty(path)) {
			// Splits on the literal "->" separator and prefers the second segment: "A->B->C" gives
			// "B", "A" gives "A", and empty input gives null.
			String[] categorys = path.split("->");
			if (categorys != null) {
				if (categorys.length >= 2) {
					result = categorys[1];
				} else if (categorys.length == 1) {
					result = categorys[0];
				}
			}

		}
		return result;
	}

	private String parseCategoryRelease(String path) {
		String result = null;
		if (!TextUtils.isEmpty(path)) {
			// Returns the first segment of the path, e.g. "A->B" gives "A"; null or empty input
			// gives null.
			String[] categorys = path.split("->");
			if (categorys != null) {
				result = categorys[0];
			}

		}
		return result;
	}

	private String formatProduceDate(String produceDate) {
		// Text is read as yyyyMMdd and written back as yyyy-MM-dd in the default locale; if
		// parsing fails the input is returned unchanged. Both formats are created on each call, so
		// no SimpleDateFormat instance is shared between calls.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		DateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		try {
			Date date = df.parse(produceDate);
			produceDate = sdf.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return produceDate;
	}

	@Override
	public void getCategoryInfoMediagroup(Element element,
			CategoryInfoVO categoryInfo) {
		// Only media:title and itv:cid are read, and a repeated tag overwrites the earlier value.
		NodeList nodeList = element.getChildNodes();
		final int length = nodeList.getLength();
		for (int i = 0; i < length; i++) {
			Node node = nodeList.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element ele = (Element) node;
				if ("media:title".equalsIgnoreCase(ele.getTagName())) {
					categoryInfo.setName(ele.getTextContent());
				} else if ("itv:cid".equalsIgnoreCase(ele.getTagName())) {
					categoryInfo.setCid(ele.getTextContent());
				}
			}
		}
	}

	@Override
	public List<OpenapiBookmark> parseBookmark(String bookmarkXml) {
		if (TextUtils.isEmpty(bookmarkXml))
			return null;
		List<OpenapiBookmark> list = new ArrayList<OpenapiBookmark>();
		try {
			Document doc = StringHelper.string2Document(bookmarkXml);
			Element rootElement = doc.getDocumentElement();
			// Entries are collected from any depth below the root, in document order.
			NodeList nodeList = rootElement.getElementsByTagName("entry");
			final int length = nodeList.getLength();
			for (int i = 0; i < length; i++) {
				Node node = nodeList.item(i);
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					// The first child element of each entry is taken as its media group.
					Node child = node.getFirstChild();
					// Text and whitespace nodes before the first element are skipped; an entry
					// with no element child adds no bookmark.
					while (child != null && child.getNodeType() != Node.ELEMENT_NODE)
						child = child.getNextSibling();
					if (child == null)
						continue;
					Element mediagroupElement = (Element) child;
					OpenapiBookmark bookmark = getBookMark(mediagroupElement);
					if (bookmark != null)
						list.add(bookmark);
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
		// Reached only when building the document fails, before any entry is read, so the result
		// here is an empty list rather than null.
		return list;
	}

	private OpenapiBookmark getBookMark(Element element) {
		// A new bookmark is always returned, so each entry with an element child adds one, with
		// fields left unset when their tags are absent.
		OpenapiBookmark bookmark = new OpenapiBookmark();
		NodeList nodeList = element.getChildNodes();
		final int length = nodeList.getLength();
		for (int i = 0; i < length; i++) {
			Node node = nodeList.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element ele = (Element) node;
				if ("itv:cid".equalsIgnoreCase(ele.getNodeName())) {
					bookmark.setCid(ele.getTextContent());
				} else if ("itv:attribute".equalsIgnoreCase(ele.getNodeName())) {
					String name = ele.getAttribute("name");
					// Attribute names are matched ignoring case; any other name is skipped.
					if ("breakpoint".equalsIgnoreCase(name)) {
						bookmark.setBreakpoint(ele.getTextContent());
					} else if ("supercid".equalsIgnoreCase(name)) {
						bookmark.setSupercid(ele.getTextContent());
					}
				}
			}
		}
		return bookmark;
	}

}
