package com.dorsalix.emall.Event;

/**
 * Posted when a group-buy payment was cancelled.
 */
public class CancelGroupEvent {
}
