package app.shop.main.event;

/**
 * Tells a screen that the user must sign in first.
 */
public class NeedLoginEvent {
}
