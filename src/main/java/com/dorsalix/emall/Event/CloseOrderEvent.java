package com.dorsalix.emall.Event;

/**
 * Posted when a WeChat order payment was cancelled; closed tells the order screen to close.
 */
public class CloseOrderEvent {
    public boolean closed;
}
