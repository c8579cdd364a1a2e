// Stand-in for the Runnable lambdas R8 grouped in C2.k_2; kind 10 (the only one built here) is the
// AndroidX core RequestExecutor reply: hand the result to the consumer on the handler's thread.
package C2;

public final class k_2 implements Runnable {
    public final int kind;
    public final m1.e_2 consumer;
    public final Object result;

    public k_2(int kind, m1.e_2 consumer, Object result) {
        this.kind = kind;
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public void run() {
        consumer.accept(result);
    }
}
