package app.service;

import g.a.a.f0;

import app.ui.events.viewmodel.EventViewModelFactory;

/*
type token for the EventViewModelFactory binding
*/
public final class SearchApiToken extends f0<EventViewModelFactory> {}
