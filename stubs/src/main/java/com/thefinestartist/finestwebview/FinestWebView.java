/*
 * Stand-in for FinestWebView's FinestWebView.Builder (the library is not served by any registry here).
 * Only the calls the app makes: the builder starts FinestWebViewActivity with the page and zoom flags.
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Intent;

public class FinestWebView {

    public static class Builder {
        private final Activity activity;
        private boolean builtInZoomControls;
        private boolean displayZoomControls;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The stand-in has no toolbar divider; kept for the chained calls. */
        public Builder dividerHeight(int height) {
            return this;
        }

        /**
         * Ignored here, like dividerHeight; in the library it makes the toolbar divider a
         * gradient.
         */
        public Builder gradientDivider(boolean gradientDivider) {
            return this;
        }

        public Builder webViewBuiltInZoomControls(boolean enabled) {
            builtInZoomControls = enabled;
            return this;
        }

        public Builder webViewDisplayZoomControls(boolean enabled) {
            displayZoomControls = enabled;
            return this;
        }

        public void show(String url) {
            activity.startActivity(intent().putExtra(FinestWebViewActivity.EXTRA_URL, url));
        }

        public void load(String data, String mimeType, String encoding) {
            activity.startActivity(intent()
                    .putExtra(FinestWebViewActivity.EXTRA_DATA, data)
                    .putExtra(FinestWebViewActivity.EXTRA_MIME_TYPE, mimeType)
                    .putExtra(FinestWebViewActivity.EXTRA_ENCODING, encoding));
        }

        private Intent intent() {
            return new Intent(activity, FinestWebViewActivity.class)
                    .putExtra(FinestWebViewActivity.EXTRA_BUILT_IN_ZOOM, builtInZoomControls)
                    .putExtra(FinestWebViewActivity.EXTRA_DISPLAY_ZOOM, displayZoomControls);
        }
    }
}
