package com.garbelio.instrumentation;

public final class R {

    private R() {}
}
