package com.garbelio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
