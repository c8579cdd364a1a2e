// Not a library class: part of the Compose runtime stand-in. Compose draws a screen; the stand-in
// keeps, per composition, a tree of what the screen shows instead: the texts and the click, toggle
// and text-change handlers attached to them, so a run can find a control by its text and press it.
//
// Recording (for the UI / foundation / material stand-ins; each composable stand-in gets the
// P.o_2 composer it was called with):
//   UiNode n = UiNode.open(composer, "Button", modifier); // opens an element under the open node;
//   n.onClick = onClick;                                  //   set its handlers (kotlin Function0 ...)
//   content.invoke(composer, 0);                          //   what the content shows lands inside n
//   UiNode.close(composer);                               // closes it (pair every open with a close)
//   UiNode.text(composer, "Save", modifier);              // a leaf text (Text, BasicText, a label)
//   UiNode.apply(node, modifier);                         // applies a modifier's handlers to a node
// The project's inline layout code (composer.Z() ... composer.p(true)) opens and closes a "Layout"
// node by itself, and P.b_2.y(composer, modifier, setter) applies the modifier to that node.
// A modifier stand-in that carries a handler (clickable, toggleable, text field, semantics
// contentDescription ...) implements UiNode.Handler and sets the node's fields in applyTo(node);
// a combined modifier (Modifier.then) implements Handler by handing the node to both parts.
//
// Reading (for runs and tests):
//   UiNode root = UiNode.root();    // the tree of the last finished composition (null: none yet)
//   root.find("Save")               // first node whose own text or description contains "Save"
//   node.click() / node.toggle() / node.type("abc")  // calls the nearest handler at or above node
//   root.allText()                  // every text shown, in order, one per line
// A handler that writes a state schedules a recomposition on the main looper: idle the looper
// (Robolectric: shadowOf(getMainLooper()).idle()) or call P.o_2.flush() to see the result.
package runtime;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiNode {
    /** Implemented by modifier stand-ins that carry a handler or a description. */
    public interface Handler {
        void applyTo(UiNode node);
    }

    public final String kind;
    public String text;          // own text (Text) or null
    public String description;   // contentDescription / semantics label or null
    public Function0 onClick;    // click (Button, clickable, IconButton, menu item ...)
    public Function1 onToggle;   // toggle (Switch, Checkbox, toggleable): invoked with !checked
    public Boolean checked;      // toggle state shown
    public Function1 onValueChange; // text field: invoked with the new text
    public Object value;         // text field value / slider value shown
    public boolean enabled = true;
    public UiNode parent;
    public final List<UiNode> children = new ArrayList<>();

    public UiNode(String kind) {
        this.kind = kind;
    }

    // ---- recording ----

    public static UiNode open(P.o_2 composer, String kind, Object modifier) {
        UiNode node = new UiNode(kind);
        composer.openNode(node);
        apply(node, modifier);
        return node;
    }

    public static void close(P.o_2 composer) {
        composer.closeNode();
    }

    public static UiNode text(P.o_2 composer, String text, Object modifier) {
        UiNode node = open(composer, "Text", modifier);
        node.text = text;
        close(composer);
        return node;
    }

    public static void apply(UiNode node, Object modifier) {
        if (node != null && modifier instanceof Handler) {
            ((Handler) modifier).applyTo(node);
        }
    }

    // ---- reading ----

    public static UiNode root() {
        P.o_2 last = P.o_2.last();
        return last == null ? null : last.root;
    }

    public UiNode find(String wanted) {
        for (UiNode n : all()) {
            if (wanted.equals(n.text) || wanted.equals(n.description)) return n;
        }
        for (UiNode n : all()) {
            if ((n.text != null && n.text.contains(wanted)) || (n.description != null && n.description.contains(wanted))) return n;
        }
        return null;
    }

    public List<UiNode> all() {
        List<UiNode> out = new ArrayList<>();
        collect(this, out);
        return out;
    }

    private static void collect(UiNode n, List<UiNode> out) {
        out.add(n);
        for (UiNode c : n.children) collect(c, out);
    }

    public String allText() {
        StringBuilder sb = new StringBuilder();
        for (UiNode n : all()) {
            if (n.text != null) sb.append(n.text).append('\n');
        }
        return sb.toString();
    }

    public void click() {
        UiNode n = this;
        while (n != null && n.onClick == null && n.onToggle == null) n = n.parent;
        if (n == null) throw new IllegalStateException("nothing to click at " + this);
        if (n.onClick != null) n.onClick.invoke(); else n.toggle();
    }

    public void toggle() {
        UiNode n = this;
        while (n != null && n.onToggle == null) n = n.parent;
        if (n == null) throw new IllegalStateException("nothing to toggle at " + this);
        n.onToggle.invoke(!Boolean.TRUE.equals(n.checked));
    }

    public void type(String newText) {
        UiNode n = this;
        while (n != null && n.onValueChange == null) n = n.parent;
        if (n == null) throw new IllegalStateException("no text field at " + this);
        n.onValueChange.invoke(newText);
    }

    @Override
    public String toString() {
        return kind + (text != null ? " \"" + text + "\"" : "") + (description != null ? " [" + description + "]" : "");
    }
}
