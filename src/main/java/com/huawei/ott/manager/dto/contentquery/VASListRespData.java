package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * Response for a VAS list; the element type of the list is unspecified.
 */
public class VASListRespData implements ResponseEntity {

	private static final long serialVersionUID = 6825644052355534378L;
	
	/**
	 * Defaults to 0 and is only changed through the setter.
	 */
	private int mIntCountTotal;

	private ArrayList<?> mArrayVASList;
	
	private String pid;
	
	@Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * getter method
	 * 
	 * @return the mIntCountTotal
	 */
	public int getIntCountTotal() {
		return mIntCountTotal;
	}

	/**
	 * setter method
	 * 
	 * @param mIntCountTotal the mIntCountTotal to set
	 */
	public void setIntCountTotal(int mIntCountTotal) {
		this.mIntCountTotal = mIntCountTotal;
	}

	/**
	 * getter method
	 * 
	 * @return the mArrayVASList
	 */
	public ArrayList<?> getArrayVASList() {
		return mArrayVASList;
	}

	/**
	 * setter method
	 * 
	 * @param mArrayVASList the mArrayVASList to set
	 */
	public void setArrayVASList(ArrayList<?> mArrayVASList) {
		this.mArrayVASList = mArrayVASList;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.huawei.ott.manager.dto.base.ResponseEntity#parseSelf(org.w3c.dom.Node)
	 */
	@Override
	public void parseSelf(Node node) {
	}

}
