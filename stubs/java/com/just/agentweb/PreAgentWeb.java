// Stands in for AgentWeb (com.just.agentweb:agentweb:4.1.3), which Maven Central does not serve.
package com.just.agentweb;

/** An AgentWeb set up and ready to load its first page. */
public class PreAgentWeb {
    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null && !url.isEmpty()) {
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
        return mAgentWeb;
    }
}
