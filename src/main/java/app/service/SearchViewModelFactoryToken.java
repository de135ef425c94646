package app.service;

import org.kodein.di.TypeReference;

import app.ui.search.viewmodel.SearchViewModelFactory;

/*
type token for the SearchViewModelFactory binding
*/
public final class SearchViewModelFactoryToken extends TypeReference<SearchViewModelFactory> {}
