/*
 * Turns C60 OpenAPI XML feed text into program list objects. parseProgramListInfo reads the paging
 * counts from the root's direct children, then hands each entry element to
 * parseProgramInfoElement. That method reads the category and passes media:group to
 * getProgramInfoMediagroup, which fills title, credits, images, content id and itv attributes. The
 * device type from OTTLibrary's client context decides whether credits, tags, origin and year are
 * kept. Every other interface method only logs "Not supported" and returns null or nothing.
 */
package com.huawei.mediawork.core.openapi.c60;

import android.text.TextUtils;

import com.huawei.mediawork.core.context.OTTLibrary;
import com.huawei.mediawork.core.openapi.OpenApiXmlParser;
import com.huawei.mediawork.core.openapi.entity.CategoryInfoVO;
import com.huawei.mediawork.core.openapi.entity.ListInfoVO;
import com.huawei.mediawork.core.openapi.entity.OpenapiBookmark;
import com.huawei.mediawork.core.openapi.entity.Picture;
import com.huawei.mediawork.core.openapi.entity.ProgramInfoVO;
import com.huawei.mediawork.core.tools.StringHelper;
import com.huawei.mediawork.lib.tools.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 解析C60版本的OPENAPI的XML信息
 */
public class IptvC60XmlSimpleParser implements OpenApiXmlParser {
	/**
	 * Log tag used by the unsupported methods.
	 */
	private static final String TAG = "IptvC60XmlSimpleParser";
	/**
	 * itv:type value that marks a poster image, whose URL is sorted into the thumbnail levels by
	 * size.
	 */
	public static final String IMAGE_TYPE_POSTER = "1";
	/**
	 * itv:type value that marks an advertisement image; within one media:group the last such image
	 * is the one kept.
	 */
	public static final String IMAGE_TYPE_ADV = "5";

	@Override
	public ListInfoVO<ProgramInfoVO> parseProgramListInfo(String programListInfoXml) {
		// Empty or null input returns null and no list object; a caught parse failure below also
		// ends in null rather than a partial result.
		if (TextUtils.isEmpty(programListInfoXml)) {
			return null;
		}
		ListInfoVO<ProgramInfoVO> programListInfo = new ListInfoVO<ProgramInfoVO>();
		List<ProgramInfoVO> list = new ArrayList<ProgramInfoVO>();
		try {
			Document doc = StringHelper.string2Document(programListInfoXml);
			Element rootElement = doc.getDocumentElement();			
			NodeList nodeList;
			Element ele;
			nodeList = rootElement.getChildNodes();

			int length = nodeList.getLength();			
			for (int i = 0; i < length; i++) {
				Node node = nodeList.item(i);
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					ele = (Element) node;
					if ("openSearch:startIndex".equalsIgnoreCase(ele.getNodeName())) {
						String startIndex_s = ele.getTextContent();
						// Defaults to 0, so a non-digit value such as "abc" or "-5" leaves the
						// start index at 0.
						programListInfo.setStartIndex(0);
						if (StringUtils.isNumeric(startIndex_s)) {
							programListInfo.setStartIndex(Integer.valueOf(startIndex_s));
						}
					} else if ("openSearch:totalResults".equalsIgnoreCase(ele.getNodeName())) {
						String totalResults_s = ele.getTextContent();
						// Same default as the start index: a non-digit total leaves 0.
						programListInfo.setTotal(0);
						if (StringUtils.isNumeric(totalResults_s)) {
							programListInfo.setTotal(Integer.valueOf(totalResults_s));
						}
					}
				}
			}
			
			// getElementsByTagName searches all descendants in document order, not only direct
			// children, and matches the tag name exactly, so a prefixed entry tag is not found.
			NodeList entrys = rootElement.getElementsByTagName("entry");
			int entrys_len = entrys.getLength();

			for (int i = 0; i < entrys_len; i++) {
				Element entry = (Element) entrys.item(i);
				ProgramInfoVO programInfo = this.parseProgramInfoElement(entry);
				if (programInfo != null) {
					list.add(programInfo);
				}
			}
			// The list is set even when there are no entries, so an empty feed yields an empty
			// list, not null.
			programListInfo.setCurrentPageProgramList(list);
			return programListInfo;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only after one of the caught exceptions.
		return null;
	}

	@Override
	public CategoryInfoVO parseTopSubCategory(String subCategoryXml) {
		Log.D(TAG, "--> Not supported <--");
		return null;
	}


	@Override
	public List<CategoryInfoVO> parseCategoryInfos(String categoryInfosXml) {
		Log.D(TAG, "--> Not supported <--");
		return null;
	}


	@Override
	public CategoryInfoVO parseCategoryInfo(String categoryInfoXml) {
		Log.D(TAG, "--> Not supported <--");
		return null;
	}


	@Override
	public CategoryInfoVO parseCategoryInfoElement(Element categoryInfoElement) {
		Log.D(TAG, "--> Not supported <--");
		return null;
	}


