/*
 * Continuation object for the suspending request of BoundsRequester: resuming stores the result in
 * value, sets the top bit of state and calls request again, passing itself back in.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public h0.c_2 result;
    public Object[] slots;
    public int index;
    public int count;
    public Object value;
    public int state;
    public final BoundsRequester owner;

    public ResumeContinuation(BoundsRequester owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.request(null, this);
    }
}
