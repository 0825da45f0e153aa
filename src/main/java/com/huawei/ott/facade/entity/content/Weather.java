/*
 * Holds a weather report as strings: current conditions plus three forecast entries, each with a
 * high, low, date and weather text. parseSelf fills every field from the direct child elements of
 * one XML DOM node, matched by element name, and the getters then read them. pid is kept apart and
 * set only through setPid. Setters let callers fill or change fields one at a time.
 */
package com.huawei.ott.facade.entity.content;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Weather implements ResponseEntity {

	private static final long serialVersionUID = 2330661934745693921L;

	private String mStrThisdate;
	private String mStrTodayweather;
	private String mStrTodaytemperature;
	private String mStrHigh;
	private String mStrLow;
	private String mStrVisibility;
	private String mStrFeelslike;
	private String mStrWindspeed;
	private String mStrDescription;
	private String mStrDewpoint;
	private String mStrHumidity;
	private String mStrAirpressure;
	private String mStrTemperature;
	/**
	 * Field and key names here keep the spelling hight as they stand, so input elements must be
	 * named firsthight, secondhight and thirdhight to be picked up.
	 */
	private String mStrFirsthight;
	private String mStrFirstlow;
	private String mStrFirstdate;
	private String mStrFirstweather;
	private String mStrSecondhight;
	private String mStrSecondlow;
	private String mStrSeconddate;
	/**
	 * The second forecast's weather text uses the name secondlyweather, unlike firstweather and
	 * thirdweather, both as field and as element key.
	 */
	private String mStrSecondlyweather;
	private String mStrThirdhight;
	private String mStrThirdlow;
	private String mStrThirddate;
	private String mStrThirdweather;
	/**
	 * pid belongs to ResponseEntity and is not touched by parseSelf, so a value set before parsing
	 * survives it.
	 */
	private String pid;

	/**
	 * Leaves all fields null until parseSelf or the setters fill them.
	 */
	public Weather() {
	}
	

	@Override
	public String getPid() {
		return pid;
	}
	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getmStrThisdate() {
		return mStrThisdate;
	}

	public String getmStrTodayweather() {
		return mStrTodayweather;
	}

	public String getmStrTodaytemperature() {
		return mStrTodaytemperature;
	}

	public String getmStrHigh() {
		return mStrHigh;
	}

	public String getmStrLow() {
		return mStrLow;
	}

	public String getmStrVisibility() {
		return mStrVisibility;
	}

	public String getmStrFeelslike() {
		return mStrFeelslike;
	}

	public String getmStrWindspeed() {
		return mStrWindspeed;
	}

	public String getmStrDescription() {
		return mStrDescription;
	}

	public String getmStrDewpoint() {
		return mStrDewpoint;
	}

	public String getmStrHumidity() {
		return mStrHumidity;
	}

	public String getmStrAirpressure() {
		return mStrAirpressure;
	}

	public String getmStrTemperature() {
		return mStrTemperature;
	}

	public String getmStrFirsthight() {
		return mStrFirsthight;
	}

	public String getmStrFirstlow() {
		return mStrFirstlow;
	}

	public String getmStrFirstdate() {
		return mStrFirstdate;
	}

	public String getmStrFirstweather() {
		return mStrFirstweather;
	}

	public String getmStrSecondhight() {
		return mStrSecondhight;
	}

	public String getmStrSecondlow() {
		return mStrSecondlow;
	}

	public String getmStrSeconddate() {
		return mStrSeconddate;
	}

	public String getmStrSecondlyweather() {
		return mStrSecondlyweather;
	}

	public String getmStrThirdhight() {
		return mStrThirdhight;
	}

	public String getmStrThirdlow() {
		return mStrThirdlow;
	}

	public String getmStrThirddate() {
		return mStrThirddate;
	}

	public String getmStrThirdweather() {
		return mStrThirdweather;
	}

	public void setmStrThisdate(String mStrThisdate) {
		this.mStrThisdate = mStrThisdate;
	}

	public void setmStrTodayweather(String mStrTodayweather) {
		this.mStrTodayweather = mStrTodayweather;
	}

	public void setmStrTodaytemperature(String mStrTodaytemperature) {
		this.mStrTodaytemperature = mStrTodaytemperature;
	}

	public void setmStrHigh(String mStrHigh) {
		this.mStrHigh = mStrHigh;
	}

	public void setmStrLow(String mStrLow) {
		this.mStrLow = mStrLow;
	}

	public void setmStrVisibility(String mStrVisibility) {
		this.mStrVisibility = mStrVisibility;
	}

	public void setmStrFeelslike(String mStrFeelslike) {
		this.mStrFeelslike = mStrFeelslike;
	}

	public void setmStrWindspeed(String mStrWindspeed) {
		this.mStrWindspeed = mStrWindspeed;
	}

	public void setmStrDescription(String mStrDescription) {
		this.mStrDescription = mStrDescription;
	}

	public void setmStrDewpoint(String mStrDewpoint) {
		this.mStrDewpoint = mStrDewpoint;
	}

	public void setmStrHumidity(String mStrHumidity) {
		this.mStrHumidity = mStrHumidity;
	}

	public void setmStrAirpressure(String mStrAirpressure) {
		this.mStrAirpressure = mStrAirpressure;
	}

	public void setmStrTemperature(String mStrTemperature) {
		this.mStrTemperature = mStrTemperature;
	}

	public void setmStrFirsthight(String mStrFirsthight) {
		this.mStrFirsthight = mStrFirsthight;
	}

	public void setmStrFirstlow(String mStrFirstlow) {
		this.mStrFirstlow = mStrFirstlow;
	}

	public void setmStrFirstdate(String mStrFirstdate) {
		this.mStrFirstdate = mStrFirstdate;
	}

	public void setmStrFirstweather(String mStrFirstweather) {
		this.mStrFirstweather = mStrFirstweather;
	}

	public void setmStrSecondhight(String mStrSecondhight) {
		this.mStrSecondhight = mStrSecondhight;
	}

	public void setmStrSecondlow(String mStrSecondlow) {
		this.mStrSecondlow = mStrSecondlow;
	}

	public void setmStrSeconddate(String mStrSeconddate) {
		this.mStrSeconddate = mStrSeconddate;
	}

	public void setmStrSecondlyweather(String mStrSecondlyweather) {
		this.mStrSecondlyweather = mStrSecondlyweather;
	}

	public void setmStrThirdhight(String mStrThirdhight) {
		this.mStrThirdhight = mStrThirdhight;
	}

	public void setmStrThirdlow(String mStrThirdlow) {
		this.mStrThirdlow = mStrThirdlow;
	}

	public void setmStrThirddate(String mStrThirddate) {
		this.mStrThirddate = mStrThirddate;
	}

	public void setmStrThirdweather(String mStrThirdweather) {
		this.mStrThirdweather = mStrThirdweather;
	}

	@Override
	public void parseSelf(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		// Only direct children are listed; grandchildren contribute only through their parent's
		// text content.
		NodeList childrenNodeList = node.getChildNodes();
		// get all information
		Node childNode;
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			childNode = childrenNodeList.item(i);
			// getTextContent joins the text of the node and all its descendants. Text and comment
			// nodes between elements are stored too, under names such as #text, but no field reads
			// them. If two children share a name the later one wins, so
			// <high>20</high><high>22</high> leaves "22".
			paraValueMap.put(childNode.getNodeName(),
					childNode.getTextContent());
		}
		// Example: for children <high>25</high> and <low>14</low> only, mStrHigh becomes "25",
		// mStrLow becomes "14", and every other field becomes null.
		mStrThisdate = paraValueMap.get("thisdate");
		mStrTodayweather = paraValueMap.get("todayweather");
		mStrTodaytemperature = paraValueMap.get("todaytemperature");
		mStrHigh = paraValueMap.get("high");
		mStrLow = paraValueMap.get("low");
		mStrVisibility = paraValueMap.get("visibility");
		mStrFeelslike = paraValueMap.get("feelslike");
		mStrWindspeed = paraValueMap.get("windspeed");
		mStrDescription = paraValueMap.get("description");
		mStrDewpoint = paraValueMap.get("dewpoint");
		mStrHumidity = paraValueMap.get("humidity");
		mStrAirpressure = paraValueMap.get("airpressure");
		mStrTemperature = paraValueMap.get("temperature");
		mStrFirsthight = paraValueMap.get("firsthight");
		mStrFirstlow = paraValueMap.get("firstlow");
		mStrFirstdate = paraValueMap.get("firstdate");
		mStrFirstweather = paraValueMap.get("firstweather");
		mStrSecondhight = paraValueMap.get("secondhight");
		mStrSecondlow = paraValueMap.get("secondlow");
		mStrSeconddate = paraValueMap.get("seconddate");
		mStrSecondlyweather = paraValueMap.get("secondlyweather");
		mStrThirdhight = paraValueMap.get("thirdhight");
		mStrThirdlow = paraValueMap.get("thirdlow");
		mStrThirddate = paraValueMap.get("thirddate");
		mStrThirdweather = paraValueMap.get("thirdweather");
	}
}