	@Override
	public ProgramInfoVO parseProgramInfo(String programInfoXml) {
		Log.D(TAG, "--> Not supported <--");
		return null;
	}

	@Override
	public ProgramInfoVO parseProgramInfoElement(Element programInfoElement) {
		ProgramInfoVO programInfo = new ProgramInfoVO();
		
		NodeList nodeList = programInfoElement.getChildNodes();

		Element ele;

		int length = nodeList.getLength();
		for (int i = 0; i < length; i++) {
			Node node = nodeList.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				ele = (Element) node;
	
				if ("published".equalsIgnoreCase(ele.getNodeName())) {
					// 发布时间不解析
				} else if ("category".equalsIgnoreCase(ele.getNodeName())) {
					// A missing term attribute yields an empty string, and a later category
					// element overwrites an earlier one. The category must come before
					// media:group, because episodenum handling there reads it.
					String category = ele.getAttribute("term");
					programInfo.setProgramCategory(category);
				} else if ("media:group".equalsIgnoreCase(ele.getNodeName())) {
					this.getProgramInfoMediagroup(programInfo, ele);
				}			
			}
		}
		// Returns a new object even when no child element is recognised.
		return programInfo;
	}

	@Override
	public void getProgramInfoMediagroup(ProgramInfoVO programInfo, Element ele) {
		NodeList nodeList = ele.getChildNodes();

		Element element;

		int length = nodeList.getLength();

		// 设备类型: 2、3 时解析导演、演员、类型、产地、年份
		int currentModel = OTTLibrary.getInstance().getClientContext().getDeviceType();

		String cImageUrl;
		// imageUrl_0 keeps the first image URL of any itv:type, while imageUrl_1 to imageUrl_4
		// keep the last poster URL that matched each ImageHolder size.
		String imageUrl_0 = null;
		String imageUrl_1 = null;
		String imageUrl_2 = null;
		String imageUrl_3 = null;
		String imageUrl_4 = null;
		String itvType, role, text;

		for (int i = 0; i < length; i++) {
			Node node = nodeList.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				element = (Element) node;
				if ("media:title".equalsIgnoreCase(element.getNodeName())) {
					programInfo.setTitle(element.getTextContent());
				} else if ("media:credit".equalsIgnoreCase(element.getNodeName())) {
					// Credits are kept only for device types 2 and 3; the same switch below gates
					// tags, origin and year.
					switch (currentModel) {
					case 2:
					case 3:
						role = element.getAttribute("role");
						if ("director".equalsIgnoreCase(role)) {
							// A later credit with the same role overwrites an earlier one, so only
							// the last director and the last actor are kept.
							programInfo.setDirector(element.getTextContent());
						} else if ("actor".equalsIgnoreCase(role)) {
							programInfo.setActor(element.getTextContent());
						}
						break;
					default:
						break;
					}
				} else if ("media:content".equalsIgnoreCase(element.getNodeName())) {
					// 海报及广告图片
					String medium = element.getAttribute("medium");
					if ("image".equalsIgnoreCase(medium)) {
						itvType = element.getAttribute("itv:type");
						cImageUrl = element.getAttribute("url");
						int[] pixels = XmlDataFormatter.analyseImageUrl(cImageUrl);
						// The first image of any type, poster or advert alike, becomes the
						// fallback thumbnail.
						if (TextUtils.isEmpty(imageUrl_0)) {
							imageUrl_0 = cImageUrl;
						}
						if (IMAGE_TYPE_POSTER.equalsIgnoreCase(itvType)) {
							// Each poster is tried against the four sizes in order, and a later
							// poster of the same size replaces an earlier one.
							if (XmlDataFormatter.isMatch(pixels, XmlDataFormatter.ImageHolder.TYPE_1)) {
								imageUrl_1 = cImageUrl;
							} else if (XmlDataFormatter.isMatch(pixels, XmlDataFormatter.ImageHolder.TYPE_2)) {
								imageUrl_2 = cImageUrl;
							} else if (XmlDataFormatter.isMatch(pixels, XmlDataFormatter.ImageHolder.TYPE_3)) {
								imageUrl_3 = cImageUrl;
							} else if (XmlDataFormatter.isMatch(pixels, XmlDataFormatter.ImageHolder.TYPE_4)) {
								imageUrl_4 = cImageUrl;
							}
						} else if (IMAGE_TYPE_ADV.equalsIgnoreCase(itvType)) {
							programInfo.setAdvImageUrl(cImageUrl);
						}
					}							
				} else if ("itv:cid".equalsIgnoreCase(element.getNodeName())) {
					programInfo.setContentId(element.getTextContent());
				} else if ("itv:attribute".equalsIgnoreCase(element.getNodeName())) {
					String name = element.getAttribute("name");
					if ("episodenum".equalsIgnoreCase(name)) {
						text = element.getTextContent();
						// episodenum is the total episode count for series and the episode number
						// for episode or video. Any other category drops the value, including an
						// unset category when the category element came after media:group.
						if ("series".equalsIgnoreCase(programInfo.getProgramCategory())) {
							programInfo.setTvTotal(text);
						} else if ("episode".equalsIgnoreCase(programInfo.getProgramCategory())) {
							programInfo.setEsipodeNum(text);
						} else if ("video".equalsIgnoreCase(programInfo.getProgramCategory())) {
							programInfo.setEsipodeNum(text);
						}
					} else if ("tags".equalsIgnoreCase(name)) {
						switch (currentModel) {
						case 2:
						case 3:
							programInfo.setGenre(element.getTextContent());
							break;
						default:
							break;
						}
					} else if ("category".equalsIgnoreCase(name)) {
						// The path is joined by "->", and parseCategoryByScene2 picks its third
						// level, so "A->B->C" sets summaryMedium to "C".
						programInfo.setSummaryMedium(this.parseCategoryByScene2(element.getTextContent()));
					} else if ("programtype".equalsIgnoreCase(name)) {
						// 规范数值类型的节目类型描述
						String programType = XmlDataFormatter.formatProgramType(element.getTextContent());
						// Both category and programtype write summaryMedium, so whichever element
						// comes later wins, except that an empty formatted programtype never
						// clears it.
						if (!TextUtils.isEmpty(programType)) {
							programInfo.setSummaryMedium(programType);
						}
					} else if ("sortname".equalsIgnoreCase(name)) {
						programInfo.setSortname(element.getTextContent());
					} else if ("producezon".equalsIgnoreCase(name)) {
						switch (currentModel) {
						case 2:
						case 3:
							programInfo.setCountryOfOrigin(element.getTextContent());
							break;
						default:
							break;
						}
					}  else if ("produceyear".equalsIgnoreCase(name)) {
						switch (currentModel) {
						case 2:
						case 3:
							programInfo.setProduceYear(element.getTextContent());
							break;
						default:
							break;
						}
					} else if ("produceDate".equalsIgnoreCase(name)) {
						programInfo.setProduceDate(element.getTextContent());
					} else if ("reviewscore".equalsIgnoreCase(name)) {
						String score = element.getTextContent();
						// A score that NumberUtils does not accept as a number is skipped, leaving
						// the score unset.
						if (NumberUtils.isNumber(score)) {
							programInfo.setScore(Double.valueOf(score));
						}
					}
				}
			}
		}

		Picture picture = new Picture();
		// The thumbnail starts null and stays null when the group has no image.
		picture.setThumbnail(null);
		picture.setThumbnailUrl_Level1(imageUrl_1);
		picture.setThumbnailUrl_Level2(imageUrl_2);
		picture.setThumbnailUrl_Level3(imageUrl_3);
		picture.setThumbnailUrl_Level4(imageUrl_4);
		// 缩略图优先使用TYPE_4海报, 否则使用第一张图片
		if (!TextUtils.isEmpty(imageUrl_4)) {
			picture.setThumbnail(imageUrl_4);
		} else if (!TextUtils.isEmpty(imageUrl_0)) {
			picture.setThumbnail(imageUrl_0);
		}
		// A Picture is set on every call, even when no image was found.
		programInfo.setPicture(picture);
	}

	/**
	 * 得到节目类型
	 * 
	 * @param path 用->分割的分类树全路径
	 * @return String 节目类型
	 */
	protected String parseCategoryByScene1(String path) {
		// Returns the first level, so "A->B->C" yields "A" and a path without "->" is returned
		// whole.
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		String[] categorys = path.split("->");
		return categorys[0];
	}

	/**
	 * 得到节目类型
	 * 
	 * @param path 用->分割的分类树全路径
	 * @return String 节目类型
	 */
	protected String parseCategoryByScene2(String path) {
		String s = null;
		if (TextUtils.isEmpty(path)) {
			return s;
		}
		// String.split drops trailing empty parts, so "A->B->" splits into two parts.
		String[] categorys = path.split("->");
		if (categorys == null) {
			return s;
		}
		// Three or more levels yield the third, one level yields the whole path, and exactly two
		// yield null. For example "A->B->C->D" gives "C", "A" gives "A", and "A->B" gives null.
		if (categorys.length >= 3) {
			s = categorys[2];
		} else if (categorys.length == 1) {
			s = categorys[0];
		}
		return s;
	}

	@Override
	public void getCategoryInfoMediagroup(Element element, CategoryInfoVO categoryInfo) {
		// Leaves categoryInfo untouched.
		Log.D(TAG, "--> Not supported <--");
	}

	@Override
	public List<OpenapiBookmark> parseBookmark(String bookmarkXml) {
		Log.D(TAG, "--> Not supported <--");
		return null;
	}
}
