package com.garbelio;

import androidx.databinding.BindingBuildInfo;

/**
 * Triggers Data Binding annotation processor that generates some Data Binding classes used internally by
 * Data Binding Library.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
