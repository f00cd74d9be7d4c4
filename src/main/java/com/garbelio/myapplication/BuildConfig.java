package com.garbelio.myapplication;

public final class BuildConfig {
}
