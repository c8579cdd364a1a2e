/*
 * Provides a Robolectric version of the static FileChooserParams.parseResult, so file-chooser
 * results can be turned into URIs in tests.
 */
package ir.melvator.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The WebView provider's side of FileChooserParams.parseResult, which Robolectric lacks (it throws
 * there): an OK result yields the picked URIs (a multiple pick's clip, else the data URI), anything
 * else null.
 */
@Implements(WebChromeClient.FileChooserParams.class)
public class ShadowFileChooserParams {
    @Implementation
    protected static Uri[] parseResult(int resultCode, Intent data) {
        // A cancelled result and a missing intent both give null, not an empty array.
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        ClipData clip = data.getClipData();
        // A clip takes precedence over the data URI: a pick of two files gives a two-element
        // array, even when the intent's data is also set.
        if (clip != null) {
            Uri[] uris = new Uri[clip.getItemCount()];
            for (int i = 0; i < uris.length; i++) uris[i] = clip.getItemAt(i).getUri();
            return uris;
        }
        // With no clip and no data the answer is null, so callers see the same value as for a
        // cancel.
        return data.getData() == null ? null : new Uri[]{data.getData()};
    }
}
