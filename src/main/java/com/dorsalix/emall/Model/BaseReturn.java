/*
 * Empty class with no fields, methods or parent type beyond Object.
 */
package com.dorsalix.emall.Model;

public class BaseReturn {
}
