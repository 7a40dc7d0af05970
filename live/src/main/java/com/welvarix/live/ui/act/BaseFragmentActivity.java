/*
 * Keeps one fragment at a time visible out of a list that the subclass builds in createFragments.
 * toPageFragement records the position and then adds that fragment, or shows it if it is already
 * added, after hiding every other added fragment. The list is built lazily on first use and then
 * reused. New fragments go into the view whose id getLayoutId returns, and onResume and onPause
 * are forwarded to the fragment at the current position.
 */
package com.welvarix.live.ui.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.welvarix.live.base.OthrBase2Activity;

import java.util.List;

public abstract class BaseFragmentActivity extends OthrBase2Activity {

	private List<Fragment> fragments;

	private int nowPosition;

	/*
	 * 得到当前的位置
	 */
	public int getNowPosition() {
		return nowPosition;
	}

	/**
	 * 获取当前Activity里面的Fragment集合
	 */
	protected abstract List<Fragment> createFragments();

	@Override
	protected void initData() {
	}

	/**
	 * createFragments runs only on the first call, unless it returns null, in which case it runs
	 * again on the next call.
	 */
	public List<Fragment> getFragmentList() {
		if (fragments == null)
			fragments = createFragments();
		return fragments;
	}

	/**
	 * 向Activity中添加Fragment 其中做了处理
	 */
	public void addFragment(Fragment fragment) {
		if (fragment == null) {
			return;
		}

		// An added fragment is only shown again, so calling addFragment twice never adds the same
		// fragment a second time.
		if (fragment.isAdded()) {
			/**
			 * 如果已经存在与Fragment那么调用显示Fragment
			 */
			showFragment(fragment);
		} else {
			// 隐藏其它所有Fragment
			hideElseFragment(fragment);
			// 添加一个fragment
			getSupportFragmentManager().beginTransaction()
					.add(getLayoutId(), fragment).commit();

		}
	}

	/**
	 * 显示指定的Fragment 其他Fragment隐藏
	 */
	public void showFragment(Fragment fragment) {
		// 隐藏其它所有Fragment
		hideElseFragment(fragment);
		getSupportFragmentManager().beginTransaction().show(fragment).commit();
	}

	/**
	 * 隐藏其它所有Fragment 其中也有一些处理Fragment为空的问题
	 */
	public void hideElseFragment(Fragment fragment) {
		if (fragments == null) {
			fragments = createFragments();
		}
		// All hides go into one transaction. If fragment is null, nothing is hidden, because the
		// null check is part of the loop condition.
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment f = fragments.get(i);
			if (fragment != f && fragment != null && f.isAdded()) {
				t.hide(f);
			}
		}
		t.commit();
	}

	public void toPageFragement(int position) {
		// A position at or past the end of the list is ignored and leaves nowPosition unchanged.
		if (getFragmentList().size() <= position) {
			return;
		}
		this.nowPosition = position;
		addFragment(getFragmentList().get(position));
	}
	
	@Override
	protected void onResume() {
		super.onResume(); 
		// nowPosition starts at 0, so the first fragment receives the forwarded call even before
		// any page is chosen. The list must not be empty here.
		Fragment fragement = getFragmentList().get(getNowPosition());
		if (fragement != null) {
			fragement.onResume();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Fragment fragement = getFragmentList().get(getNowPosition());
		if (fragement != null) {
			fragement.onPause();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState); 
	}

	@Override
	public abstract int getLayoutId();
	
}
