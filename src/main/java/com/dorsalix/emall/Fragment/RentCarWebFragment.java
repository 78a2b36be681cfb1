package com.dorsalix.emall.Fragment;

import android.os.Bundle;

/**
 * The web page of RentCarWebActivity; the Bundle is kept as the arguments, so values put into it
 * before the fragment shows are read.
 */
public class RentCarWebFragment extends BaseWebFragment {

    public static RentCarWebFragment newInstance(Bundle bundle) {
        RentCarWebFragment fragment = new RentCarWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
