// Stand-in for Compose foundation's BringIntoViewRequester node reference (type only).
package x;

public class j_2 {
}
