package com.ixmefen.android.automatic;

import java.util.BitSet;

/**
 * The listener types for the instrumentation for the AutoTrack.
 */
class ListenerStates {

    /**
     * Listener types for the instrumentation for the AutoTrack.
     */
    enum ListenerType {
        /**
         * TYPE_CLICK : click listener
         */
        CLICK(0),
        /**
         * TYPE_FOCUS : focus change listener
         */
        FOCUS(1),
        /**
         * TYPE_KEY : text change listener
         */
        KEY(2),
        /**
         * TYPE_LONG_CLICK : long click listener
         */
        LONG_CLICK(3),
        /**
         * TYPE_SEEK : seek listener
         */
        SEEK(4),
        /**
         * TYPE_ITEM_SELECT : item selection listener
         */
        ITEM_SELECT(5);


        /**
         * The bit index of this type, from <code>0</code> to <code>listener type count - 1</code>.
         */
        private final int index;

        /**
         * @param idx The bit index of this type.
         */
        ListenerType(final int idx) {
            // Indexes must be distinct and below values().length, the size used for the BitSet.
            this.index = idx;
        }

    }
    /**
     * The listener types
     */
    private final BitSet enabledTypes;

    /**
     * Construct list of interested listener types
     */
    ListenerStates() {
        // All bits start clear, so canAdd returns true for every type.
        enabledTypes = new BitSet(ListenerType.values().length);
    }


    /**
     * @param src     instance of {@link ListenerStates}
     * @param strict  throw if one of the types is already set
     * @param enabled interested listener types
     */
    private ListenerStates(ListenerStates src, boolean strict, ListenerType... enabled) {
        enabledTypes = new BitSet(ListenerType.values().length);
        // Copies the source bits, so the source instance is never changed.
        enabledTypes.or(src.enabledTypes);
        for (ListenerType f : enabled) {
            // The check also sees types set earlier in the same call, so a duplicate argument
            // throws when strict.
            if (strict && enabledTypes.get(f.index)) {
                throw new IllegalArgumentException("attempt to set listener type=[" + f + "] when it is already set");
            }
            enabledTypes.set(f.index);
        }
    }

    /**
     * Expand the interested listener types.
     *
     * @param strict   throw if one of the types is already set
     * @param listener types of event to collect
     * @return instance of {@link ListenerStates}
     */
    public ListenerStates withTypes(boolean strict, ListenerType... listener) {
        // Returns a new instance and leaves this one unchanged. For example,
        // empty.withTypes(false, CLICK) gives {CLICK}, and calling withTypes(true, CLICK) on that
        // result throws.
        return new ListenerStates(this, strict, listener);
    }

    /**
     * @param type          see {@link ListenerType}
     * @param hasInnerState whether the view already has its own listener
     * @return <code>true</code> if the listener may be added
     */
    boolean canAdd(ListenerType type, boolean hasInnerState) {
        // A set type blocks adding unless the view has its own listener. For example, with {KEY},
        // canAdd(KEY, false) is false and canAdd(KEY, true) is true.
        return hasInnerState || !enabledTypes.get(type.index);
    }

}
