package com.dorsalix.emall.Event;

/**
 * Posted when a WeChat payment succeeded.
 */
public class PaySuccessEvent {
}
