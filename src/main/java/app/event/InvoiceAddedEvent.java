package app.event;

/**
 * Posted when an invoice has been added, so invoice pickers reload.
 */
public class InvoiceAddedEvent {
}
