package dev.pankaj.yacinetv.tvui.splash;

import g.a.a.f0;

import app.ui.splash.viewmodel.SplashViewModelFactory;

// Type token for looking up the splash view model factory.
public final class SplashViewModelFactoryDelegate extends f0<SplashViewModelFactory> {
}
