// Stand-in for the unserved SVGAPlayer (com.opensource.svgaplayer): parses no SVGA file. a(name)
// answers with an entity when the asset exists and with an error when it does not; b(url) answers
// with an entity for the URL (a file: URL must exist), downloading nothing. Answers come on the
// main thread, after the call returns.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    /** Parses the asset with the given name. */
    public void a(String assetName, ParseCompletion callback) {
        boolean found;
        try (InputStream ignored = context.getAssets().open(assetName)) {
            found = true;
        } catch (IOException e) {
            found = false;
        }
        answer(found ? new SVGAVideoEntity(assetName) : null, callback);
    }

    /** Parses the file behind the URL. */
    public void b(URL url, ParseCompletion callback) {
        boolean found = !"file".equals(url.getProtocol()) || new File(url.getPath()).exists();
        answer(found ? new SVGAVideoEntity(url.toString()) : null, callback);
    }

    private void answer(SVGAVideoEntity entity, ParseCompletion callback) {
        handler.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
