/*
 * Serializable group of history entries under one title, ordered by its integer position, so
 * sorting a list of groups puts them in ascending position.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;
import java.util.List;

public class HistoryGroupInfo implements Serializable, Comparable<HistoryGroupInfo> {

	private static final long serialVersionUID = 1L;
	private int mPosition;
	private String mTitleName;
	private List<HistoryInfo> mHistoryInfos;

	public int getPosition() {
		return mPosition;
	}

	public void setPosition(int mPosition) {
		this.mPosition = mPosition;
	}

	public String getTitleName() {
		return mTitleName;
	}
	public void setTitleName(String mTitleName) {
		this.mTitleName = mTitleName;
	}

	public List<HistoryInfo> getHistoryInfos() {
		return mHistoryInfos;
	}
	public void setHistoryInfos(List<HistoryInfo> mHistoryInfos) {
		this.mHistoryInfos = mHistoryInfos;
	}
	
	@Override
	public int compareTo(HistoryGroupInfo another) {
		// Compares with > and == instead of subtracting, which stays correct even at the int
		// extremes; positions 2 and 5 give -1, so position 2 sorts first.
		int reuslt;
		int position = another.mPosition;
		if (mPosition > position){
			reuslt = 1;
		}else if (mPosition == position){
			reuslt = 0;
		}else{
			reuslt = -1;
		}
		return reuslt;
	}

}
