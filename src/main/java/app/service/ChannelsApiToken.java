package app.service;

import g.a.a.f0;

import app.ui.livetv.viewmodel.LiveTvViewModelFactory;

/*
type token for the LiveTvViewModelFactory binding
*/
public final class ChannelsApiToken extends f0<LiveTvViewModelFactory> {}
