package com.garbelio.test;

public final class R {
    private R() {
    }
}
