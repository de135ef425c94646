package app.service;

import org.kodein.di.TypeReference;

import app.ui.livetv.viewmodel.LiveTvViewModelFactory;

/*
type token for the LiveTvViewModelFactory binding
*/
public final class LiveTvViewModelFactoryToken extends TypeReference<LiveTvViewModelFactory> {}
