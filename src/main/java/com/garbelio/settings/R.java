package com.garbelio.settings;

public final class R {
    private R() {
    }
}
