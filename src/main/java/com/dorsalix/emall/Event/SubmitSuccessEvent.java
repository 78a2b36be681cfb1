package com.dorsalix.emall.Event;

/**
 * Posted when a form was submitted.
 */
public class SubmitSuccessEvent {
}
