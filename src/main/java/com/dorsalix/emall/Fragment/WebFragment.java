package com.dorsalix.emall.Fragment;

import android.os.Bundle;

/**
 * The web page of JsBridgeWebActivity; the Bundle is kept as the arguments, so values put into it
 * before the fragment shows are read.
 */
public class WebFragment extends BaseWebFragment {

    public static WebFragment newInstance(Bundle bundle) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
