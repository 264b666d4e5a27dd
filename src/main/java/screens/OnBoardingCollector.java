/*
 * Receives each page list the onboarding step flow emits and passes it to the pager's adapter.
 * Every emission runs in a fresh instance made by create.
 */
package screens;

import com.pn.batteryalarm.component.onboarding.OnBoardingActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Collector of the onboarding step flow: each page list it receives goes to the pager's adapter.
 */
public final class OnBoardingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingActivity activity;
    public Object pages;

    public OnBoardingCollector(OnBoardingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        OnBoardingCollector collector = new OnBoardingCollector(activity, c);
        // invokeSuspend receives only the resume result, so the emitted list has to travel in the
        // new instance's pages field.
        collector.pages = value;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // The value is cast to List, so the flow must only emit lists.
        activity.adapter.submitList((List) pages);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((OnBoardingCollector) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
