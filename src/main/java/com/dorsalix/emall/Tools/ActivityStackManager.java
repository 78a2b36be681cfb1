/*
 * Tracks open activities on one static stack behind an eager singleton, so screens can be finished
 * in bulk or back to a chosen screen. The stack is created by the first pushActivity call, and the
 * top is its last element. Each finishing loop takes the top element and either finishes it or
 * only removes it, until its stop condition holds.
 */
package com.dorsalix.emall.Tools;

import android.app.Activity;

import java.util.Stack;

/**
 * 堆栈管理
 */

public class ActivityStackManager {
	private static ActivityStackManager INSTANCE = new ActivityStackManager();
	private static Stack<Activity> activityStack;

	private ActivityStackManager() {
	}

	public static ActivityStackManager getInstance() {
		return INSTANCE;
	}

	/**
	 * 结束页面
	 *
	 * @param activity activity
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 移除页面
	 *
	 * @param activity activity
	 */
	public void removeActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
		}
	}

	/**
	 * 添加页面入栈
	 *
	 * @param activity activity
	 */
	public void pushActivity(Activity activity) {

		if (activityStack == null) {
			activityStack = new Stack<>();
		}
		activityStack.add(activity);
	}

	/**
	 * 结束子级等页面
	 *
	 * @param clazz clazz
	 */
	public void finishAboveActivity(Class<? extends Activity> clazz) {
		// Pops from the top until an instance of clazz is on top or the stack is empty. For
		// example, with Main, List and Detail pushed, passing Main finishes Detail and then List.
		while (true) {
			Activity activity = currentActivity();
			if (activity == null) {
				break;
			}

			if (activity.getClass().equals(clazz)) {
				break;
			}
			finishActivity(activity);
		}
	}

	/**
	 * 当前页面位于堆栈中
	 *
	 * @return 当前页面
	 */
	public Activity currentActivity() {
		Activity activity = null;
		if (!activityStack.empty()) {
			activity = activityStack.lastElement();
		}
		return activity;
	}

	public Stack<Activity> getActivityStack() {
		return activityStack;
	}

	/**
	 * 结束页面
	 */
	public void finishActivitiesOf(Class<? extends Activity> clazz) {
		while (true) {
			if (activityStack.empty()) {
				break;
			}
			Activity activity = currentActivity();
			// Instances of clazz are only dropped from the stack, not finished. The loop still
			// runs until the stack is completely empty.
			if (activity.getClass().equals(clazz)) {
				removeActivity(activity);
			} else {
				finishActivity(activity);
			}
		}
	}

	/**
	 * 结束所有页面
	 */
	public void finishAllActivities() {
		while (true) {
			if (activityStack.empty()) {
				break;
			}
			Activity activity = currentActivity();
			finishActivity(activity);
		}
	}
}
