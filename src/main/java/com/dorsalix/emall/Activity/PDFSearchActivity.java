/*
 * Queries the media store for files with MIME type application/pdf, newest modified first, and
 * fills two parallel lists with their names and paths. The list view shows the names, and a tap
 * returns the entry at the same index in both lists as the activity result.
 */
package com.dorsalix.emall.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the PDF files on the device; a tap returns RESULT_OK with the file's "name" and "path".
 */
public class PDFSearchActivity extends DSBaseActivity {

    private ImageView backImage;
    private TextView titleText;
    private ListView listView;
    /**
     * names and paths are parallel: index i of each describes the same file, and the click handler
     * depends on this.
     */
    private final List<String> names = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_search);
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(v -> finish());
        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("选择文件");
        listView = findViewById(R.id.lv_pdf);

        // The query fills the list before the adapter is attached, so the adapter needs no change
        // notification.
        queryPdfFiles();
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("name", names.get(position));
            data.putExtra("path", paths.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private void queryPdfFiles() {
        String[] projection = {MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATA};
        // Sorting by DATE_MODIFIED descending puts the newest files first.
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{"application/pdf"},
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            // A null cursor leaves both lists empty, and the screen shows an empty list.
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                // Column 0 is the display name and column 1 the path, following the projection
                // order.
                names.add(cursor.getString(0));
                paths.add(cursor.getString(1));
            }
        }
    }
}
