// Stand-in for AndroidX fragment's FragmentManager (R8 name A1.T_2), state only: H = state saved, I = stopped,
// O.g = the non-config state saved flag, u(state) = dispatch a state, c.m() = the added fragments, D(tag) =
// findFragmentByTag, f = the layout inflater factory (no <fragment> tags here).
package A1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;

public final class T_2 {
    public static final class NonConfig {
        public boolean g;
    }

    public static final class Store {
        final ArrayList<y_2> added = new ArrayList<>();

        public ArrayList<y_2> m() {
            return new ArrayList<>(added);
        }
    }

    public boolean H;
    public boolean I;
    public final NonConfig O = new NonConfig();
    public final Store c = new Store();
    public final LayoutInflater.Factory2 f = new LayoutInflater.Factory2() {
        @Override public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            return null;
        }

        @Override public View onCreateView(String name, Context context, AttributeSet attrs) {
            return null;
        }
    };
    public C_2 host;
    public int state = -1;
    public boolean destroyed;

    public void add(y_2 fragment, String tag) {
        fragment.tag = tag;
        fragment.y = host;
        // A fragment already in the list is added again here, where FragmentManager throws
        // IllegalStateException for a fragment that is already added.
        c.added.add(fragment);
    }

    public void remove(y_2 fragment) {
        c.added.remove(fragment);
    }

    public y_2 D(String tag) {
        // The first match wins here; FragmentManager searches the added fragments from the newest,
        // so it returns the last one added with that tag.
        for (y_2 fragment : c.added) {
            if (tag != null && tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    public void A(boolean force) {
    }

    public boolean j() {
        return false;
    }

    public void l() {
        destroyed = true;
        state = -1;
    }

    public void u(int newState) {
        state = newState;
    }

    public void R() {
        H = false;
        I = false;
        O.g = false;
    }

    public void w(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.println("Added Fragments: " + c.added.size() + " state=" + state);
    }
}
