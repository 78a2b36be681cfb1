/*
 * Supplies the two account type labels, personal and enterprise, refilling one shared static list
 * on every call.
 */
package com.dorsalix.emall.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号类型列表
 *
 */
public class AccountTypes {
	public static List<String> accountTypes = new ArrayList<>();

	public static List<String> getAccountTypes() {
		accountTypes.clear();
		accountTypes.add("个人");
		accountTypes.add("企业");
		return accountTypes;
	}
}
