package app.service;

import g.a.a.f0;

import app.data.api.ApiService;

/*
type token for the ApiService binding
*/
public final class ApiServiceToken extends f0<ApiService> {}
