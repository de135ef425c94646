package app.service;

import org.kodein.di.TypeReference;

import app.ui.events.viewmodel.EventViewModelFactory;

/*
type token for the EventViewModelFactory binding
*/
public final class EventViewModelFactoryToken extends TypeReference<EventViewModelFactory> {}
