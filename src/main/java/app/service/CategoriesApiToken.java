package app.service;

import g.a.a.f0;

import app.ui.search.viewmodel.SearchViewModelFactory;

/*
type token for the SearchViewModelFactory binding
*/
public final class CategoriesApiToken extends f0<SearchViewModelFactory> {}
