/*
 * Shows one image full screen in a zoomable PhotoView, loaded from the path that start puts under
 * IMAGE_PATH_KEY, and closes when the close icon is tapped.
 */
package com.dorsalix.emall.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

public class ImageActivity extends DSBaseActivity {
    public static final String IMAGE_PATH_KEY = "image_path";
    private PhotoView photoView;
    private AppCompatImageView closeImage;

    /**
     * Puts imagePath in the intent and starts the screen from the given context.
     */
    public static void start(Context context, String imagePath) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra(IMAGE_PATH_KEY, imagePath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image);
        setStatusBarColor("");

        closeImage = findViewById(R.id.iv_close);
        closeImage.setOnClickListener(view -> finish());

        Intent intent = getIntent();
        String imagePath = intent.getStringExtra(IMAGE_PATH_KEY);
        photoView = findViewById(R.id.photo_image);
        // Without the extra the screen still opens, with an empty view.
        if (imagePath != null) {
            ImageLoader.loadImageForActivity(this,imagePath, photoView);
        }
    }
}
