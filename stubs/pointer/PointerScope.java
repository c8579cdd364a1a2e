// Stand-in for Compose UI's AwaitPointerEventScope / PointerInputScope (no pointer events arrive here).
package pointer;

public class PointerScope {
}
