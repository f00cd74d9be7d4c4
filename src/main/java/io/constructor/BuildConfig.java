package io.constructor;

public final class BuildConfig {
  public static final Integer HTTPS_PORT = 443;
}
