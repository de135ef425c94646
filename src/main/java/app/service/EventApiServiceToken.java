package app.service;

import org.kodein.di.TypeReference;

import app.data.api.ApiService;

/*
type token for the ApiService used by the EventViewModelFactory
*/
public final class EventApiServiceToken extends TypeReference<ApiService> {}
