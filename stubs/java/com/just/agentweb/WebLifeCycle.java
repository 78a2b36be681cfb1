// Stands in for AgentWeb (com.just.agentweb:agentweb:4.1.3), which Maven Central does not serve.
package com.just.agentweb;

/** Passes the screen's life cycle on to the web view. */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
