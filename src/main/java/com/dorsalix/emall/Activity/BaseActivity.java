/*
 * Gives activities a callback-based replacement for request codes, small readers for intent
 * extras, and a shared click handler. startActivityForResult stores each callback under a request
 * code not already in use. onActivityResult removes the callback and calls it, and passes any
 * unknown code on to the superclass. onDestroy runs MainThreadHost's removeCallbacks before the
 * normal teardown.
 */
package com.dorsalix.emall.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Random;

import app.handler.MainThreadHost;

/**
 * Activity base with result callbacks instead of request codes, intent-extra readers and
 * main-thread posting.
 */
public abstract class BaseActivity extends AppCompatActivity implements MainThreadHost, View.OnClickListener {

    /**
     * Receives the result of an activity started through one of the startActivityForResult
     * overloads below.
     */
    public interface ResultCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    /**
     * Holds the pending callbacks by request code; an entry lives from the start of the activity
     * until its result arrives.
     */
    private final SparseArray<ResultCallback> resultCallbacks = new SparseArray<>(1);

    public void startActivityForResult(Class<? extends Activity> clazz, ResultCallback callback) {
        startActivityForResult(new Intent(this, clazz), null, callback);
    }

    public void startForResult(Intent intent, ResultCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    public void startActivityForResult(Intent intent, @Nullable Bundle options, ResultCallback callback) {
        // A random request code in 1..65535 ties the result to its callback.
        int requestCode;
        do {
            // The loop draws again while the code is taken, so two pending requests never share
            // one.
            requestCode = new Random().nextInt(0xFFFF) + 1;
        } while (resultCallbacks.get(requestCode) != null);
        resultCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ResultCallback callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            // The entry is removed before the callback runs, so a callback that starts another
            // request can get the same code back.
            resultCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        // Codes not in the map, such as those from plain startActivityForResult calls, fall
        // through to the default handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public Activity getActivity() {
        return this;
    }

    public int getInt(String name) {
        return getInt(name, 0);
    }

    public int getInt(String name, int defaultValue) {
        return getIntent().getIntExtra(name, defaultValue);
    }

    public ArrayList<String> getStringArrayList(String name) {
        // Returns null when the intent has no such extra.
        return getIntent().getStringArrayListExtra(name);
    }

    /**
     * Routes clicks of the given views to onClick.
     */
    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onDestroy() {
        // removeCallbacks runs before super.onDestroy, while the activity is still in a usable
        // state.
        removeCallbacks();
        super.onDestroy();
    }
}
