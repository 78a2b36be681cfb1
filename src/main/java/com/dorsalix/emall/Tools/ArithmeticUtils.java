package com.dorsalix.emall.Tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字的计算工具类
 * 
 */
public class ArithmeticUtils {
	// 加
	public static final int OP_ADD = 0;
	// 乘
	public static final int OP_MULTIPLY = 1;
	// 除
	public static final int OP_DIVIDE = 2;
	// 减
	public static final int OP_SUBTRACT = 3;

	/**
	 * 加
	 * 
	 * @param value1
	 *            数字1
	 * @param value2
	 *            数字2
	 * @return Double
	 */
	public static Double add(Double value1, Double value2) {
		return calculate(value1, value2, -1, OP_ADD, null);
	}

	/**
	 * 除法
	 * 
	 * @param value1
	 *            数字1
	 * @param value2
	 *            数字2
	 * @return Double
	 */
	public static Double divideScale2(Double value1, Double value2) {
		return calculate(value1, value2, -1, OP_DIVIDE, null);
	}

	/**
	 * 乘法
	 * 
	 * @param value1
	 *            数字1
	 * @param value2
	 *            数字2
	 * @return Double
	 */
	public static Double multiply(Double value1, Double value2) {
		return calculate(value1, value2, -1, OP_MULTIPLY, null);
	}

	/**
	 * 减法
	 * 
	 * @param value1
	 *            数字1
	 * @param value2
	 *            数字2
	 * @return Double
	 */
	public static Double subtract(Double value1, Double value2) {
		return calculate(value1, value2, -1, OP_SUBTRACT, null);
	}

	/**
	 * 指定除法返回的小数点以及舍入模式
	 * 
	 * @param value1
	 *            被除数
	 * @param value2
	 *            除数
	 * @param scale
	 *            保留小数点
	 * @param roundingMode
	 *            舍入
	 * @return Double
	 */
	public static Double divideScaled(Double value1, Double value2, int scale,
			RoundingMode roundingMode) {
		return calculate(value1, value2, scale, OP_DIVIDE, roundingMode);
	}

	/**
	 * 指定乘法返回的小数点以及舍入模式
	 * 
	 * @param value1
	 *            数字1
	 * @param value2
	 *            数字2
	 * @param scale
	 *            保留小数点
	 * @param roundingMode
	 *            舍入
	 * @return Double
	 */
	public static Double multiplyScaled(Double value1, Double value2,
			int scale, RoundingMode roundingMode) {
		return calculate(value1, value2, scale, OP_MULTIPLY, roundingMode);
	}

	/**
	 * 计算
	 * 
	 * @param arg1
	 *            数字1
	 * @param arg2
	 *            数字2
	 * @param scale
	 *            保留几位小数
	 * @param operator
	 *            计算模式
	 * @param roundingMode
	 *            舍入
	 * @return 计算结果
	 */
	private static Double calculate(Double arg1, Double arg2, int scale,
			int operator, RoundingMode roundingMode) {
		BigDecimal b1 = new BigDecimal(String.valueOf(arg1));
		BigDecimal b2 = new BigDecimal(String.valueOf(arg2));
		BigDecimal result = null;
		switch (operator) {
		case OP_ADD:
			result = b1.add(b2);
			break;
		case OP_MULTIPLY:
			result = b1.multiply(b2);
			break;
		case OP_DIVIDE:
			try {
				// 除法
				result = b1.divide(b2);
			} catch (ArithmeticException e) {
				// 按指定小数位与舍入模式计算，未指定时保留3位小数
				result = (scale != -1 && roundingMode != null) ? b1.divide(b2,
						scale, roundingMode) : b1.divide(b2, 3,
						RoundingMode.HALF_DOWN);
			}
			break;
		case OP_SUBTRACT:
			result = b1.subtract(b2);
			break;
		}
		if (roundingMode == null) {
			if (scale != -1 && result != null) {
				result = result.setScale(scale);
			}
		} else {
			if (scale != -1 && result != null) {
				result = result.setScale(scale, roundingMode);
			}
		}

		if (result != null) {
			return result.doubleValue();
		} else {
			return 0.0;
		}
	}

}
