package app.action;

import org.greenrobot.eventbus.EventBus;

/**
 * Lifecycle chores of a screen part.
 */
public interface ContextDelegate {

    /**
     * Stops EventBus delivery to this object, if it was registered.
     */
    default void unregisterBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
