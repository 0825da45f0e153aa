/*
 * Keeps a fixed, ordered table of nine search categories, each pairing a category ID with a
 * display description, built once when the class loads. Lookups scan it from the start and return
 * the first matching shared Menuitem, or null when nothing matches or the argument is null.
 */
package com.huawei.ott.utils;

import com.huawei.ott.manager.dto.config.Menuitem;

import java.util.ArrayList;
import java.util.List;

public class SearchUtil {
	/**
	 * Callers receive the stored Menuitem objects themselves, so changing a returned item changes
	 * it for every later lookup.
	 */
	private static final List<Menuitem> catalogTypeList = new ArrayList<Menuitem>();


	static {
		Menuitem item1 = new Menuitem();
		item1.setCategoryid("");
		item1.setDescription("All");
		catalogTypeList.add(item1);
		
		Menuitem item2 = new Menuitem();
		item2.setCategoryid("VODMovie");
		item2.setDescription("Movie");
		catalogTypeList.add(item2);
				
		Menuitem item3 = new Menuitem();
		item3.setCategoryid("VODSeries");
		item3.setDescription("Series");
		catalogTypeList.add(item3);
		
		Menuitem item4 = new Menuitem();
		item4.setCategoryid("VODKids");
		item4.setDescription("Kids");
		catalogTypeList.add(item4);
		
		Menuitem item5= new Menuitem();
		item5.setCategoryid("VODFinance");
		item5.setDescription("Finance");
		catalogTypeList.add(item5);
		
		Menuitem item6 = new Menuitem();
		item6.setCategoryid("VODNews");
		item6.setDescription("News");
		catalogTypeList.add(item6);
		
		Menuitem item7 = new Menuitem();
		item7.setCategoryid("VODSports");
		item7.setDescription("Sports");
		catalogTypeList.add(item7);
		
		Menuitem item8 = new Menuitem();
		item8.setCategoryid("VODMusic");
		item8.setDescription("Music");
		catalogTypeList.add(item8);
		
		Menuitem item9 = new Menuitem();
		item9.setCategoryid("VODTVShow");
		item9.setDescription("TV Show");
		catalogTypeList.add(item9);
		
	}

	public static Menuitem getCategoryByDesc(String description) {

		if (description != null) {
			for (Menuitem item : catalogTypeList) {
				// Description match is exact and case-sensitive, e.g. "TV Show" matches but "tv
				// show" does not.
				if (item.getDescription().equals(description)) {
					return item;
				}
			}
		}
		return null;
	}
	
	public static Menuitem getCategoryByID(String categoryID){
		if (categoryID != null) {
			for (Menuitem item : catalogTypeList) {
				// ID match ignores case, e.g. "vodmovie" finds the Movie entry.
				if (item.getCategoryid().equalsIgnoreCase(categoryID)) {
					return item;
				}
			}
		}
		return null;
	}
	
	
}
