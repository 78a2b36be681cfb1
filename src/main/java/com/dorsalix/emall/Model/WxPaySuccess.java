/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.dorsalix.emall.Model;

public class WxPaySuccess {
}
