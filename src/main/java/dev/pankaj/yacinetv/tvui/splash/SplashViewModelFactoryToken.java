package dev.pankaj.yacinetv.tvui.splash;

import org.kodein.di.TypeReference;

import app.ui.splash.viewmodel.SplashViewModelFactory;

// Type token for looking up the splash view model factory.
public final class SplashViewModelFactoryToken extends TypeReference<SplashViewModelFactory> {
}
