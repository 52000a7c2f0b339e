/*
 * Opens a bare full-screen ImageView and loads the photo at the given position of the passed list
 * with Glide.
 */
package com.yueda.siyu.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of a list of photos at full size.
 */
public class PreviewPhotoActivity extends AppCompatActivity {

    public static void start(Context context, android.view.View view, List<String> photos, int position, boolean canDelete) {
        Intent intent = new Intent(context, PreviewPhotoActivity.class);
        // The list is copied into an ArrayList because putStringArrayListExtra takes one.
        intent.putStringArrayListExtra("photos", new ArrayList<>(photos));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        setContentView(image);
        ArrayList<String> photos = getIntent().getStringArrayListExtra("photos");
        int position = getIntent().getIntExtra("position", 0);
        // With no list, or a position past its end, the screen stays empty instead of throwing.
        if (photos != null && position < photos.size()) {
            Glide.with(this).load(photos.get(position)).into(image);
        }
    }
}
