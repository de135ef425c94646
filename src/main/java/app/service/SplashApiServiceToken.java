package app.service;

import org.kodein.di.TypeReference;

import app.data.api.ApiService;

/*
type token for the ApiService used by the SplashViewModelFactory
*/
public final class SplashApiServiceToken extends TypeReference<ApiService> {}
