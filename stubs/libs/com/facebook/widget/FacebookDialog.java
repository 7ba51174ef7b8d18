// Stand-in for Facebook SDK 3.x FacebookDialog (sign-in service stand-in): there is no Facebook app
// to hand a share to, so no share dialog can be presented.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class FacebookDialog {
    public enum ShareDialogFeature {
        SHARE_DIALOG,
        PHOTOS,
        VIDEO
    }

    public interface Callback {
        void onComplete(PendingCall pendingCall, Bundle data);

        void onError(PendingCall pendingCall, Exception error, Bundle data);
    }

    public static class PendingCall {
    }

    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        return false;
    }

    private FacebookDialog() {
    }

    public PendingCall present() {
        throw new UnsupportedOperationException("No Facebook app is available to present a share dialog");
    }

    public static class ShareDialogBuilder {
        public ShareDialogBuilder(Activity activity) {
        }

        /**
         * These setters drop their argument in this stub, whereas the SDK's builder keeps it for
         * the share.
         */
        public ShareDialogBuilder setLink(String link) {
            return this;
        }

        public ShareDialogBuilder setName(String name) {
            return this;
        }

        public ShareDialogBuilder setDescription(String description) {
            return this;
        }

        public FacebookDialog build() {
            throw new UnsupportedOperationException("No Facebook app is available to present a share dialog");
        }
    }
}
