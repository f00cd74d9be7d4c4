package com.garbelio.web;

public final class BuildConfig {
}
