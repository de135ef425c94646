package app.service;

import org.kodein.di.TypeReference;

import app.ui.splash.viewmodel.SplashViewModelFactory;

/*
type token for the SplashViewModelFactory binding
*/
public final class SplashViewModelFactoryToken extends TypeReference<SplashViewModelFactory> {}
