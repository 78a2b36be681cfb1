package com.dorsalix.emall.Tools;

public final class BuildInfo {

	/**
	 * @return android:versionCode in your AndroidManifest
	 */
	public static int getVersionCode() {
		return 54;
	}

	/**
	 * @return android:versionName in your AndroidManifest
	 */
	public static String getVersionName() {
		return "1.5.3";
	}

	public static String getBuildType() {
		return "release";
	}

	public static boolean isDebug() {
		return "debug".equals("release");
	}

	public static String getPackageName() {
		return "com.dorsalix.emall";
	}
}
