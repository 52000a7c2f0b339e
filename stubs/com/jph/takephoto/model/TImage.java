// Stand-in for the unserved TakePhoto (com.jph.takephoto): a photo taken or picked, by the path
// of its compressed file.
package com.jph.takephoto.model;

public class TImage {

    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
