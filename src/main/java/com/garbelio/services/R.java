package com.garbelio.services;

public final class R {
  private R() {}

  public static final class string {
    public static final int default_firebase_config=0x7f12012d;

    public static final int default_network_error=0x7f12012f;

    private string() {}
  }
}
