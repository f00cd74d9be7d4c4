package com.garbelio.notifications;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int icon = 2131231245;

    private drawable() {
    }
  }
}
