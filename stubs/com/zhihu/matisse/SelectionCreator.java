// Stand-in for the unserved Matisse picker (com.zhihu.matisse): the picker's options, then d(code)
// opens it. The system picker has no theme, numbering, capture or grid options: those are taken
// and not applied; more than one image may be picked when the maximum is above one.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /** Numbered selection. */
    public SelectionCreator a(boolean countable) {
        return this;
    }

    /** The picker's theme. */
    public SelectionCreator a(int themeId) {
        return this;
    }

    public SelectionCreator b(boolean enable) {
        return this;
    }

    /** How many images may be picked. */
    public SelectionCreator b(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator c(boolean enable) {
        return this;
    }

    public SelectionCreator c(int value) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator a(ImageEngine imageEngine) {
        return imageEngine(imageEngine);
    }

    /** Opens the picker; the answer comes to onActivityResult with the request code. */
    public void d(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType mimeType : mimeTypes) {
            types[i++] = mimeType.mimeType;
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        matisse.startForResult(intent, requestCode);
    }
}
