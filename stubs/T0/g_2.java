// Stand-in for Compose UI text's emoji InitCallback (EmojiCompatStatus): when EmojiCompat has loaded it
// sets the observed state to true and leaves the holder a settled true state; when loading fails it
// leaves a settled false state.
package T0;

import androidx.compose.runtime.MutableState;

public final class g_2 {
    private final MutableState loaded;
    private final app.push.PushMessageHelper holder;

    public g_2(MutableState loaded, app.push.PushMessageHelper holder) {
        this.loaded = loaded;
        this.holder = holder;
    }

    public void onInitialized() {
        loaded.setValue(true);
        holder.payload = new k_2(true);
    }

    public void onFailed(Throwable throwable) {
        holder.payload = new k_2(false);
    }
}
