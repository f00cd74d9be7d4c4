package com.garbelio.myapplication;

public final class R {
  private R() {}
}
