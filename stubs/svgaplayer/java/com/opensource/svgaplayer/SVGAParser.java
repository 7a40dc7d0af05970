// Stand-in for SVGAPlayer (com.opensource.svgaplayer): SVGAParser; parses and plays nothing.
package com.opensource.svgaplayer;

import android.content.Context;

/**
 * The shared parser, reached as SVGAParser.Companion.shareParser(); init keeps the application
 * context it is given.
 */
public class SVGAParser {

    public static final Companion Companion = new Companion();

    private static final SVGAParser SHARED = new SVGAParser(null);

    private Context mContext;

    public SVGAParser(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static final class Companion {

        private Companion() {
        }

        public SVGAParser shareParser() {
            return SHARED;
        }
    }
}
