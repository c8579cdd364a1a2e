// Stand-in for Compose foundation's HandleState (which selection handles a text field shows).
package E;

public enum S_2 {
    None,
    Selection,
    Cursor
}
