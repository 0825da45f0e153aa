/*
 * Builds the category tabs from the videoCategory answer and swaps in a list fragment for
 * whichever tab is checked. onCreateView sends the request and the tab listener. success then
 * fills the RadioGroup, storing each FirstCatalog as its tab's tag. Checking a tab calls
 * showCatalog, which replaces the content area with a new AbsListFragment for that catalog.
 * catalogs only holds the last answer received.
 */
package com.pelvarex.launcher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.Abs;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.FirstCatalog;
import com.pelvarex.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 分类页：顶部为分类标签（videoCategory），下面显示所选分类的视频列表（AbsListFragment）。
 * HomeActivity.id 为 "0" 时选中第一个分类，否则选中 id 相同的分类。
 */
public class NewsFragment extends Fragment implements Callback<Abs<FirstCatalog>> {

	private View mContainer;
	private RadioGroup mTabs;
	private List<FirstCatalog> catalogs = new ArrayList<FirstCatalog>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContainer = inflater.inflate(R.layout.fragment_news_main, container, false);
		mTabs = (RadioGroup) mContainer.findViewById(R.id.news_tabs);
		// Each tab carries its FirstCatalog as its tag, so the listener needs no index into
		// catalogs.
		mTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				View tab = group.findViewById(checkedId);
				if (tab != null) {
					showCatalog((FirstCatalog) tab.getTag());
				}
			}
		});
		// The request goes out each time the view is created, so returning to this fragment
		// reloads the tabs.
		YyApi.getYyApi().videoCategory(this);
		return mContainer;
	}

	@Override
	public void success(Abs<FirstCatalog> result, Response response) {
		// The answer can arrive after the fragment has left its activity. An empty or failed
		// answer also leaves the current tabs as they are.
		if (getActivity() == null || !result.isSuccess() || result.data == null || result.data.isEmpty()) {
			return;
		}
		catalogs = result.data;
		mTabs.removeAllViews();
		RadioButton selected = null;
		for (FirstCatalog catalog : catalogs) {
			RadioButton tab = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.news_tab_item, mTabs, false);
			// Each tab gets a unique id, because RadioGroup.check and the listener work only by
			// view id.
			tab.setId(View.generateViewId());
			tab.setText(catalog.getName());
			tab.setTag(catalog);
			mTabs.addView(tab);
			// The first tab is taken by default, and a tab whose id equals HomeActivity.id
			// replaces it. For ids 3, 7 and 9 with HomeActivity.id "7", the second tab is chosen.
			// With no match, the first tab stays chosen.
			if (selected == null || String.valueOf(catalog.getId()).equals(HomeActivity.id)) {
				selected = tab;
			}
		}
		// Checking the tab fires the listener, which loads the first content, so no separate
		// showCatalog call is needed here.
		mTabs.check(selected.getId());
	}

	@Override
	public void failure(RetrofitError error) {
		if (getActivity() != null) {
			Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
		}
	}

	// 用所选分类的列表替换内容区
	private void showCatalog(FirstCatalog catalog) {
		AbsListFragment list = new AbsListFragment();
		Bundle args = new Bundle();
		args.putString(AbsListFragment.CATID, String.valueOf(catalog.getId()));
		args.putString(AbsListFragment.NAME, catalog.getName());
		list.setArguments(args);
		// commitAllowingStateLoss lets the replace happen even if the network answer arrives after
		// the activity has saved its state, where commit would throw.
		getFragmentManager().beginTransaction().replace(R.id.news_content, list).commitAllowingStateLoss();
	}
}
