package com.dorsalix.emall.Fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.just.agentweb.AgentWeb;
import com.dorsalix.emall.App.KeyEventHandler;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.http.HttpClientManager;

/**
 * A web page filling the fragment: it loads the url stored in its arguments under "url_key" and
 * gives the activity's back key to the page history first.
 */
public class BaseWebFragment extends Fragment implements KeyEventHandler {

    protected AgentWeb agentWeb;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read here, so values the activity put in after newInstance are seen.
        Bundle arguments = getArguments();
        String url = arguments == null ? null : arguments.getString("url_key");
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(HttpClientManager.rewrite(url));
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb = null;
        }
        super.onDestroyView();
    }

    /**
     * @return true when the page went back in its history
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return agentWeb != null && agentWeb.handleKeyEvent(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return handleKeyDown(keyCode, event);
    }
}
