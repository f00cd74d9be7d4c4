package com.garbelio.recentlyviewed;

public final class R {
    private R() {
    }
}
