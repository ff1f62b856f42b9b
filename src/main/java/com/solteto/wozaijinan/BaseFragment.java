/*
 * Base fragment whose view creation is sealed: onCreateView is final and always delegates to
 * createContentView, which subclasses override. It reports resume and pause of the host activity
 * to the Umeng analytics agent.
 */
package com.solteto.wozaijinan;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {

	protected BaseApplication application;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createContentView(inflater, container);
	}

	/**
	 * 创建View
	 * @param inflater
	 * @param container
	 * @return
	 */
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		// This default of null leaves the fragment with no view.
		return null;
	}
	
	/**
	 * 刷新数据
	 */
	public void refreshData() {
	}
	
	/**
	 * 加载数据
	 */
	public void loadData() {
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	/**
	 * 清空消息; empty hook, overridden by the message lists.
	 */
	public void clearMessages() {
	}

	/**
	 * This is an empty hook, like refreshData, loadData and clearMessages; the base class itself
	 * never calls any of them.
	 */
	public void onMessage(String msg) {
	}
	
}
