// Stands in for AgentWeb (com.just.agentweb:agentweb:4.1.3), which Maven Central does not serve.
package com.just.agentweb;

/** Loads pages into the web view. */
public interface IUrlLoader {
    void loadUrl(String url);

    void reload();
}
