package coroutines;

public final class ResumeContinuation extends m3.c_2 {
    public h0.c_2 result;
    public Object[] slots;
    public int index;
    public int count;
    public Object value;
    public int state;
    public final BoundsRequester owner;

    public ResumeContinuation(BoundsRequester owner, m3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object k(Object obj) {
        this.value = obj;
        // Sets the sign bit of state before re-entering request with this continuation. This
        // follows the Kotlin suspend-function convention for marking a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.owner.request(null, this);
    }
}
