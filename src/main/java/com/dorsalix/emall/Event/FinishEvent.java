package com.dorsalix.emall.Event;

/**
 * Asks the open statement screens to close.
 */
public class FinishEvent {
}
