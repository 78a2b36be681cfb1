/*
 * Declares no fields or methods, so instances carry only their type.
 */
package com.dorsalix.emall.Model;

public class AppointmentSuccessfulBean {
}
