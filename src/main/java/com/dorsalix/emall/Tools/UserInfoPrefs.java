/*
 * Stores the logged-in user's data as JSON in the private user_info preferences file and keeps the
 * same object in MyApplication.userInfo. The save methods write the preference and then replace
 * the in-memory object. loadUserInfo reads the JSON back into that field. isLoggedIn reads only
 * the in-memory copy. clearUserInfo drops both and empties the HTTP cookie jar.
 */
package com.dorsalix.emall.Tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.UserInfo;
import com.dorsalix.emall.Tools.http.HttpClientManager;

public class UserInfoPrefs {

	public static void saveUserInfoJson(JsonObject jsonObject) {
		// The response must carry an object under obj, or getAsJsonObject fails with a
		// NullPointerException. Serializing and parsing it again converts it to a DataBean.
		JsonObject object = jsonObject.get("obj").getAsJsonObject();
		String dataJson = JsonUtils.toJson(object);
		UserInfo.DataBean userInfo = JsonUtils.fromJson(dataJson, UserInfo.DataBean.class);
		if (MyApplication.userInfo == null) {
			MyApplication.userInfo = new UserInfo.DataBean();
		}

		String json = JsonUtils.toJson(userInfo);
		SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences(
				"user_info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = userPrefs.edit();
		editor.putString("user_info", json);
		// apply commits to memory at once and writes to disk in the background, so reads right
		// after already see the new JSON.
		editor.apply();
		MyApplication.userInfo = userInfo;
		String str = userPrefs.getString("user_info", null);
	}

	public static UserInfo.DataBean.ParentUserInfoBean getParentUserInfo() {
		// Assumes userInfo is set; without it this throws a NullPointerException, so check
		// isLoggedIn first.
		return MyApplication.userInfo.getParentUserInfo();
	}

	/**
	 * 获取UserId
	 *
	 * @return string
	 */
	public static String getParentUserId() {
		if (isLoggedIn()) {
			return String.valueOf(MyApplication.userInfo.getParentUserInfo().getUserid());
		} else {
			return "";
		}
	}

	public static UserInfo.DataBean loadUserInfo() {
		SharedPreferences userInfoSp = MyApplication.appContext.getSharedPreferences(
				"user_info", Context.MODE_PRIVATE);
		String userInfoJson = userInfoSp.getString(
				"user_info", null);
		// When no JSON is stored, MyApplication.userInfo is left untouched and null is returned.
		if (userInfoJson == null) {
			return null;
		} else {
			if (MyApplication.userInfo == null) {
				MyApplication.userInfo = new UserInfo.DataBean();
			}
			MyApplication.userInfo = JsonUtils.fromJson(userInfoJson, UserInfo.DataBean.class);
			return MyApplication.userInfo;
		}
	}

	/**
	 * 判断是否已经登录
	 *
	 * @return boolean
	 */
	public static boolean isLoggedIn() {
		// Logged in means a non-empty token and a parent user with a non-empty username, all read
		// from memory rather than from preferences.
		return MyApplication.userInfo != null
				&& MyApplication.userInfo.getToken() != null
				&& MyApplication.userInfo.getToken().length() > 0
				&& MyApplication.userInfo.getParentUserInfo() != null
				&& MyApplication.userInfo.getParentUserInfo().getUsername() != null
				&& MyApplication.userInfo.getParentUserInfo().getUsername().length() > 0;
	}

	/**
	 * 会员信息保存
	 *
	 * @param userInfo 会员信息
	 */
	public static void saveUserInfo(UserInfo.DataBean userInfo) {
		String json = JsonUtils.toJson(userInfo);
		SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences(
				"user_info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = userPrefs.edit();
		editor.putString("user_info", json);
		editor.apply();
		MyApplication.userInfo = userInfo;
		String str = userPrefs.getString("user_info", null);
	}

	/**
	 * 用户信息删除
	 */
	public static void clearUserInfo() {
		SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences(
				"user_info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = userPrefs.edit();
		editor.remove("user_info");
		editor.apply();
		MyApplication.userInfo = null;

		HttpClientManager.getInstance().getCookieJar().clear();
	}
}
