package app.action;

import app.handler.MainThreadHost;

/**
 * A MainThreadHost under another name.
 */
public interface RunnableHost extends MainThreadHost {
}
