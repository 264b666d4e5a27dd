/*
 * Runs a suspending block to completion while blocking the calling thread, reusing the caller's
 * dispatcher. create copies the block and records the scope it is invoked with. invokeSuspend
 * starts the block in a fresh coroutine outside the caller's job and then waits on a
 * CompletableDeferred through runBlocking on that same interceptor.
 */
package app.db;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ConnectionBlockRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Set by create to the CoroutineScope receiver; invokeSuspend reads its context.
     */
    public Object scope;
    public final kotlin.coroutines.jvm.internal.SuspendLambda block;

    public ConnectionBlockRunner(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.block = (kotlin.coroutines.jvm.internal.SuspendLambda) block;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ConnectionBlockRunner runner = new ConnectionBlockRunner((kotlin.jvm.functions.Function2) block, completion);
        runner.scope = value;
        return runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        kotlin.coroutines.CoroutineContext.Element coroutineContext = coroutineScope.getCoroutineContext().get(kotlin.coroutines.ContinuationInterceptor.Key);

        // A scope whose context has no ContinuationInterceptor fails here with a
        // NullPointerException.
        kotlin.jvm.internal.Intrinsics.checkNotNull(coroutineContext);
        kotlin.coroutines.ContinuationInterceptor interceptor = (kotlin.coroutines.ContinuationInterceptor) coroutineContext;
        
        kotlinx.coroutines.CompletableDeferredImpl deferred = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);

        // Built from GlobalScope, so the new coroutine has no parent job and is not cancelled with
        // the caller; only the interceptor is shared.
        kotlin.coroutines.CoroutineContext context = kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(GlobalScope.INSTANCE, interceptor);
        
        kotlinx.coroutines.AbstractCoroutine coroutine = new StandaloneCoroutine(context, true);
        
        // Start the block undispatched, then block the current thread until it completes.
        coroutine.start(CoroutineStart.UNDISPATCHED, coroutine, new RunBlockTask(deferred, (kotlin.jvm.functions.Function2) block, null));
        
        // If the undispatched start already finished the block, the loop is skipped and the
        // completed value is read directly below.
        while (deferred.getState$kotlinx_coroutines_core() instanceof Incomplete) {
            try {
                // An InterruptedException from the wait is swallowed, and the loop retries while
                // the deferred is still incomplete.
                return BuildersKt.runBlocking(interceptor, new AwaitResultTask(deferred, null));
            } catch (InterruptedException ignored) {
            }
        }

        return deferred.getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The body runs at once on the current thread, with Unit as the resume value, rather than
        // being dispatched.
        kotlin.coroutines.Continuation c = create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        return ((ConnectionBlockRunner) c).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
