/*
 * Coroutine body that loads the language list into the view model. create makes a fresh task bound
 * to the same view model for each launch, and invoke builds one and runs it at once. invokeSuspend
 * rethrows a failed earlier result, then reads the repository and posts the list to the LiveData.
 */
package language;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the language list from the repository into the view model's LiveData, which the language
 * screen observes.
 */
public final class LoadLanguagesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguageViewModel viewModel;

    public LoadLanguagesTask(LanguageViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object o, Continuation c) {
        return new LoadLanguagesTask(viewModel, c);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // Uses postValue rather than setValue because this coroutine may run off the main thread;
        // observers still receive the list on the main thread.
        viewModel.languageLiveData.postValue(viewModel.languageRepository.getLanguages());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadLanguagesTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
