package com.dorsalix.emall.Event;

/**
 * Carries the pay password the user entered.
 */
public class PayPasswordEvent {
    public String password;
}
