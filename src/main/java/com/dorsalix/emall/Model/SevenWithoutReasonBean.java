/*
 * Declares no fields or methods, so it has exactly BaseBean's shape.
 */
package com.dorsalix.emall.Model;

public class SevenWithoutReasonBean extends BaseBean {
}
