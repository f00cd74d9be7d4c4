// Stand-in for the Celebrus SDK's content-action Attribute (missing from the tree's SDK fragment): one attribute that
// ContentAction reads from and writes to JSON.
package com.ixmefen.android.personalization;

class Attribute {
    final String type;
    final String value;
    final boolean isRegEx;

    private Attribute(String type, String value, boolean isRegEx) {
        this.type = type;
        this.value = value;
        this.isRegEx = isRegEx;
    }

    static Attribute create(String type, String value, boolean isRegEx) {
        return new Attribute(type, value, isRegEx);
    }
}
