// Stand-in for the Celebrus SDK's SelectedItem (missing from the tree's SDK fragment): one selected entry of a list,
// as CelebrusCsaImpl builds it and ItemSelectEvent reads it.
package com.ixmefen.android;

public class SelectedItem {
    private final CharSequence value;
    private final int index;

    public SelectedItem(CharSequence value, int index) {
        this.value = value;
        this.index = index;
    }

    public String getName() {
        return String.valueOf(index);
    }

    public CharSequence getValue() {
        return value;
    }
}
