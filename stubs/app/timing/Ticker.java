// Stand-in for the Compose internal clock the app.timing coroutine bodies hand their delays to:
// dispatcher.dispatchSingle(delay) fills its one delay slot, dispatchPair(first, second) its two.
// It keeps the delays last asked for.
package app.timing;

public final class Ticker {
    public final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher {
        public long first;
        public long second;

        public void dispatchSingle(long delayMillis) {
            first = delayMillis;
            second = 0L;
        }

        public void dispatchPair(long firstMillis, long secondMillis) {
            first = firstMillis;
            second = secondMillis;
        }
    }
}
