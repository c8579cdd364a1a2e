// Stand-in for the library object PushMessageHelper kind 15 holds below API 28 (from API 28 on it holds
// an h2.f_2(3) instead). Only built; no member of it is used.
package K2;

public final class e_2 {
}
