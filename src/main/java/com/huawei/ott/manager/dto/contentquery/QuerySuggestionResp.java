/*
 * Turns a node's whole text into a list of SearchWordModel entries by splitting it on commas.
 */
package com.huawei.ott.manager.dto.contentquery;

import android.text.TextUtils;

import com.huawei.ott.facade.entity.search.SearchWordModel;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public class QuerySuggestionResp extends BaseRespDataList implements ResponseEntity {
	private String text;
	private List<SearchWordModel> result;
	
	
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public List<SearchWordModel> getResult() {
		return result;
	}
	
	@Override
	public void parseSelf(Node node) {

		String resultContent = null;
		// If the node or its text is null, the fallback below creates an empty list when none
		// exists yet, so result is never null once parseSelf has run.
		if(node != null){
			resultContent = node.getTextContent();
		}
		if(resultContent != null){
			// Only the outer text is trimmed, so words keep their inner spaces: " a, b" gives "a"
			// and " b". Pieces for which TextUtils.isEmpty is true are dropped, so "a,,b" gives
			// two entries, while a piece of a single space is kept.
			String[] wordArray = resultContent.trim().split(",");
			
			result = new ArrayList<SearchWordModel>(wordArray.length);
			for (int i = 0; i < wordArray.length; i++) {
				SearchWordModel model = new SearchWordModel();
				if(!TextUtils.isEmpty(wordArray[i])){
					model.setText(wordArray[i]);
					result.add(model);
				}
			}
		}
		if(result == null){
			result = new ArrayList<SearchWordModel>(0);
		}
	}
}
