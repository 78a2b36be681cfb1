/*
 * Reply envelope that adds nothing to BaseBean's code, msg and success.
 */
package com.dorsalix.emall.Model;

public class BankCodeDataBean extends BaseBean {
}
