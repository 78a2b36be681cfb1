/*
 * Static helpers used across the app for masking strings, checking string formats, formatting
 * dates and money, and querying the device or installed apps. The masking methods cut fixed index
 * ranges, so each assumes a minimum input length. The validators are hand-written character scans
 * or regexes. The device checks read MyApplication.appContext.
 */
package com.dorsalix.emall.Tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.dorsalix.emall.App.MyApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

	/**
	 * 格式化身份证号
	 * 
	 * @param idCard
	 *            id
	 * @return f
	 */
	public static String maskIdCard(String idCard) {
		// Keeps characters 0-3 and 12-15 and drops the rest, so input shorter than 16 throws. For
		// example, ABCDEFGHIJKLMNOPQR becomes "ABCD  ****  ****  MNOP".
		String one = idCard.substring(0, 4);
		String two = idCard.substring(12, 16);
		return one + "  ****  ****  " + two;
	}

	/**
	 * 格式化银行卡
	 *
	 * @param bankCard
	 *            card
	 * @return 掩盖后的银行卡
	 */
	public static String maskBankCard(String bankCard) {
		// Keeps characters 0-2 and 7-10, so at least 11 characters are needed. For example,
		// ABCDEFGHIJKLMNOP gives "ABC **** HIJK", and anything after index 10 is dropped.
		return bankCard.substring(0, 3) + " **** "
				+ bankCard.substring(7, 11);
	}

	/**
	 * 格式化手机号
	 * 
	 * @param phone
	 *            phone
	 * @return s
	 */
	public static String maskPhone(String phone) {
		// Null or empty input gives an empty string. With 11 or more characters, the first 3 are
		// kept plus everything from index 7, so 12345678901 becomes 123****8901. Shorter input is
		// returned unmasked.
		if (TextUtils.isEmpty(phone)) {
			return "";
		} else if (phone.length() >= 11) {
			return phone.substring(0, 3) + "****"
					+ phone.substring(7, phone.length());
		}
		return phone;
	}

	/**
	 * 替换字符串指定范围的字符为*号
	 *
	 * @param string
	 *            替换前的字符串
	 * @return 替换后的字符串
	 */
	public static String maskMiddle(String string) {
		// Replaces indices 6 to 13 with eight stars, and the end index is clamped to the length.
		// So 0123456789 becomes 012345********, which is longer than the input, while fewer than 6
		// characters throws.
		return string != null ? new StringBuilder(string).replace(6,14, "********").toString() : "";
	}


	/**
	 * 判断字符串是否以字母结尾
	 *
	 * @param str
	 *            字符串
	 * @return b
	 */
	public static boolean endsWithLetter(String str) {
		int i = str.length() - 1;
		if (i >= 0) {
			char ch = str.charAt(i);
			return ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z';
		}
		// Reached only for an empty string, which counts as ending with a letter.
		return true;
	}

	/**
	 * 判断字符串为数字加字母 数字和字组合
	 *
	 * @param str
	 *            The string to be tested
	 * @return true if the string contains both digits and lower-case letters
	 *         and nothing else, otherwise false.
	 */

	public static boolean isLowerAlphanumeric(String str) {
		boolean isAlphanumeric = false;
		boolean flag = false;
		boolean flag1 = false;

		char[] chars = str.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (Character.isDigit(chars[i])) {
				flag = true;
			} else if (Character.isLowerCase(chars[i])) {
				flag1 = true;
			}
		}
		// The scan first demands at least one digit and one lowercase letter. The regex then
		// rejects anything outside ASCII a-z and 0-9, so abc123 passes while abc, Abc1 and abc-1
		// fail.
		if (flag && flag1) {
			String regex = "^[a-z0-9]+$";
			if (str.matches(regex)) {
				isAlphanumeric = true;
			}
		}

		return isAlphanumeric;
	}

	/**
	 * 判断字符串是否有中文
	 *
	 * @param str
	 *            字符串
	 * @return b
	 */

	public static boolean containsChinese(String str) {
		Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
		Matcher m = p.matcher(str);
		return m.find();
	}

	/**
	 * 判断字符串是否由数字组成
	 * 
	 * @param string
	 *            string
	 * @return 是否由数字组成
	 */
	public static boolean isAllDigits(String string) {
		int length = string.length();
		// Scans from the end. An empty string returns true, and Character.isDigit also accepts
		// non-ASCII digits.
		while (--length >= 0) {
			if (!Character.isDigit(string.charAt(length))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 核实是否为手机号
	 * 
	 * @param num
	 *            num
	 * @return f
	 */
	public static boolean isMobileNumber(String num) {
		// Checks only for length 11 and a leading 1; the other characters are not checked.
		return num.length() == 11 && num.startsWith("1");
	}

	public static boolean isLetterDigitMix(String password){
		boolean isDigit = true;

		// Matches when the string holds at least one ASCII letter and one digit, in either order.
		// Other characters are allowed around them.
		String regex = ".*[a-zA-Z].*[0-9].*|.*[0-9].*[a-zA-Z].*";
		//正则表达式；
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(password);
		if (matcher.matches()) {
			isDigit = true;
		}else{
			isDigit = false;
		}

		return isDigit;
	}

	/**
	 * 格式化日期
	 * 
	 * @param date
	 *            date
	 * @return String
	 */
	public static String formatDate(Date date) {
		// Builds a new SimpleDateFormat on each call, since that class is not thread-safe to
		// share. It uses the default locale and time zone.
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/**
	 * 判断是否为平板
	 * 
	 * @return t
	 */
	public static boolean isTablet() {
		return (MyApplication.appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * 返回当前网络是否连接
	 * 
	 * @param mContext
	 *            mContext
	 * @return b
	 */

	public static boolean isNetworkConnected(final Context mContext) {
		ConnectivityManager conn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn != null) {
			NetworkInfo[] networkInfos = conn.getAllNetworkInfo();
			if (networkInfos != null && networkInfos.length > 0) {
				for (int i = 0; i < networkInfos.length; i++) {
					// 判断当前网络是否已经连接
					if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 判断微信是否安装
	 * 
	 * @return b
	 */
	public static boolean isWeChatInstalled() {
		// First looks for the WeChat package name among the installed packages, then falls back to
		// the WeChat SDK's own installation check.
		List<PackageInfo> packageInfo = MyApplication.appContext.getPackageManager().getInstalledPackages(0);
		if (packageInfo != null) {
			for (int i = 0; i < packageInfo.size(); i++) {
				if (packageInfo.get(i).packageName.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		// 判断WeChat是否安装
		IWXAPI wxApi = WXAPIFactory.createWXAPI(MyApplication.appContext, null);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		if (wxApi.isWXAppInstalled()) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isAlipayInstalled() {
		Uri uri = Uri.parse("alipays://platformapi/startApp");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		return intent.resolveActivity(MyApplication.appContext.getPackageManager()) != null;
	}

	/**
	 * 流的读取
	 * 
	 * @param is
	 *            流
	 * @return String
	 */
	public static String readStream(InputStream is) {
		// Appends a newline after every line, so non-empty results always end with one and CRLF
		// breaks become LF. Decoding uses the default charset. On an IOException, the text read so
		// far is returned.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * 格式化金额
	 * 
	 * @param money
	 *            钱
	 * @return String
	 */
	public static String formatMoney(Double money) {
		String s = "";
		try {
			// Always gives two decimals with DecimalFormat's default HALF_EVEN rounding: 5 gives
			// 5.00 and 3.14159 gives 3.14. A null amount makes format throw, which is caught and
			// yields an empty string.
			DecimalFormat df = new DecimalFormat("0.00");
			s = df.format(money);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * 实现关键字标红
	 *
	 * @param text
	 *            字符串
	 * @param keyword
	 *            关键字
	 * @return SpannableString 标红的关键字
	 */
	public static SpannableString highlightKeyword(int color,String text, String keyword) {
		// Lowercasing both strings makes the match case-insensitive, and Pattern.quote treats the
		// keyword literally. Offsets found in the lowercase copy color the original text, with one
		// new span per match.
		String cp = text.toLowerCase();
		String key = keyword.toLowerCase();
		// 关键字按字面匹配
		Pattern p = Pattern.compile(Pattern.quote(key));
		Matcher m = p.matcher(cp);
		SpannableString ss = new SpannableString(text);
		while (m.find()) {
			int indexStartId = m.start();
			int indexEndId = m.end();
			ss.setSpan(new ForegroundColorSpan(color), indexStartId,
					indexEndId, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}
}
