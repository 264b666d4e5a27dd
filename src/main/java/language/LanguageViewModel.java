/*
 * Holds the language screen's state: the repository it was given, a MutableLiveData for observers
 * and a languages list, none filled here. The context is only null-checked and is not kept.
 */
package language;

import androidx.lifecycle.MutableLiveData;

import app.di.BaseApplication;

import data.AppRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.BaseViewModel;

public final class LanguageViewModel extends BaseViewModel {
    public final AppRepository languageRepository;
    public final MutableLiveData languageLiveData = new MutableLiveData();
    public List languages;


    public LanguageViewModel(BaseApplication context, AppRepository languageRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.languageRepository = languageRepository;
    }
}
