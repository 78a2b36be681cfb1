package app.event;

/**
 * Asks the order lists to reload.
 */
public class OrderRefreshEvent {
}
