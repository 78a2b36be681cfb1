package com.dorsalix.emall.Event;

/**
 * Asks the group-buy lists to reload.
 */
public class GroupRefreshEvent {
}
