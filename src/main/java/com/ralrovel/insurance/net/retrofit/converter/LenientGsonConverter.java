package com.ralrovel.insurance.net.retrofit.converter;

public class LenientGsonConverter {
}
