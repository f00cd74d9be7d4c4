package com.garbelio.database;

public final class R {
  private R() { }
}
