package app.service;

import g.a.a.f0;

import app.ui.splash.viewmodel.SplashViewModelFactory;

/*
type token for the SplashViewModelFactory binding
*/
public final class EventsApiToken extends f0<SplashViewModelFactory> {}
