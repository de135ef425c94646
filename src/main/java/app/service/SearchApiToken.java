package app.service;

import org.kodein.di.TypeReference;

import app.ui.events.viewmodel.EventViewModelFactory;

/*
type token for the EventViewModelFactory binding
*/
public final class SearchApiToken extends TypeReference<EventViewModelFactory> {}
