/*
 * Empty class with no fields or methods, and unlike its neighbours it does not extend BaseBean.
 */
package com.dorsalix.emall.Model;

public class WeiXinOrderReturn {
}
