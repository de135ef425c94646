package app.service;

import g.a.a.f0;

import app.data.api.ApiService;

/*
type token for the ApiService used by the SplashViewModelFactory
*/
public final class ApiServiceTokenAlt extends f0<ApiService> {}
