/*
 * Holds one page of program results: the program list for that page plus a start index and a
 * total. Each is set and read independently, with no checks between them.
 */
package com.huawei.mediawork.core.openapi.entity;

import java.util.List;

public class ListInfoVO<T> {
	private List<ProgramInfoVO> mCurrentPageProgramList;
	private int mStartIndex;
	private int mTotal;
	
	public void setCurrentPageProgramList(List<ProgramInfoVO> hProgramList) {
		this.mCurrentPageProgramList = hProgramList;
	}
	
	public List<ProgramInfoVO> getCurrentPageProgramList() {
		return mCurrentPageProgramList;
	}
	
	public void setStartIndex(int index) {
		this.mStartIndex = index;
	}
	
	public int getStartIndex() {
		return mStartIndex;
	}

	public void setTotal(int total) {
		this.mTotal = total;
	}
	
	public int getTotal() {
		return mTotal;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("");
		sb.append("[");
		// The list is printed through each element's own toString, so every non-null program
		// contributes its fields.
		sb.append("mCurrentPageProgramList:" + this.mCurrentPageProgramList + ",");
		sb.append("mStartIndex:" + this.mStartIndex + ",");
		sb.append("mTotal:" + this.mTotal + ",");
		return sb.toString();
	}
}
