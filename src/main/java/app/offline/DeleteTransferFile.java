/*
 * Coroutine body that deletes the file of a captured FileTransfer and returns whether the delete
 * succeeded, as a Boolean. Each invoke builds a fresh instance through create, so every run is
 * bound to the same transfer but to the new continuation.
 */
package app.offline;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteTransferFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileTransfer transfer;

    public DeleteTransferFile(FileTransfer transfer, Continuation continuation) {
        super(2, continuation);
        this.transfer = transfer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteTransferFile) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteTransferFile(this.transfer, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // File.delete reports failure by returning false rather than throwing, so a file that is
        // already gone simply yields false.
        boolean delete = this.transfer.file.delete();
        return Boolean.valueOf(delete);
    }
}
