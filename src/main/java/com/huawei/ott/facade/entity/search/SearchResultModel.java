package com.huawei.ott.facade.entity.search;

/**
 * One type of a search result with the number of contents found for it.
 */
public class SearchResultModel extends BaseSearchModel {
}
