// Stand-in for datatransport's EventInternal (an event to send; the code only passes it on).
package S1;

public class h_2 {
}
