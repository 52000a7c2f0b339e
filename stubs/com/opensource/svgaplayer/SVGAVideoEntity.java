// Stand-in for the unserved SVGAPlayer (com.opensource.svgaplayer): what SVGAParser hands back,
// naming the source it was asked for; the stand-in decodes no animation.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final String source;

    SVGAVideoEntity(String source) {
        this.source = source;
    }
}
