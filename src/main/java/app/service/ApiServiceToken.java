package app.service;

import org.kodein.di.TypeReference;

import app.data.api.ApiService;

/*
type token for the ApiService binding
*/
public final class ApiServiceToken extends TypeReference<ApiService> {}
