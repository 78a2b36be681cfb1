package com.dorsalix.emall.Event;

/**
 * Asks the contract screens to reload.
 */
public class ReloadEvent {
}
