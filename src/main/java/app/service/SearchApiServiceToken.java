package app.service;

import org.kodein.di.TypeReference;

import app.data.api.ApiService;

/*
type token for the ApiService used by the SearchViewModelFactory
*/
public final class SearchApiServiceToken extends TypeReference<ApiService> {}
