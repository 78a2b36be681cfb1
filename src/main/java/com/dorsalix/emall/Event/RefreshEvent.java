package com.dorsalix.emall.Event;

/**
 * Asks the repair lists to reload.
 */
public class RefreshEvent {
}
