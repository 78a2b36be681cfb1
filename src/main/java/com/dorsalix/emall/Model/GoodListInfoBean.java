package com.dorsalix.emall.Model;

/**
 * Search reply of the goods list; same shape as GoodListInfo.
 */
public class GoodListInfoBean extends GoodListInfo {
}
