package com.garbelio.loyalty;

public final class R {

    private R() {}

}
