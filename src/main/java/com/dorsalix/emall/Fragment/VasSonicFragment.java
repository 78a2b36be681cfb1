package com.dorsalix.emall.Fragment;

import android.os.Bundle;

/**
 * The web page of VasSonicActivity; the Bundle is kept as the arguments, so values put into it
 * before the fragment shows are read.
 */
public class VasSonicFragment extends BaseWebFragment {

    public static VasSonicFragment newInstance(Bundle bundle) {
        VasSonicFragment fragment = new VasSonicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
